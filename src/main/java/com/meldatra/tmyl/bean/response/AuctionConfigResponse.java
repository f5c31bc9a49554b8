/*
 * Lists the options for setting up an auction: content choices, effective times and gifts. Each
 * list is returned as stored and may be null, since no getter substitutes an empty list.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.AuctionContentVO;
import com.meldatra.tmyl.bean.vo.EffectiveTimeVO;
import com.meldatra.tmyl.bean.vo.GiftVO;

import java.util.List;

public class AuctionConfigResponse {

    private List<AuctionContentVO> contentList;
    private List<EffectiveTimeVO> effectiveTimes;
    private List<GiftVO> gifts;

    public List<AuctionContentVO> getContentList() {
        return contentList;
    }

    public List<EffectiveTimeVO> getEffectiveTimes() {
        return effectiveTimes;
    }

    public List<GiftVO> getGifts() {
        return gifts;
    }

}
