package com.meldatra.tmyl.bean.request;

import java.io.Serializable;

/**
 * The page state of a paged list: a refresh starts again at page 0, any other load asks for the
 * page after the last one.
 */
public class PagerRequest implements Serializable {
    private boolean refresh;
    private int pageNumber;

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
        // Each non-refresh call advances one page. Starting from 0, two calls give 1, then 2.
        this.pageNumber = refresh ? 0 : pageNumber + 1;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    /**
     * Sets the page directly, and the next setRefresh(false) counts on from this value.
     */
    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }
}
