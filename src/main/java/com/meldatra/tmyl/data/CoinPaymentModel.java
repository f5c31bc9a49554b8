/*
 * Fetches the purchasable coin list and starts payments by Alipay, WeChat Pay or UnionPay, and
 * posts a WeChat Pay client result. Each method hands its request object to the same-named call on
 * an SAPI service and returns that Observable as it is. Threading, lifecycle binding and error
 * handling are left to the caller.
 */
package com.meldatra.tmyl.data;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.other.WxPayAppClientResult;
import com.meldatra.tmyl.bean.request.AlipayResult;
import com.meldatra.tmyl.bean.request.ListCoinsRequest;
import com.meldatra.tmyl.bean.request.PayRequest;
import com.meldatra.tmyl.bean.request.WeixinPayResult;
import com.meldatra.tmyl.bean.response.ListCoinsResponse;
import com.meldatra.tmyl.bean.response.UnionPayResult;
import com.meldatra.tmyl.contract.PayContract;
import com.meldatra.tmyl.network.RetrofitProvider;

import io.reactivex.Observable;

public class CoinPaymentModel implements PayContract.Model {
    /**
     * Built when the model is constructed, from whatever RetrofitProvider.getInstance() returns.
     * Each instance makes its own SAPI service and holds no other state.
     */
    private SAPI api = RetrofitProvider.getInstance().createService(SAPI.class);

    public Observable<BaseResponse<ListCoinsResponse>> getCoinsList(ListCoinsRequest baseRequest) {
        return api.getCoinsList(baseRequest);
    }

    public Observable<BaseResponse<AlipayResult>> alipay(PayRequest request) {
        return api.alipay(request);
    }

    public Observable<BaseResponse<WeixinPayResult>> wxpay(PayRequest request) {
        return api.wxpay(request);
    }

    /**
     * Takes a WxPayAppClientResult and returns a response typed with the same WeixinPayResult that
     * wxpay returns.
     */
    public Observable<BaseResponse<WeixinPayResult>> wxPayAppClientResult(WxPayAppClientResult request) {
        return api.wxPayAppClientResult(request);
    }

    public Observable<BaseResponse<UnionPayResult>> unionpay(PayRequest request) {
        return api.unionpay(request);
    }
}
