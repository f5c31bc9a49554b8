/*
 * One page of team members, with a last-page flag, a total count and whether the current user has
 * joined; only join and total can be set here.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.other.RmUserInfo;

import java.util.List;

public class SingleTeamResponse {

    private List<RmUserInfo> list;
    private boolean last;
    private long total;
    private boolean join;

    public List<RmUserInfo> getList() {
        return list;
    }

    public boolean isLast() {
        return last;
    }

    public long getTotal() {
        return total;
    }

    public boolean isJoin() {
        return join;
    }

    public void setJoin(boolean join) {
        this.join = join;
    }

    public void setTotal(long total) {
        this.total = total;
    }
}
