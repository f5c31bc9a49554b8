/*
 * Collects data for a host index view: host info, the host level list, interest lists and a task
 * list.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.emums.HostLevel;

import java.util.ArrayList;
import java.util.List;

public class HostIndexResponse {

    private HostInfo hostInfo;

    private List<HostLevel> hostLevels;

    /**
     * interests, tasks and myPro start as empty lists, so their getters return non-null on a new
     * object, while hostInfo and hostLevels start null.
     */
    private List<InterestsData> interests = new ArrayList<>();

    private List<HostTaskData> tasks = new ArrayList<>();

    /**
     * Reuses InterestsData, the same element type as interests.
     */
    private List<InterestsData> myPro = new ArrayList<>();


    public HostInfo getHostInfo() {
        return hostInfo;
    }

    public List<HostLevel> getHostLevels() {
        return hostLevels;
    }

    public List<InterestsData> getInterests() {
        return interests;
    }

    public List<HostTaskData> getTasks() {
        return tasks;
    }

    public List<InterestsData> getMyPro() {
        return myPro;
    }
}
