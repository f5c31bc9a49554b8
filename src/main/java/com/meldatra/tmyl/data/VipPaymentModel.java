/*
 * Loads the VIP page data and starts payments by Alipay, WeChat Pay or UnionPay, and posts a
 * WeChat Pay client result. Each method hands its argument to the same-named SAPI call and returns
 * that Observable as it is, with subscription and errors handled by the caller.
 */
package com.meldatra.tmyl.data;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.other.WxPayAppClientResult;
import com.meldatra.tmyl.bean.request.AlipayResult;
import com.meldatra.tmyl.bean.request.PayRequest;
import com.meldatra.tmyl.bean.request.WeixinPayResult;
import com.meldatra.tmyl.bean.response.ListVipsResponse;
import com.meldatra.tmyl.bean.response.UnionPayResult;
import com.meldatra.tmyl.contract.VipPayContract;
import com.meldatra.tmyl.network.RetrofitProvider;

import io.reactivex.Observable;

public class VipPaymentModel implements VipPayContract.Model {
    /**
     * Created once per model instance from the RetrofitProvider instance.
     */
    private SAPI api = RetrofitProvider.getInstance().createService(SAPI.class);

    /**
     * Takes no request object, unlike the payment calls, and returns the list as a
     * ListVipsResponse.
     */
    public Observable<BaseResponse<ListVipsResponse>> getiVipPageData() {
        return api.getiVipPageData();
    }

    public Observable<BaseResponse<AlipayResult>> alipay(PayRequest request) {
        return api.alipay(request);
    }

    public Observable<BaseResponse<WeixinPayResult>> wxpay(PayRequest request) {
        return api.wxpay(request);
    }

    public Observable<BaseResponse<WeixinPayResult>> wxPayAppClientResult(WxPayAppClientResult request) {
        return api.wxPayAppClientResult(request);
    }

    public Observable<BaseResponse<UnionPayResult>> unionpay(PayRequest request) {
        return api.unionpay(request);
    }
}
