/*
 * Holds the one-click greeting toggle and its message text, both readable and writable.
 */
package com.meldatra.tmyl.bean.request;

/**
 * @Description: 一键打招呼配置（打开／关闭，文本内容）
 */
public class HundredResponsesRequest {

    /**
     * Boxed Boolean, so it is null until set, and null is a different state from false.
     */
    private Boolean enable;
    /**
     * 打招呼内容
     */
    private String randomGreetMessage;

    public Boolean getEnable() {
        return enable;
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
    }

    public String getRandomGreetMessage() {
        return randomGreetMessage;
    }

    public void setRandomGreetMessage(String randomGreetMessage) {
        this.randomGreetMessage = randomGreetMessage;
    }
}
