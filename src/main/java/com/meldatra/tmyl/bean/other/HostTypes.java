/*
 * Pairs a HostLevel with a selected flag, both mutable. The flag starts false, so a newly built
 * entry stays unselected until setSelected(true) is called.
 */
package com.meldatra.tmyl.bean.other;

import com.meldatra.tmyl.bean.emums.HostLevel;

public class HostTypes {
    private HostLevel hostLevel;
    private boolean selected;

    public HostTypes(HostLevel hostLevel) {
        this.hostLevel = hostLevel;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public HostLevel getHostLevel() {
        return hostLevel;
    }

    public void setHostLevel(HostLevel hostLevel) {
        this.hostLevel = hostLevel;
    }
}
