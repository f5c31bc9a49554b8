/*
 * Fetches the user's wallet with a single server call that takes no request, and returns its
 * Observable.
 */
package com.meldatra.tmyl.data;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.bean.response.WalletResponse;

import io.reactivex.Observable;

/**
 * The user's wallet.
 */
public class WalletModel extends ApiModel {
    public Observable<BaseResponse<WalletResponse>> getWallet() {
        return api.getWallet();
    }
}
