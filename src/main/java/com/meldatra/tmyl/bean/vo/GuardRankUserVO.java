/*
 * Read-only ranking entry with a long coin total, a GiftNumVO list, an MtUser and a mysticMan
 * flag.
 */
package com.meldatra.tmyl.bean.vo;

import com.meldatra.tmyl.bean.other.MtUser;

import java.util.List;

public class GuardRankUserVO {
    private long coins;
    /**
     * These two fields are package-private, so same-package code can assign them directly.
     */
    List<GiftNumVO> giftNumVOList;
    MtUser mtUser;
    private boolean mysticMan;

    public boolean isMysticMan() {
        return this.mysticMan;
    }

    public MtUser getMtUser() {
        return this.mtUser;
    }

    public List<GiftNumVO> getGiftNumVOList() {
        return this.giftNumVOList;
    }

    public long getCoins() {
        return this.coins;
    }
}
