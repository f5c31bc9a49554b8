/*
 * Lists task kinds, with separate female variants of several profile tasks.
 */
package com.meldatra.tmyl.bean.emums;

public enum TaskType {

    UPLOAD_AVATAR("上传头像"),
    FACE_VER("实人认证"),
    MODIFY_PROFILE("完善资料"),
    UPLOAD_PHOTO("完善相册"),
    COMMENT_MOMENT("动态评论"),
    ONE_KEY_MATCH("一键匹配"),
    BIND_WECHAT("绑定微信"),
    BIND_MOBILE("绑定手机"),
    CHECK_IN("每日签到"),
    NEW_MOMENT("每日发布动态"),
    CHAT_ROOM("参与语音直播"),
    TEXT_MSG("私信聊天"),
    VOICE_CALL("语音通话"),
    VIDEO_CALL("视频通话"),

    MALE_VOICE_SIGNATURE("语音签名"),
    FEMALE_REAL_PERSON("真人认证"),
    FEMALE_VOICE_SIGNATURE("语音签名"),
    FEMALE_UPLOAD_PHOTO("完善相册"),
    FEMALE_MODIFY_PROFILE("完善资料");

    /**
     * The constructor discards its argument, so the labels exist only in source; that is why
     * repeated labels, such as the two voice-signature ones, cause no clash.
     */
    TaskType(String desc) {

    }
}
