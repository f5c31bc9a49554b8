/*
 * Read-only team summary: a TeamLevel and two text fields, ask and privilege, exposed only through
 * getters.
 */
package com.meldatra.tmyl.bean.vo;

import com.meldatra.tmyl.bean.emums.TeamLevel;

public class MyTeamVO {
    private TeamLevel teamLevel;

    private String ask;

    private String privilege;

    public TeamLevel getTeamLevel() {
        return teamLevel;
    }

    public String getAsk() {
        return ask;
    }

    public String getPrivilege() {
        return privilege;
    }
}
