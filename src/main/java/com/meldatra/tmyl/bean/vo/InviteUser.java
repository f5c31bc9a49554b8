/*
 * Read-only entry for an invited user: avatar, nickname, the coin amount as text and an extra
 * description string.
 */
package com.meldatra.tmyl.bean.vo;

public class InviteUser {

    private String avatar;

    private String nickname;

    // 获得金币信息
    private String amount;

    //扩展信息
    private String extDesc;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAmount() {
        return amount;
    }

    public String getExtDesc() {
        return extDesc;
    }
}
