/*
 * Mutable holder for one RecruitCommonVO under details and a list of further RecruitCommonVO
 * entries under recruits; both stay null until set.
 */
package com.meldatra.tmyl.bean.vo;

import java.util.List;

public class WelfareIndexVO {


    private RecruitCommonVO details;
    private List<RecruitCommonVO> recruits;

    public RecruitCommonVO getDetails() {
        return details;
    }

    public void setDetails(RecruitCommonVO details) {
        this.details = details;
    }

    public List<RecruitCommonVO> getRecruits() {
        return recruits;
    }

    public void setRecruits(List<RecruitCommonVO> recruits) {
        this.recruits = recruits;
    }


}
