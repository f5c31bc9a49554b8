/*
 * A page response typed on UserMember that also carries a separate RankMember list, a long count
 * of people and a text description of online users.
 */
package com.meldatra.tmyl.bean.response;

import java.util.List;

public class RankMemberListResponse extends PageResponse<UserMember> {

    private List<RankMember> rankList;
    private long totalPerson;
    private String onlineUserDesc;

    public List<RankMember> getRankList() {
        return rankList;
    }

    public long getTotalPerson() {
        return totalPerson;
    }

    public String getOnlineUserDesc() {
        return onlineUserDesc;
    }
}
