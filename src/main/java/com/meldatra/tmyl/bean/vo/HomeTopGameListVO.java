/*
 * A RecommendVO that also carries a read-only list of HomeTopGameVO entries.
 */
package com.meldatra.tmyl.bean.vo;

import java.io.Serializable;
import java.util.List;

public class HomeTopGameListVO extends RecommendVO implements Serializable {
    private List<HomeTopGameVO> topGameVOList;

    public List<HomeTopGameVO> getTopGameVOList() {
        return topGameVOList;
    }
}
