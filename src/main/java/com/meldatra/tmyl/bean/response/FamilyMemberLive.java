/*
 * Read-only text record of avatar, nickname, cover title and description strings, with no setters
 * or logic.
 */
package com.meldatra.tmyl.bean.response;

import java.io.Serializable;

public class FamilyMemberLive implements Serializable {
    private String avatar;
    private String coverTitle;
    private String desc;
    private String nickName;

    public String getAvatar() {
        return avatar;
    }

    public String getCoverTitle() {
        return coverTitle;
    }

    public String getDesc() {
        return desc;
    }

    public String getNickName() {
        return nickName;
    }
}
