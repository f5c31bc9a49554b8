package com.meldatra.tmyl.bean.response;

import java.io.Serializable;
import java.util.List;

/**
 * The users whose nickname or id matches the search text.
 */
public class SearchResponse implements Serializable {
    /**
     * Stays null when unset; no empty list is put in its place.
     */
    private List<SimpleUser> list;

    public List<SimpleUser> getList() {
        return list;
    }
}
