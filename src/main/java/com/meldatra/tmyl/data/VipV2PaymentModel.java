/*
 * Loads a second VIP page's data and starts Alipay or WeChat Pay payments, and posts a WeChat Pay
 * client result. It has no UnionPay call. Each method returns the SAPI Observable as it is.
 */
package com.meldatra.tmyl.data;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.other.WxPayAppClientResult;
import com.meldatra.tmyl.bean.request.AlipayResult;
import com.meldatra.tmyl.bean.request.PayRequest;
import com.meldatra.tmyl.bean.request.WeixinPayResult;
import com.meldatra.tmyl.bean.response.ListVipsResponse;
import com.meldatra.tmyl.contract.VipV2PayContract;
import com.meldatra.tmyl.network.RetrofitProvider;

import io.reactivex.Observable;

public class VipV2PaymentModel implements VipV2PayContract.Model {
    private SAPI api = RetrofitProvider.getInstance().createService(SAPI.class);

    /**
     * Has the same name and return type as VipPaymentModel's page-data method, but calls the
     * service's getiVipV2PageData endpoint.
     */
    public Observable<BaseResponse<ListVipsResponse>> getiVipPageData() {
        return api.getiVipV2PageData();
    }

    public Observable<BaseResponse<WeixinPayResult>> wxPayAppClientResult(WxPayAppClientResult request) {
        return api.wxPayAppClientResult(request);
    }

    public Observable<BaseResponse<AlipayResult>> alipay(PayRequest request) {
        return api.alipay(request);
    }

    public Observable<BaseResponse<WeixinPayResult>> wxpay(PayRequest request) {
        return api.wxpay(request);
    }
}
