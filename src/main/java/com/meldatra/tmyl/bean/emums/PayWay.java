/*
 * Payment methods: two direct channels and payment by guild.
 */
package com.meldatra.tmyl.bean.emums;

/**
 * 支付方式
 *
 */
public enum PayWay {

    ALI_PAY("支付宝"),
    BANK("银行卡"),
    GH("公会代付"),
    ;

    PayWay(String msg){

    }
}
