/*
 * One page of a coin rank: the caller's coin total, the rank entries and a last-page flag.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.other.CoinRankVO;

import java.util.ArrayList;
import java.util.List;

public class RoseRankResponse {

    private int coins;
    private boolean last;
    /**
     * Starts empty, but setRankList may replace it with null.
     */
    private List<CoinRankVO> rankList = new ArrayList<>();

    public int getCoins() {
        return coins;
    }

    public List<CoinRankVO> getRankList() {
        return rankList;
    }

    public void setRankList(List<CoinRankVO> rankList) {
        this.rankList = rankList;
    }

    public boolean isLast() {
        return last;
    }
}
