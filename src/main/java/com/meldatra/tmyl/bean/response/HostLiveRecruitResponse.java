/*
 * Combines the parts of a hosting recruit page: introduction, treatment details, requirements, a
 * satisfy flag and a host agreement string.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.HostLiveRecruitIntroVO;
import com.meldatra.tmyl.bean.vo.HostLiveRecruitTreatmentVO;

public class HostLiveRecruitResponse {

    private HostLiveRecruitIntroVO introduceVO;
    private HostLiveRecruitTreatmentVO treatmentVO;
    private HostLiveRecruitRequireVO recruitRequireVO;
    /**
     * Nothing in this class derives satisfy from the avatar, real-name or duration checks in
     * recruitRequireVO, so the two can disagree.
     */
    private boolean satisfy;
    private String hostAgreement;

    public HostLiveRecruitIntroVO getIntroduceVO() {
        return introduceVO;
    }

    public HostLiveRecruitTreatmentVO getTreatmentVO() {
        return treatmentVO;
    }

    public HostLiveRecruitRequireVO getRecruitRequireVO() {
        return recruitRequireVO;
    }

    public boolean isSatisfy() {
        return satisfy;
    }

    public String getHostAgreement() {
        return hostAgreement;
    }
}
