/*
 * Wraps a list of FamilyApplyVo entries. getList returns the stored list itself, or null when
 * unset.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.FamilyApplyVo;

import java.io.Serializable;
import java.util.List;

public class FamilyApplyListResponse implements Serializable {
    private List<FamilyApplyVo> list;

    public List<FamilyApplyVo> getList() {
        return list;
    }
}
