/*
 * Exposes a list of RoomUser entries through a getter only, so the list is null unless it is
 * filled from outside.
 */
package com.meldatra.tmyl.bean.response;

import java.util.List;

public class ApplyListResponse {
    public List<RoomUser> getList() {
        return list;
    }

    private List<RoomUser> list;
}
