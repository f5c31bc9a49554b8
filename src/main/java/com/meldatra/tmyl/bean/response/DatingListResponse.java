/*
 * A DateUser list plus a boolean last flag, both read-only; the list may be null.
 */
package com.meldatra.tmyl.bean.response;

import java.util.List;

public class DatingListResponse {
    private boolean last;
    private List<DateUser> list;

    public List<DateUser> getList() {
        return list;
    }

    public boolean isLast() {
        return last;
    }
}
