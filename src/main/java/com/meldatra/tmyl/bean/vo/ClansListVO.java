/*
 * RecommendVO subtype wrapping the ClansVo list passed to its constructor, which keeps the given
 * reference.
 */
package com.meldatra.tmyl.bean.vo;

import java.util.List;

public class ClansListVO extends RecommendVO {
    private List<ClansVo> clansVoList;

    public ClansListVO(List<ClansVo> clansVoList) {
        this.clansVoList = clansVoList;
    }

    public List<ClansVo> getClansVoList() {
        return this.clansVoList;
    }

    /**
     * Fixed value 1 for every instance.
     */
    @Override // com.meldatra.tmyl.bean.vo.RecommendVO
    public int getItemType() {
        return 1;
    }
}
