/*
 * Generic page holder made of a list of T and a last flag; subclasses add their own fields with
 * getters.
 */
package com.meldatra.tmyl.bean.response;

import java.util.List;

public class PageResponse<T> {
    private List<T> list;
    private boolean last;

    public List<T> getList() {
        return list;
    }

    public boolean isLast() {
        return last;
    }
}
