/*
 * Serializable user entry with an id, avatar, nickname, video cover and accost flag. The only
 * constructor takes isLast, and no method in this class sets the other fields.
 */
package com.meldatra.tmyl.bean.response;

import java.io.Serializable;

public class VideoUserVO implements Serializable {

    private String userId;
    private String avatar;
    private String nickName;
    private String videoCover;
    private boolean enableAccost;
    /**
     * The default false is replaced by the constructor argument in every instance.
     */
    private boolean isLast = false;

    public VideoUserVO(boolean isLast) {
        this.isLast = isLast;
    }

    public String getUserId() {
        return userId;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public boolean isEnableAccost() {
        return enableAccost;
    }

    public boolean isLast() {
        return isLast;
    }
}
