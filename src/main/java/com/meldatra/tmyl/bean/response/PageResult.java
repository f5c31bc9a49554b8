/*
 * Works like PageResponse but also carries a long total. It does not extend PageResponse.
 */
package com.meldatra.tmyl.bean.response;

import java.util.List;

public class PageResult<T> {

    private List<T> list;
    private boolean last;
    private long total;

    public List<T> getList() {
        return list;
    }

    public boolean isLast() {
        return last;
    }

    public long getTotal() {
        return total;
    }
}
