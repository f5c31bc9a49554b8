/*
 * Runtime permissions the app explains to users: location, camera, file storage and microphone.
 * Each carries an icon, a Chinese title and a Chinese sentence saying what the permission is used
 * for.
 */
package com.meldatra.tmyl.bean.emums;

import com.meldatra.tmyl.R;

public enum PermissionEnum {
    LOCATION(R.drawable.ic_permission_location, "定位信息", "开启定位权限，方便系统定位您所在城市，用于推荐附近的人"),
    CAMERA(R.drawable.ic_permission_camera, "使用相机", "开启相机使用权限，用于视频聊天、拍照上传头像功能"),
    FILE(R.drawable.ic_permission_file, "文件存储", "开启文件存储访问权限，用于上传头像时选择相册照片"),
    RECORD(R.drawable.ic_permission_record, "录音（麦克风）", "用于聊天发送语音消息、拨打视频聊天");

    PermissionEnum(int img, String title, String des) {
        this.img = img;
        this.title = title;
        this.des = des;
    }

    private int img;
    private String title;
    private String des;

    public int getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public String getDes() {
        return des;
    }
}
