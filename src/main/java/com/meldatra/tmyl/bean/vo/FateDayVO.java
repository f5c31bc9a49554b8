/*
 * Holds a user's avatar, nickname and id plus a selected flag; only selected can change, through
 * setSelected, and it starts false.
 */
package com.meldatra.tmyl.bean.vo;

import java.io.Serializable;

public class FateDayVO implements Serializable {
    private String avatar;
    private String nickName;
    private boolean selected;
    private String id;

    public String getAvatar() {
        return avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getId() {
        return id;
    }
}
