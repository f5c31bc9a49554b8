/*
 * Review outcomes for a submission: under review, passed or rejected.
 */
package com.meldatra.tmyl.bean.emums;

public enum VerifyState {

    IN_REVIEW("审核中"),
    PASS("已通过"),
    REJECT("未通过");

    String value;

    VerifyState(String value) {
        this.value = value;
    }

}
