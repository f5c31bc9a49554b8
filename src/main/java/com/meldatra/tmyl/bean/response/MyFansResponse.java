/*
 * Holds SPUser entries and a last flag in the same shape as PageResponse, but does not extend it.
 * last has no setter.
 */
package com.meldatra.tmyl.bean.response;

import java.util.List;

public class MyFansResponse {
    private List<SPUser> list;
    private boolean last;


    public List<SPUser> getList() {
        return list;
    }

    public void setList(List<SPUser> list) {
        this.list = list;
    }

    public boolean isLast() {
        return last;
    }
}
