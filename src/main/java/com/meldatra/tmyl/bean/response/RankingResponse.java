/*
 * Holds ranking entries as RankingUser objects plus one separate myRank entry, each with a getter
 * and setter. lists starts empty, so getLists returns non-null unless it is set to null, while
 * myRank starts null.
 */
package com.meldatra.tmyl.bean.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RankingResponse implements Serializable {
    private RankingUser myRank;
    private List<RankingUser> lists = new ArrayList<>();

    public List<RankingUser> getLists() {
        return lists;
    }

    public void setLists(List<RankingUser> lists) {
        this.lists = lists;
    }

    public RankingUser getMyRank() {
        return myRank;
    }

    public void setMyRank(RankingUser myRank) {
        this.myRank = myRank;
    }
}
