/*
 * Read-only pair of a GiftVO and a long count of it.
 */
package com.meldatra.tmyl.bean.vo;

public class GiftNumVO {
    private GiftVO giftVO;
    private long num;

    public GiftVO getGiftVO() {
        return this.giftVO;
    }

    public long getNum() {
        return this.num;
    }
}
