/*
 * Splits account records into income and expenditure, with labels returned by getValue.
 */
package com.meldatra.tmyl.bean.emums;

public enum ConsumeType {
    INCOME("收入"),
    EXPEND("支出");

    String value;

    ConsumeType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
