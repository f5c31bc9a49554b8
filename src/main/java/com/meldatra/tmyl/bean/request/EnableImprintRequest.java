/*
 * Declares one boxed Boolean with no constructor or setter, so it stays null unless set through
 * reflection.
 */
package com.meldatra.tmyl.bean.request;

public class EnableImprintRequest {
    private Boolean enableImprint;
}
