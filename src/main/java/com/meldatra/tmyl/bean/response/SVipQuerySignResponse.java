/*
 * Holds a boolean res result together with a title and description text.
 */
package com.meldatra.tmyl.bean.response;

public class SVipQuerySignResponse {

    private boolean res;
    private String title;
    private String desc;

    public boolean isRes() {
        return res;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }
}
