/*
 * Event about a music count. showTotal is fixed by the constructor, while isAdd and totalCount are
 * set afterwards and stay false and 0 if never set.
 */
package com.meldatra.tmyl.bean.rxbus;

public class MusicNumEvent {

    private boolean isAdd = false;

    private boolean showTotal = false;

    private long totalCount = 0;

    public MusicNumEvent(boolean showTotal) {
        this.showTotal = showTotal;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public boolean isShowTotal() {
        return showTotal;
    }

    public long getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(long totalCount) {
        this.totalCount = totalCount;
    }


}
