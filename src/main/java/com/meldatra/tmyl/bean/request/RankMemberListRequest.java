/*
 * Paged ranking request with a range type, a rank type and a room id. Each is set separately and
 * left null if its setter is not called, since no constructor argument requires any of them.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.RangeType;
import com.meldatra.tmyl.bean.emums.RankType;

public class RankMemberListRequest extends PagerRequest {
    private RangeType rangeType;
    private RankType rankType;
    private String roomId;

    public void setRangeType(RangeType rangeType) {
        this.rangeType = rangeType;
    }

    public void setRankType(RankType rankType) {
        this.rankType = rankType;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
