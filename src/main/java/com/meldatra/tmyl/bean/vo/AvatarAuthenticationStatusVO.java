/*
 * Mutable pair of an avatar string and an AvatarAuthenticationStatus; both start null, and the
 * setters replace them without checks.
 */
package com.meldatra.tmyl.bean.vo;

import com.meldatra.tmyl.bean.emums.AvatarAuthenticationStatus;

public class AvatarAuthenticationStatusVO {
    private String avatar;
    private AvatarAuthenticationStatus status;

    public String getAvatar() {
        return this.avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public AvatarAuthenticationStatus getStatus() {
        return this.status;
    }

    public void setStatus(AvatarAuthenticationStatus status) {
        this.status = status;
    }
}
