/*
 * Pairs a uid with remark text; only the remark can be read back.
 */
package com.meldatra.tmyl.bean.request;

public class RemarkRequest {

    private String uid;
    private String remark;

    public RemarkRequest(String uid, String remark) {
        this.uid = uid;
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }
}
