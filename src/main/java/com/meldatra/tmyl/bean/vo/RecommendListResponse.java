/*
 * Builds the list for the recommendation page by merging home-list items with one clan block.
 */
package com.meldatra.tmyl.bean.vo;

import com.meldatra.tmyl.bean.response.HomeListResponse;

import java.util.ArrayList;
import java.util.List;

public class RecommendListResponse {

    private List<RecommendVO> list = new ArrayList<>();

    private boolean last;

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    public List<RecommendVO> getList() {
        return list;
    }


    /**
     * Appends to the existing list rather than clearing it, so repeated calls add up. last changes
     * only when response is non-null. The clan block goes at index 10 when the list holds more
     * than 10 items. For example, with 15 items it becomes item 11; with 8 items it is appended at
     * index 8.
     */
    public void handlerData(HomeListResponse response, List<ClansVo> clansVos) {
        if (response != null) {
            last = response.isLast();
            if (response.getList() != null) {
                list.addAll(response.getList());
            }
        }
        if (clansVos != null) {
            ClansListVO clansListVO = new ClansListVO(clansVos);
            if (list.size() <= 10) {
                list.add(clansListVO);
            } else {
                list.add(10, clansListVO);
            }
        }
    }
}
