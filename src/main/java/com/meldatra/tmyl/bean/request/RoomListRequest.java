package com.meldatra.tmyl.bean.request;

import java.io.Serializable;

public class RoomListRequest implements Serializable {
    private boolean tapTab;
    private boolean refresh;
    private int tab;

    public void setTapTab(boolean tapTab) {
        this.tapTab = tapTab;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    public void setTab(int tab) {
        this.tab = tab;
    }
}
