/*
 * Withdrawal status filters, including ALL, each pairing a label with a hex color string; ALL and
 * FAILURE use the same color value.
 */
package com.meldatra.tmyl.bean.emums;

public enum WithdrawStateOld {
    ALL("全部", "#9091a1"),
    IN_PROCESS("提现中", "#ffbd1e"),
    SUCCESS("提现成功", "#27bd35"),
    FAILURE("提现失败", "#9091a1");

    String desc;

    String color;

    WithdrawStateOld(String desc, String color) {
        this.desc = desc;
        this.color = color;
    }

    public String getDesc() {
        return desc;
    }

    public String getColor() {
        return color;
    }
}
