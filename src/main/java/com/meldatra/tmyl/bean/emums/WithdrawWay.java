/*
 * Withdrawal payout methods, Alipay or bank card, each with a label in a package-visible field.
 */
package com.meldatra.tmyl.bean.emums;

public enum WithdrawWay {
    ALI_PAY("支付宝"),
    BANK("银行卡");


    String value;

    WithdrawWay(String value) {
        this.value = value;
    }
}
