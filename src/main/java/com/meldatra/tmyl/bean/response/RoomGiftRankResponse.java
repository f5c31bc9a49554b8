/*
 * Gift ranking data: a list of RankUserVO rows, one more RankUserVO held in mine, and three rule
 * texts.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.other.RankUserVO;

import java.util.List;

public class RoomGiftRankResponse {

    private List<RankUserVO> list;
    /**
     * Kept apart from list, so it is read through getMine() rather than found among the rows.
     */
    private RankUserVO mine;

    /**
     * 消耗
     */
    private String expendRule;

    /**
     * 收益
     */
    private String incomeRule;

    /**
     * 家族奖励
     */
    private String roomRule;

    public List<RankUserVO> getList() {
        return list;
    }

    public RankUserVO getMine() {
        return mine;
    }

    public String getExpendRule() {
        return expendRule;
    }

    public String getIncomeRule() {
        return incomeRule;
    }

    public String getRoomRule() {
        return roomRule;
    }
}
