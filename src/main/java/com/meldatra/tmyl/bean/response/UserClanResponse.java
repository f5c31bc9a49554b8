/*
 * Wraps a list of clans with a getter and setter; the list is null until it is set.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.ClansVo;

import java.util.List;

public class UserClanResponse {

    private List<ClansVo> list;

    public List<ClansVo> getList() {
        return list;
    }

    public void setList(List<ClansVo> list) {
        this.list = list;
    }
}
