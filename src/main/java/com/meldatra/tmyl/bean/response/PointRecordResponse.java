/*
 * Wraps a list of PointRecordVO entries, which getList returns as stored.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.PointRecordVO;

import java.io.Serializable;
import java.util.List;

public class PointRecordResponse implements Serializable {
    private List<PointRecordVO> list;

    public List<PointRecordVO> getList() {
        return list;
    }
}
