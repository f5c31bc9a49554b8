/*
 * Holds RecordDetailVO entries and a last flag, both with getters only. It has the same shape as
 * PageResponse but does not extend it.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.RecordDetailVO;

import java.util.List;

public class RecordDetailResponse {

    private boolean last;
    private List<RecordDetailVO> list;

    public List<RecordDetailVO> getList() {
        return list;
    }

    public boolean isLast() {
        return last;
    }
}
