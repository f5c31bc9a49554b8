package com.meldatra.tmyl.bean.other;

import java.io.Serializable;

/**
 * Write-only serializable record of a WeChat Pay order for the app client: order id, package name
 * and signature, prepay id and trade type. It has setters but no getters, so only serialization
 * reads its fields.
 */
public class WxPayAppClientResult implements Serializable {
    private String orderId;
    private String pkgName;
    private String pkgSign;
    private String prepayId;
    private String tradeType;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public void setPkgSign(String pkgSign) {
        this.pkgSign = pkgSign;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }
}
