/*
 * Carries one boxed flag, so besides true and false it can also hold null.
 */
package com.meldatra.tmyl.bean.request;

public class SwitchTalentIncomeRequest {
    private Boolean enable;

    public SwitchTalentIncomeRequest(Boolean enable) {
        this.enable = enable;
    }
}
