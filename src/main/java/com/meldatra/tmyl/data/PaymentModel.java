/*
 * Starts Alipay and WeChat Pay payments and posts a WeChat Pay client result. It has no list call
 * and no UnionPay call. Each method passes its argument to the same-named SAPI call and returns
 * that Observable as it is.
 */
package com.meldatra.tmyl.data;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.other.WxPayAppClientResult;
import com.meldatra.tmyl.bean.request.AlipayResult;
import com.meldatra.tmyl.bean.request.PayRequest;
import com.meldatra.tmyl.bean.request.WeixinPayResult;
import com.meldatra.tmyl.contract.PaymentContract;
import com.meldatra.tmyl.network.RetrofitProvider;

import io.reactivex.Observable;

public class PaymentModel implements PaymentContract.Model {
    /**
     * Created per instance from the RetrofitProvider instance. It is the model's only field.
     */
    private SAPI api = RetrofitProvider.getInstance().createService(SAPI.class);

    public Observable<BaseResponse<AlipayResult>> alipay(PayRequest request) {
        return api.alipay(request);
    }

    public Observable<BaseResponse<WeixinPayResult>> wxpay(PayRequest request) {
        return api.wxpay(request);
    }

    public Observable<BaseResponse<WeixinPayResult>> wxPayAppClientResult(WxPayAppClientResult request) {
        return api.wxPayAppClientResult(request);
    }
}
