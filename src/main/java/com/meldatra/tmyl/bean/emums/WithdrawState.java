/*
 * Withdrawal statuses, each pairing a Chinese label with a background drawable resource, so one
 * value gives both the status text and its background.
 */
package com.meldatra.tmyl.bean.emums;

import com.meldatra.tmyl.R;

public enum WithdrawState {
    IN_PROCESS("提现中", R.drawable.bg_withdraw_status1),
    SUCCESS("提现成功", R.drawable.bg_withdraw_status2),
    FAILURE("提现失败", R.drawable.bg_withdraw_status3);

    private String des;

    private int bgResId;

    WithdrawState(String des, int bgResId) {
        this.des = des;
        this.bgResId = bgResId;
    }

    public String getDes() {
        return des;
    }

    public int getBgResId() {
        return bgResId;
    }
}
