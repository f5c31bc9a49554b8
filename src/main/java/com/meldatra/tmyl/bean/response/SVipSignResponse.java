/*
 * Pairs a boolean flag with a result string, res.
 */
package com.meldatra.tmyl.bean.response;

public class SVipSignResponse {

    private boolean flag;
    private String res;

    public String getRes() {
        return res;
    }

    public boolean isFlag() {
        return flag;
    }
}
