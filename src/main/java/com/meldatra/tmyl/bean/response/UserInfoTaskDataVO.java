/*
 * Five profile setup tasks, one TaskInfo each: avatar upload, real-person verification, voice
 * signature, photo upload and profile editing. All are read-only and may be null.
 */
package com.meldatra.tmyl.bean.response;

public class UserInfoTaskDataVO {

    private TaskInfo uploadAvatar;//上传头像
    private TaskInfo realPerson;//真人认证
    private TaskInfo voiceSignature;//语音签名
    private TaskInfo uploadPhoto;//上传相册
    private TaskInfo modifyProfile;//修完资料

    public TaskInfo getUploadAvatar() {
        return uploadAvatar;
    }

    public TaskInfo getRealPerson() {
        return realPerson;
    }

    public TaskInfo getVoiceSignature() {
        return voiceSignature;
    }

    public TaskInfo getUploadPhoto() {
        return uploadPhoto;
    }

    public TaskInfo getModifyProfile() {
        return modifyProfile;
    }
}
