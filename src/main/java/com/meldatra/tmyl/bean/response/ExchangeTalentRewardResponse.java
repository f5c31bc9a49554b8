/*
 * Read-only result with one popup string, null if never populated.
 */
package com.meldatra.tmyl.bean.response;

public class ExchangeTalentRewardResponse {

    /**
     * 兑换成功后弹窗提示文案
     */
    private String popTip;

    public String getPopTip() {
        return popTip;
    }
}
