package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.IncomeWithdrawType;
import com.meldatra.tmyl.bean.emums.WithdrawWay;

import java.io.Serializable;

/**
 * Applies to withdraw an amount (yuan) of an income kind to the account bound for the way.
 */
public class CommitWithdrawRequest implements Serializable {
    private IncomeWithdrawType type;
    private WithdrawWay withdrawWay;
    /**
     * An int, so only whole units can be asked for.
     */
    private int amount;

    /**
     * None of the three values is checked here.
     */
    public CommitWithdrawRequest(IncomeWithdrawType type, WithdrawWay withdrawWay, int amount) {
        this.type = type;
        this.withdrawWay = withdrawWay;
        this.amount = amount;
    }
}
