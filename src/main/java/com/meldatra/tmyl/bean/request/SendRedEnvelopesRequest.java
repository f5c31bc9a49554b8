/*
 * A red envelope to send: the type is fixed by the constructor, then coins, count, text, a family
 * id and a group id are set.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.RedEnvelopeType;

import java.io.Serializable;

public class SendRedEnvelopesRequest implements Serializable {
    /**
     * Coins and count are longs and stay 0 until their setters run.
     */
    private long coins;
    private long count;
    private String familyId;
    private String groupId;
    private String text;
    /**
     * No setter exists, so the constructor is the only place it is set.
     */
    private RedEnvelopeType redEnvelopeType;

    public SendRedEnvelopesRequest(RedEnvelopeType redEnvelopeType) {
        this.redEnvelopeType = redEnvelopeType;
    }

    public void setCoins(long coins) {
        this.coins = coins;
    }

    public void setCount(long count) {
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
