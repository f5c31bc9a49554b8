package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.WithdrawWay;

import java.io.Serializable;

/**
 * Binds the account that withdrawals go to: the way (Alipay or bank card), the account and the
 * holder's real name.
 */
public class BindWithdrawInfoRequest implements Serializable {
    private WithdrawWay withdrawWay;
    private String account;
    private String name;

    /**
     * All three values are fixed here. With no setters, a different binding needs a new request.
     */
    public BindWithdrawInfoRequest(WithdrawWay withdrawWay, String account, String name) {
        this.withdrawWay = withdrawWay;
        this.account = account;
        this.name = name;
    }
}
