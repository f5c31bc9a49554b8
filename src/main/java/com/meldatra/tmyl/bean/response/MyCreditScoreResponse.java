/*
 * A page of CreditScoreVO entries inherited from PageResponse, plus a credit score and a
 * description that have getters only.
 */
package com.meldatra.tmyl.bean.response;

public class MyCreditScoreResponse extends PageResponse<CreditScoreVO> {

    private int creditScore;
    private String desc;

    public int getCreditScore() {
        return creditScore;
    }

    public String getDesc() {
        return desc;
    }
}
