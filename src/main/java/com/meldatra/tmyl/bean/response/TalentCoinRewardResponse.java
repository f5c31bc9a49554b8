/*
 * A talent coin balance and a list of reward entries; the list field is package-private and has no
 * default.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.TalentRewardVO;

import java.util.List;

public class TalentCoinRewardResponse {

    private int talent_coins;
    List<TalentRewardVO> list;

    public int getTalent_coins() {
        return talent_coins;
    }

    public List<TalentRewardVO> getList() {
        return list;
    }
}
