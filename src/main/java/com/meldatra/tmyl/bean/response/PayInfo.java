/*
 * Holds the payment platform type and one result object for each platform. Nothing here checks
 * that the result that is set matches payPlatformType, so a reader picks the result by the
 * platform value. toString renders the object as JSON.
 */
package com.meldatra.tmyl.bean.response;

import com.google.gson.Gson;
import com.meldatra.tmyl.bean.request.AlipayResult;
import com.meldatra.tmyl.bean.request.WeixinPayResult;

/**
 * 支付响应的支付信息
 */
public class PayInfo
{
    /**
     * 支付平台类型
     */
    public enum PayPlatformType
    {
        ALIPAY,     // 支付宝支付
        WEIXIN;     // 微信支付
    }



    /**
     * 支付平台类型
     */
    private PayPlatformType payPlatformType;

    /**
     * 微信支付结果
     */
    private WeixinPayResult weixinPayResult;

    /**
     * 支付宝支付结果
     */
    private AlipayResult alipayResult;




    public PayPlatformType getPayPlatformType()
    {
        return payPlatformType;
    }

    /**
     * Setting the type does not clear the other platform's result, so an earlier result is kept
     * when the type changes.
     */
    public void setPayPlatformType(PayPlatformType payPlatformType)
    {
        this.payPlatformType = payPlatformType;
    }

    public WeixinPayResult getWeixinPayResult()
    {
        return weixinPayResult;
    }

    public void setWeixinPayResult(WeixinPayResult weixinPayResult)
    {
        this.weixinPayResult = weixinPayResult;
    }

    public AlipayResult getAlipayResult()
    {
        return alipayResult;
    }

    public void setAlipayResult(AlipayResult alipayResult)
    {
        this.alipayResult = alipayResult;
    }

    /**
     * Serializes this object with Gson.bu for output, so both result objects show in the text.
     */
    @Override
    public String toString()
    {
        // Builds a new Gson instance on each call and writes the fields of this object, with the
        // enum written as its constant name.
        return new Gson().toJson(this);
    }
}
