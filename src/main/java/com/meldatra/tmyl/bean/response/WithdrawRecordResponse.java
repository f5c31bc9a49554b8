package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.WithdrawRecordVO;

import java.io.Serializable;
import java.util.List;

/**
 * One page of withdrawal records; last says no page follows.
 */
public class WithdrawRecordResponse implements Serializable {
    private List<WithdrawRecordVO> list;
    /**
     * An empty list with last false still means more pages may follow.
     */
    private boolean last;

    public List<WithdrawRecordVO> getList() {
        return list;
    }

    public boolean isLast() {
        return last;
    }
}
