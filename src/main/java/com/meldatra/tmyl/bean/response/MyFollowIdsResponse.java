/*
 * Holds a plain list of id strings, returned by getList.
 */
package com.meldatra.tmyl.bean.response;

import java.io.Serializable;
import java.util.List;

public class MyFollowIdsResponse implements Serializable {
    private List<String> list;

    public List<String> getList() {
        return list;
    }
}
