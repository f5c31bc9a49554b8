/*
 * Read-only set of three strings for a lucky-draw tip: a user's avatar and nickname and a gift
 * name.
 */
package com.meldatra.tmyl.bean.vo;

import java.io.Serializable;

public class LuckyDrawTipVO implements Serializable {
    private String avatar;
    private String giftName;
    private String nickname;

    public String getAvatar() {
        return avatar;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getNickname() {
        return nickname;
    }
}
