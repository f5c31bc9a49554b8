/*
 * Chooses whether to withdraw from the income amount or from income coins.
 */
package com.meldatra.tmyl.bean.emums;

public enum  IncomeWithdrawType {
    INCOME_AMOUNT,
    INCOME_COINS;
}
