/*
 * Holds a list of RechargeUserVo entries with a getter and setter; the list is null until it is
 * set.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.RechargeUserVo;

import java.util.List;

public class RechargeResponse {
    private List<RechargeUserVo> list;

    public List<RechargeUserVo> getList() {
        return list;
    }

    public void setList(List<RechargeUserVo> list) {
        this.list = list;
    }
}
