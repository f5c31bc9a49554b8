/*
 * Record of one violation: the user (uid, nickname, avatar, novice type), when it happened, the
 * call type and the reason. Every field has a getter and none has a setter, so the class offers no
 * way to change a record.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.emums.NoviceType;

public class ViolationVO {

    private String uid;
    /**
     * 违规时间
     */
    private String time;
    /**
     * 用户昵称
     */
    private String nickname;
    /**
     * 用户头像
     */
    private String avatar;
    /**
     * Unlike the other fields, which are text, this is the NoviceType enum.
     */
    private NoviceType noviceType;
    /**
     * 通话类型
     */
    private String type;
    /**
     * 违规原因
     */
    private String reason;

    public String getUid() {
        return uid;
    }

    public String getTime() {
        return time;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public NoviceType getNoviceType() {
        return noviceType;
    }

    public String getType() {
        return type;
    }

    public String getReason() {
        return reason;
    }
}
