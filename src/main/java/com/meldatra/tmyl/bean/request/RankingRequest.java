/*
 * Extends PagerRequest's page state with a rank type and a role; only the rank type can be read
 * back.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.RankType;
import com.meldatra.tmyl.bean.emums.Role;

public class RankingRequest extends PagerRequest {
    private RankType rankType;
    private Role role;

    public RankType getRankType() {
        return rankType;
    }

    public void setRankType(RankType rankType) {
        this.rankType = rankType;
    }

    public void setRole(Role role) {
        this.role = role;
    }
}
