/*
 * Wraps a single list of YfListVO items with a plain getter and setter; the list starts null.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.YfListVO;

import java.util.List;

public class  YfListResponse {
    private List<YfListVO> list ;

    public List<YfListVO> getList() {
        return list;
    }

    public void setList(List<YfListVO> list) {
        this.list = list;
    }
}
