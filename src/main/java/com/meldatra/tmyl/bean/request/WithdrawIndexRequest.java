/*
 * Carries one IncomeWithdrawType selector through a getter and a setter; it is null until set.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.IncomeWithdrawType;

public class WithdrawIndexRequest {
    IncomeWithdrawType type;

    public IncomeWithdrawType getType() {
        return type;
    }

    public void setType(IncomeWithdrawType type) {
        this.type = type;
    }
}
