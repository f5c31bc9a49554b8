/*
 * Adds the chosen tab and whether it was tapped to PagerRequest's page state.
 */
package com.meldatra.tmyl.bean.request;

public class RoomListRequest extends PagerRequest {
    private boolean tapTab;
    private int tab;

    public void setTapTab(boolean tapTab) {
        this.tapTab = tapTab;
    }

    public void setTab(int tab) {
        this.tab = tab;
    }
}
