/*
 * Holds a range type and a rank type for a gift ranking query with no room id. Both fields start
 * as null until their setters run.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.RangeType;
import com.meldatra.tmyl.bean.emums.RankType;

public class RoomGiftGeneralRankRequest {

    /**
     * @see RangeType
     */
    private RangeType rangeType;

    /**
     * @see RankType
     */
    private RankType rankType;

    public void setRangeType(RangeType rangeType) {
        this.rangeType = rangeType;
    }

    public void setRankType(RankType rankType) {
        this.rankType = rankType;
    }
}
