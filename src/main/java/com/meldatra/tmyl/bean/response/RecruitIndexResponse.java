/*
 * Groups the parts of a recruitment index screen: a become-anchor section, an anchor description,
 * a welfare section and an icon string. Every field has a plain getter and setter and no default,
 * so each one stays null until it is set.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.BecomeAnchorIndexVO;
import com.meldatra.tmyl.bean.vo.RecruitCommonVO;
import com.meldatra.tmyl.bean.vo.WelfareIndexVO;

public class RecruitIndexResponse {

    private BecomeAnchorIndexVO become;
    private RecruitCommonVO anchorDesc;
    private WelfareIndexVO welfare;
    private String icon;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public RecruitCommonVO getAnchorDesc() {
        return anchorDesc;
    }

    public void setAnchorDesc(RecruitCommonVO anchorDesc) {
        this.anchorDesc = anchorDesc;
    }

    public WelfareIndexVO getWelfare() {
        return welfare;
    }

    public void setWelfare(WelfareIndexVO welfare) {
        this.welfare = welfare;
    }

    public BecomeAnchorIndexVO getBecome() {
        return become;
    }

    public void setBecome(BecomeAnchorIndexVO become) {
        this.become = become;
    }
}
