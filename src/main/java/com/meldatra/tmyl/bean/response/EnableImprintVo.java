/*
 * Read-only popup flag plus its text, which may be null.
 */
package com.meldatra.tmyl.bean.response;

public class EnableImprintVo {
    private boolean showPop;

    private String popText;

    public boolean isShowPop() {
        return showPop;
    }

    public String getPopText() {
        return popText;
    }
}
