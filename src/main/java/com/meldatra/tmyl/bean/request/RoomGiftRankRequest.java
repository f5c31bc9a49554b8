/*
 * Gift ranking query for one room, with a range type and a rank type. The setters return this, so
 * they can be chained, as in request.setRangeType(r).setRankType(t).
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.RangeType;
import com.meldatra.tmyl.bean.emums.RankType;

public class RoomGiftRankRequest extends RoomRequest {

    /**
     * @see RangeType
     */
    private RangeType rangeType;

    /**
     * @see RankType
     */
    private RankType rankType;

    public RoomGiftRankRequest setRangeType(RangeType rangeType) {
        this.rangeType = rangeType;
        return this;
    }

    public RoomGiftRankRequest setRankType(RankType rankType) {
        this.rankType = rankType;
        return this;
    }
}
