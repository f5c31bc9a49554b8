/*
 * Mutable state for the hundred-person greeting feature. It holds whether the feature may be
 * switched on, an image URL, the texts shown for enabling, success and countdown, a countdown
 * value, the remaining number of greetings that can be enabled, and a random greeting message.
 * Every field has both a getter and a setter.
 */
package com.meldatra.tmyl.bean.vo;

public class HundredResponseVO {

    // 是否允许开启百人打招呼
    private boolean enableHundredResponse;

    private String matchingImageUrl;

    private String enableText;

    /**
     * This is a separate flag from enableHundredResponse; the class keeps the two independent of
     * each other.
     */
    private boolean enable;

    private String successEnableText;

    private String countdownText;

    private long countdown;

    // 可开启的百人打招呼剩余数量
    private int enableGreetMessageCount;

    private String addGreetMessageText;

    private String randomGreetMessage;

    public boolean isEnableHundredResponse() {
        return enableHundredResponse;
    }

    public void setEnableHundredResponse(boolean enableHundredResponse) {
        this.enableHundredResponse = enableHundredResponse;
    }

    public String getMatchingImageUrl() {
        return matchingImageUrl;
    }

    public void setMatchingImageUrl(String matchingImageUrl) {
        this.matchingImageUrl = matchingImageUrl;
    }

    public String getEnableText() {
        return enableText;
    }

    public void setEnableText(String enableText) {
        this.enableText = enableText;
    }

    /**
     * Autoboxes the primitive field, so the returned Boolean is never null.
     */
    public Boolean getEnable() {
        return enable;
    }

    /**
     * Unboxes its argument into the primitive field; passing null throws a NullPointerException.
     */
    public void setEnable(Boolean enable) {
        this.enable = enable;
    }

    public String getSuccessEnableText() {
        return successEnableText;
    }

    public void setSuccessEnableText(String successEnableText) {
        this.successEnableText = successEnableText;
    }

    public String getCountdownText() {
        return countdownText;
    }

    public void setCountdownText(String countdownText) {
        this.countdownText = countdownText;
    }

    public long getCountdown() {
        return countdown;
    }

    /**
     * The Long argument is unboxed into a primitive long; passing null throws a
     * NullPointerException.
     */
    public void setCountdown(Long countdown) {
        this.countdown = countdown;
    }

    public int getEnableGreetMessageCount() {
        return enableGreetMessageCount;
    }

    /**
     * The Integer argument is unboxed into a primitive int; passing null throws a
     * NullPointerException.
     */
    public void setEnableGreetMessageCount(Integer enableGreetMessageCount) {
        this.enableGreetMessageCount = enableGreetMessageCount;
    }

    public String getAddGreetMessageText() {
        return addGreetMessageText;
    }

    public void setAddGreetMessageText(String addGreetMessageText) {
        this.addGreetMessageText = addGreetMessageText;
    }

    public String getRandomGreetMessage() {
        return randomGreetMessage;
    }

    public void setRandomGreetMessage(String randomGreetMessage) {
        this.randomGreetMessage = randomGreetMessage;
    }
}
