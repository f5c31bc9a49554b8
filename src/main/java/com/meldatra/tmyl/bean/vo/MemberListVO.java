/*
 * One member row with avatar, nickname, user id and nameWord strings; every field has a getter,
 * none has a setter.
 */
package com.meldatra.tmyl.bean.vo;

import java.io.Serializable;

public class MemberListVO implements Serializable {
    private String avatar;
    private String nickName;
    private String userId;
    private String nameWord;

    public String getAvatar() {
        return avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUserId() {
        return userId;
    }

    public String getNameWord() {
        return nameWord;
    }
}
