package com.meldatra.tmyl.bean.request;

import java.io.Serializable;

public class SendRedEnvelopesRequest implements Serializable {
    private int coins;
    private int count;
    private String familyId;
    private String groupId;
    private String text;

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setText(String text) {
        this.text = text;
    }
}
