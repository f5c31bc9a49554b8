/*
 * Exposes a list of RoomUser entries and a last flag, both read-only here; last is false unless it
 * is filled.
 */
package com.meldatra.tmyl.bean.response;

import java.util.List;

public class AudienceListResponse {
    private boolean last;

    public List<RoomUser> getList() {
        return list;
    }

    private List<RoomUser> list;

    public boolean isLast() {
        return last;
    }
}
