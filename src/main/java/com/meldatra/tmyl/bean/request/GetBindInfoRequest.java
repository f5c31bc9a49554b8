/*
 * Carries one WithdrawWay value, fixed at construction, with no accessor to read it back.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.WithdrawWay;

public class GetBindInfoRequest {

    private WithdrawWay withdrawWay;


    public GetBindInfoRequest(WithdrawWay withdrawWay) {
        this.withdrawWay = withdrawWay;
    }
}
