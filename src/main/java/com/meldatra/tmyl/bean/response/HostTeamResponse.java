/*
 * Holds a host's team summary: whether team info may be viewed, the host level, a team level,
 * invite and apprentice novice amounts and counts, and a level error description. Every field has
 * a plain getter and setter with no validation, so any value, including negative or null, is
 * stored as given.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.emums.HostLevel;

public class HostTeamResponse {

    /**
     * A primitive boolean, so it reads false until setViewTeamInfo is called.
     */
    private boolean viewTeamInfo;
    private HostLevel hostLevel;
    private int teamLevel;
    /**
     * The amounts are doubles while the counts are ints. An amount such as 12.5 keeps its
     * fraction, but a binary double may not hold a decimal value exactly.
     */
    private double inviteNoviceAmount;
    private double apprenticeNoviceAmount;
    private int inviteNoviceCount;
    private int apprenticeNoviceCount;
    /**
     * Free text that this class does not link to hostLevel or teamLevel; it stays null unless set.
     */
    private String levelErrorDesc;

    public boolean isViewTeamInfo() {
        return viewTeamInfo;
    }

    public void setViewTeamInfo(boolean viewTeamInfo) {
        this.viewTeamInfo = viewTeamInfo;
    }

    public HostLevel getHostLevel() {
        return hostLevel;
    }

    public void setHostLevel(HostLevel hostLevel) {
        this.hostLevel = hostLevel;
    }

    public int getTeamLevel() {
        return teamLevel;
    }

    public void setTeamLevel(int teamLevel) {
        this.teamLevel = teamLevel;
    }

    public double getInviteNoviceAmount() {
        return inviteNoviceAmount;
    }

    public void setInviteNoviceAmount(double inviteNoviceAmount) {
        this.inviteNoviceAmount = inviteNoviceAmount;
    }

    public double getApprenticeNoviceAmount() {
        return apprenticeNoviceAmount;
    }

    public void setApprenticeNoviceAmount(double apprenticeNoviceAmount) {
        this.apprenticeNoviceAmount = apprenticeNoviceAmount;
    }

    public int getInviteNoviceCount() {
        return inviteNoviceCount;
    }

    public void setInviteNoviceCount(int inviteNoviceCount) {
        this.inviteNoviceCount = inviteNoviceCount;
    }

    public int getApprenticeNoviceCount() {
        return apprenticeNoviceCount;
    }

    public void setApprenticeNoviceCount(int apprenticeNoviceCount) {
        this.apprenticeNoviceCount = apprenticeNoviceCount;
    }

    public String getLevelErrorDesc() {
        return levelErrorDesc;
    }

    public void setLevelErrorDesc(String levelErrorDesc) {
        this.levelErrorDesc = levelErrorDesc;
    }
}
