/*
 * Paged detail query filtered by an IncomeGroup and a RecordDetailType.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.IncomeGroup;
import com.meldatra.tmyl.bean.emums.RecordDetailType;

public class RecordDetailRequest extends PagerRequest {

    private IncomeGroup incomeGroup;

    private RecordDetailType type;

    public IncomeGroup getIncomeGroup() {
        return incomeGroup;
    }

    public void setIncomeGroup(IncomeGroup incomeGroup) {
        this.incomeGroup = incomeGroup;
    }

    /**
     * type has a setter but no getter, while incomeGroup has both.
     */
    public void setType(RecordDetailType type) {
        this.type = type;
    }
}
