package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.RankType;
import com.meldatra.tmyl.bean.emums.Role;

import java.io.Serializable;

public class RankingRequest implements Serializable {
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
