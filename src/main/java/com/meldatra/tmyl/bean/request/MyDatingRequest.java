/*
 * Paged query with a myPublish flag that defaults to false and is read-write.
 */
package com.meldatra.tmyl.bean.request;

public class MyDatingRequest extends PagerRequest {
    private boolean myPublish;

    public boolean isMyPublish() {
        return myPublish;
    }

    public void setMyPublish(boolean myPublish) {
        this.myPublish = myPublish;
    }
}
