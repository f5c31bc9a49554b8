package com.meldatra.tmyl.bean.vo;

import com.meldatra.tmyl.bean.emums.GiftType;
import java.io.Serializable;

public class GiftVO implements Serializable {
    private String icon;
    private int coins;
    private String title;
    private String id;
    private boolean checked;
    private int count;
    private GiftType giftType;
    private boolean randomGiftEntry;

    public String getIcon() {
        return icon;
    }

    public int getCoins() {
        return coins;
    }

    public String getTitle() {
        return title;
    }

    public String getId() {
        return id;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getCount() {
        return count;
    }

    public GiftType getGiftType() {
        return giftType;
    }

    public boolean isRandomGiftEntry() {
        return randomGiftEntry;
    }
}
