/*
 * Pages through one uid's moments with a page number that can be both read and set.
 */
package com.meldatra.tmyl.bean.request;

import java.io.Serializable;

public class OthersMomentRequest implements Serializable {
    /**
     * Starts at 0 until setPageNumber changes it.
     */
    private int pageNumber;
    private String uid;

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
