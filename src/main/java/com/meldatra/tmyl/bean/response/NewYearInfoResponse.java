/*
 * Holds activity counters as ints (message count, call time, coin, days and own call time), two
 * activity date strings and a canReceiveLogin flag, each with a getter and setter.
 */
package com.meldatra.tmyl.bean.response;

public class NewYearInfoResponse {
    private int msgCount;
    /**
     * Both call times are plain ints with no unit conversion, so the values pass through as sent.
     */
    private int callTime;
    private int coin;
    private int days;
    private int selfCallTime;
    /**
     * The dates stay as strings and are never parsed, so their format is whatever the sender
     * supplies and no date logic happens here.
     */
    private String callActivityDate;
    private String loginActivityDate;
    /**
     * Defaults to false when nothing sets it.
     */
    private boolean canReceiveLogin;

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public int getCallTime() {
        return callTime;
    }

    public void setCallTime(int callTime) {
        this.callTime = callTime;
    }

    public int getMsgCount() {
        return msgCount;
    }

    public void setMsgCount(int msgCount) {
        this.msgCount = msgCount;
    }

    public String getLoginActivityDate() {
        return loginActivityDate;
    }

    public void setLoginActivityDate(String loginActivityDate) {
        this.loginActivityDate = loginActivityDate;
    }

    public boolean isCanReceiveLogin() {
        return canReceiveLogin;
    }

    public void setCanReceiveLogin(boolean canReceiveLogin) {
        this.canReceiveLogin = canReceiveLogin;
    }

    public int getSelfCallTime() {
        return selfCallTime;
    }

    public void setSelfCallTime(int selfCallTime) {
        this.selfCallTime = selfCallTime;
    }

    public String getCallActivityDate() {
        return callActivityDate;
    }

    public void setCallActivityDate(String callActivityDate) {
        this.callActivityDate = callActivityDate;
    }
}
