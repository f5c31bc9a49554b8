/*
 * Groups four RecruitCommonVO sections (detail, openLive, bindLover, teamCheckIn) with a list of
 * RecruitTaskData; every field has a plain getter and setter and none is checked.
 */
package com.meldatra.tmyl.bean.vo;

import java.util.ArrayList;
import java.util.List;

public class BecomeAnchorIndexVO {
    private RecruitCommonVO bindLover;
    private RecruitCommonVO detail;
    private RecruitCommonVO openLive;
    private RecruitCommonVO teamCheckIn;
    /**
     * Starts as an empty list so getTasks is non-null until setTasks stores another reference,
     * which may be null; the getter returns the stored list itself, not a copy.
     */
    private List<RecruitTaskData> tasks = new ArrayList<>();

    public RecruitCommonVO getDetail() {
        return this.detail;
    }

    public void setDetail(RecruitCommonVO detail) {
        this.detail = detail;
    }

    public List<RecruitTaskData> getTasks() {
        return this.tasks;
    }

    public void setTasks(List<RecruitTaskData> tasks) {
        this.tasks = tasks;
    }

    public RecruitCommonVO getOpenLive() {
        return this.openLive;
    }

    public void setOpenLive(RecruitCommonVO openLive) {
        this.openLive = openLive;
    }

    public RecruitCommonVO getBindLover() {
        return this.bindLover;
    }

    public void setBindLover(RecruitCommonVO bindLover) {
        this.bindLover = bindLover;
    }

    public RecruitCommonVO getTeamCheckIn() {
        return this.teamCheckIn;
    }

    public void setTeamCheckIn(RecruitCommonVO teamCheckIn) {
        this.teamCheckIn = teamCheckIn;
    }
}
