/*
 * Bundles a top SVipTopVO, lists of SVipMidVO, SVipBottomVO and SVipPayItem entries, two agreement
 * URL strings and a renewal tip. Every field is read-only through its getter, and any list is null
 * if it was never filled.
 */
package com.meldatra.tmyl.bean.response;

import java.util.List;

public class SVipResponse {

    private SVipTopVO topVO;

    private String agreementUrl;
    private String svipAgreementUrl;
    private String renewTip;
    private List<SVipBottomVO> bottomVOS;
    private List<SVipPayItem> payItems;
    private List<SVipMidVO> midVOS;

    public SVipTopVO getTopVO() {
        return topVO;
    }

    public List<SVipMidVO> getMidVOS() {
        return midVOS;
    }

    public String getAgreementUrl() {
        return agreementUrl;
    }

    public String getSvipAgreementUrl() {
        return svipAgreementUrl;
    }

    public String getRenewTip() {
        return renewTip;
    }

    public List<SVipBottomVO> getBottomVOS() {
        return bottomVOS;
    }

    public List<SVipPayItem> getPayItems() {
        return payItems;
    }

}
