/*
 * Bundles three lists: top games, banners and clans. None of them has an initializer, so each
 * getter returns null until its field is assigned elsewhere.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.AD;
import com.meldatra.tmyl.bean.vo.ClansVo;
import com.meldatra.tmyl.bean.vo.HomeTopGameVO;

import java.util.List;

public class HomeTopResponse {
    private List<HomeTopGameVO> topGames;
    private List<AD> banners;
    private List<ClansVo> clans;

    public List<HomeTopGameVO> getTopGames() {
        return topGames;
    }

    public List<AD> getBanners() {
        return banners;
    }

    public List<ClansVo> getClans() {
        return clans;
    }
}
