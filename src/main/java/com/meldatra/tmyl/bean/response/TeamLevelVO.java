/*
 * One team level's display data: whether the user is at this level, the level number, live income
 * text, task completion text, whether tasks are shown, the text used when they are not, and the
 * task list. Every field has a plain getter and setter, with no defaults beyond Java's zero, false
 * and null.
 */
package com.meldatra.tmyl.bean.response;

import java.util.List;

public class TeamLevelVO {

    private boolean currentLevel;// 判断是否在该等级

    private int teamLevel;// 战队等级

    private String liveIncome;// 直播收入

    private String taskCompleteDesc;// 没条规则提档后的收益描述

    /**
     * When this is false, notTaskDesc carries the text to show in place of taskList; nothing in
     * this class keeps the flag, the text and the list in agreement.
     */
    private boolean showTask;// 判断是否显示任务

    private String notTaskDesc;// 没有任务显示的文本描述

    private List<TeamLevelTaskVO> taskList;

    public boolean isCurrentLevel() {
        return currentLevel;
    }

    public void setCurrentLevel(boolean currentLevel) {
        this.currentLevel = currentLevel;
    }

    public int getTeamLevel() {
        return teamLevel;
    }

    public void setTeamLevel(int teamLevel) {
        this.teamLevel = teamLevel;
    }

    public String getLiveIncome() {
        return liveIncome;
    }

    public void setLiveIncome(String liveIncome) {
        this.liveIncome = liveIncome;
    }

    public String getTaskCompleteDesc() {
        return taskCompleteDesc;
    }

    public void setTaskCompleteDesc(String taskCompleteDesc) {
        this.taskCompleteDesc = taskCompleteDesc;
    }

    public boolean isShowTask() {
        return showTask;
    }

    public void setShowTask(boolean showTask) {
        this.showTask = showTask;
    }

    public String getNotTaskDesc() {
        return notTaskDesc;
    }

    public void setNotTaskDesc(String notTaskDesc) {
        this.notTaskDesc = notTaskDesc;
    }

    public List<TeamLevelTaskVO> getTaskList() {
        return taskList;
    }

    public void setTaskList(List<TeamLevelTaskVO> taskList) {
        this.taskList = taskList;
    }
}
