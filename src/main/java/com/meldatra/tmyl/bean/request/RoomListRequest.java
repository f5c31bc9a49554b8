package com.meldatra.tmyl.bean.request;

import java.io.Serializable;

public class RoomListRequest implements Serializable {
    private Void tapTab;
    private Void refresh;
    private Void tab;

    public void setTapTab(Void tapTab) {
        this.tapTab = tapTab;
    }

    public void setRefresh(Void refresh) {
        this.refresh = refresh;
    }

    public void setTab(Void tab) {
        this.tab = tab;
    }
}
