package com.meldatra.tmyl.bean.request;

import java.io.Serializable;

public class PagerRequest implements Serializable {
    private boolean refresh;
    private int pageNumber;

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }
}
