/*
 * Holds a countdown value and a push URL, both with getters only.
 */
package com.meldatra.tmyl.bean.response;

public class OneKeyMatchResponse {

    private int countdown;    //结束倒计时
    private String pushUrl;   //推流地址

    public int getCountdown() {
        return countdown;
    }

    public String getPushUrl() {
        return pushUrl;
    }
}
