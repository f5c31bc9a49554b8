/*
 * A photo URL with an inReview flag that is only read, and a select flag that callers can set.
 */
package com.meldatra.tmyl.bean.vo;

import java.io.Serializable;

public class PhotoVO implements Serializable {
    private String url;
    private boolean inReview;
    private boolean select;

    public String getUrl() {
        return url;
    }

    public boolean getInReview() {
        return inReview;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
