/*
 * Pairs an AlipayType with a detail text and the two strings abTransid and abAppid. Every field
 * has a getter and a setter. toString turns the whole object into JSON.
 */
package com.meldatra.tmyl.bean.request;

import com.google.gson.Gson;

public class AlipayResult {

    private AlipayType alipayType;

    private String payDetail;
    private String abTransid;
    private String abAppid;

    public AlipayType getAlipayType() {
        return alipayType;
    }

    public void setAlipayType(AlipayType alipayType) {
        this.alipayType = alipayType;
    }

    public String getPayDetail() {
        return payDetail;
    }

    public void setPayDetail(String payDetail) {
        this.payDetail = payDetail;
    }

    public String getAbTransid() {
        return abTransid;
    }

    public void setAbTransid(String abTransid) {
        this.abTransid = abTransid;
    }

    public String getAbAppid() {
        return abAppid;
    }

    public void setAbAppid(String abAppid) {
        this.abAppid = abAppid;
    }

    @Override
    public String toString() {
        // Builds a new Gson on each call. Under Gson's default settings, null fields are left out
        // of the output.
        return new Gson().toJson(this);
    }

    /**
     * Payment routes the result can name. Gson writes each one as its constant name.
     */
    public enum AlipayType {
        ALIPAY_APP,
        ALIPAY_H5,
        ALIPAY_AIBEI,
        ALIPAY_LIFE,
        ALIPAY_HUICHAO
    }
}
