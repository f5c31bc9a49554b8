/*
 * Holds a tRecharge amount as a long and a list of RechargeRecordVO entries, both with getters and
 * setters.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.RechargeRecordVO;

import java.util.ArrayList;
import java.util.List;

public class RechargeRecordResponse {
    private long tRecharge;     //今日充值
    /**
     * Starts empty, so getList returns non-null unless setList is given null.
     */
    private List<RechargeRecordVO> list = new ArrayList<>();

    public long gettRecharge() {
        return tRecharge;
    }

    public void settRecharge(long tRecharge) {
        this.tRecharge = tRecharge;
    }

    public List<RechargeRecordVO> getList() {
        return list;
    }

    public void setList(List<RechargeRecordVO> list) {
        this.list = list;
    }
}
