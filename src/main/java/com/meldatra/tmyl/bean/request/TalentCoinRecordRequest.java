/*
 * Pairs the paging fields of PagerRequest with a single ConsumeType filter.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.ConsumeType;

public class TalentCoinRecordRequest extends PagerRequest {
    private ConsumeType type;

    public TalentCoinRecordRequest(ConsumeType type) {
        this.type = type;
    }
}
