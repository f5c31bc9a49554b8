/*
 * Rule text and three team level entries kept in three fields rather than a list, so adding a
 * level means adding a field and its accessors. Each entry may be null until it is set.
 */
package com.meldatra.tmyl.bean.response;

public class TeamLevelResponse {

    private String rules;// "规则"
    private TeamLevelVO teamLevel1;// 一级战队
    private TeamLevelVO teamLevel2;// 二极战队
    private TeamLevelVO teamLevel3;// 三级战队

    public String getRules() {
        return rules;
    }

    public void setRules(String rules) {
        this.rules = rules;
    }

    public TeamLevelVO getTeamLevel1() {
        return teamLevel1;
    }

    public void setTeamLevel1(TeamLevelVO teamLevel1) {
        this.teamLevel1 = teamLevel1;
    }

    public TeamLevelVO getTeamLevel2() {
        return teamLevel2;
    }

    public void setTeamLevel2(TeamLevelVO teamLevel2) {
        this.teamLevel2 = teamLevel2;
    }

    public TeamLevelVO getTeamLevel3() {
        return teamLevel3;
    }

    public void setTeamLevel3(TeamLevelVO teamLevel3) {
        this.teamLevel3 = teamLevel3;
    }
}
