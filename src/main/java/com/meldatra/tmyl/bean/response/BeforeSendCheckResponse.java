/*
 * Returns a boxed popCode, which may be null, together with the popContent text.
 */
package com.meldatra.tmyl.bean.response;

public class BeforeSendCheckResponse {

    private Integer popCode;
    private String popContent;

    public Integer getPopCode() {
        return popCode;
    }

    public String getPopContent() {
        return popContent;
    }
}
