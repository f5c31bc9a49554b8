/*
 * Wraps a package-private ClansVo list that stays null until setList or same-package code assigns
 * it.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.ClansVo;

import java.util.List;

public class ClansListResponse {
    List<ClansVo> list;

    public List<ClansVo> getList() {
        return list;
    }

    public void setList(List<ClansVo> list) {
        this.list = list;
    }

}
