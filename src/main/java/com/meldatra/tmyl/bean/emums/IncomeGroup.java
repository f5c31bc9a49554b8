/*
 * Groups earnings as interaction, call, live, reward or other income.
 */
package com.meldatra.tmyl.bean.emums;

public enum IncomeGroup {
    INTERACT("互动收益"),
    CALL("通话收益"),
    LIVE("直播收益"),
    REWARD("奖励收益"),
    OTHER("其他");

    String desc;
    IncomeGroup(String desc) {
        this.desc = desc;
    }
}
