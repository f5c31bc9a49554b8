/*
 * Room-scoped request that names a gift id, an EffectiveTime and a content id. Each is set through
 * its own setter and stays null otherwise. Because only the implicit constructor exists,
 * RoomRequest needs an accessible no-argument constructor.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.EffectiveTime;

public class AuctionPriceSettingRequest extends RoomRequest {


    private String giftId;

    private EffectiveTime effectiveTime;

    private String contentId;


    public void setContentId(String contentId) {
        this.contentId = contentId;
    }


    public void setEffectiveTime(EffectiveTime effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

}
