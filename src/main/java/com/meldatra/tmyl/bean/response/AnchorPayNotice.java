/*
 * Pairs a show flag with the text to display; show is false unless it is set.
 */
package com.meldatra.tmyl.bean.response;

public class AnchorPayNotice {
    private boolean show;
    private String text;


    public boolean isShow() {
        return show;
    }

    public String getText() {
        return text;
    }

}
