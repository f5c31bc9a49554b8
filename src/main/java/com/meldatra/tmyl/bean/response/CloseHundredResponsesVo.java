/*
 * Read-only flag plus four popup strings. No setter exists, so unless the object is filled
 * reflectively the flag reads false and every string null, which popup code must tolerate.
 */
package com.meldatra.tmyl.bean.response;

public class CloseHundredResponsesVo {

    private boolean closeHundredResponses;

    // 弹窗标题，开启时用
    private String title;

    // 弹窗提示文字1，开启时用
    private String context;

    // 弹窗提示文字2，开启时用
    private String tipText1;

    // 弹窗提示文字3，开启时用
    private String tipText2;

    public boolean isCloseHundredResponses() {
        return closeHundredResponses;
    }

    public String getTitle() {
        return title;
    }

    public String getContext() {
        return context;
    }

    public String getTipText1() {
        return tipText1;
    }

    public String getTipText2() {
        return tipText2;
    }

}
