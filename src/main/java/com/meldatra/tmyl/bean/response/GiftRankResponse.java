/*
 * Pairs a list of room rank entries with a last flag, and declares getters only.
 */
package com.meldatra.tmyl.bean.response;

import java.util.List;

public class GiftRankResponse {
    private List<RoomRank> list;
    private boolean last;

    public List<RoomRank> getList() {
        return list;
    }

    public boolean isLast() {
        return last;
    }
}
