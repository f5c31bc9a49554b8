/*
 * Read-only holder that pairs a host level with its title and description and with the live and
 * mic tasks tied to it. It exposes getters only, and a field nobody assigned reads as null.
 */
package com.meldatra.tmyl.bean.vo;

import com.meldatra.tmyl.bean.emums.HostLevel;
import com.meldatra.tmyl.bean.response.HostLevelLiveTask;
import com.meldatra.tmyl.bean.response.HostLevelMicTask;

public class HostLevelVO {

    private String title;

    private HostLevel hostLevel;

    private String desc;

    private HostLevelLiveTask liveTask;

    private HostLevelMicTask micTask;

    public String getTitle() {
        return title;
    }

    public HostLevel getHostLevel() {
        return hostLevel;
    }

    public String getDesc() {
        return desc;
    }

    public HostLevelLiveTask getLiveTask() {
        return liveTask;
    }

    public HostLevelMicTask getMicTask() {
        return micTask;
    }
}
