/*
 * Event carrying the GiftVO to send; the reference is stored as given.
 */
package com.meldatra.tmyl.bean.rxbus;

import com.meldatra.tmyl.bean.vo.GiftVO;

public class SendGiftEvent {

    private GiftVO giftVO;

    public SendGiftEvent(GiftVO giftVO) {
        this.giftVO = giftVO;
    }

    public GiftVO getGiftVO() {
        return giftVO;
    }

}
