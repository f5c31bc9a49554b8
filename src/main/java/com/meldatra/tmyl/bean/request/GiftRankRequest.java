/*
 * Holds only the page number of a gift ranking list, readable and writable; it starts at 0.
 */
package com.meldatra.tmyl.bean.request;

import java.io.Serializable;

public class GiftRankRequest implements Serializable {
    private int pageNumber;

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }
}
