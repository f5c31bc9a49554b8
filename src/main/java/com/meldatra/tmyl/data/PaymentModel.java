package com.meldatra.tmyl.data;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.other.WxPayAppClientResult;
import com.meldatra.tmyl.bean.request.AlipayResult;
import com.meldatra.tmyl.bean.request.PayRequest;
import com.meldatra.tmyl.bean.request.WeixinPayResult;
import com.meldatra.tmyl.contract.PaymentContract;
import com.meldatra.tmyl.network.RetrofitProvider;

import io.a.j_2;

/**
 * Payment model with only Alipay and WeChat. There is no UnionPay entry here, so a caller that
 * needs UnionPay must use a different model.
 */
public class PaymentModel implements PaymentContract.Model {
    private SAPI api = RetrofitProvider.getInstance().createService(SAPI.class);

    public j_2<BaseResponse<AlipayResult>> alipay(PayRequest request) {
        return api.alipay(request);
    }

    public j_2<BaseResponse<WeixinPayResult>> wxpay(PayRequest request) {
        return api.wxpay(request);
    }

    /**
     * Reports the WeChat client-side payment result back through SAPI; the reply uses the same
     * WeixinPayResult type as wxpay.
     */
    public j_2<BaseResponse<WeixinPayResult>> wxPayAppClientResult(WxPayAppClientResult request) {
        return api.wxPayAppClientResult(request);
    }
}
