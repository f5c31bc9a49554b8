/*
 * Searches users by keyword for the search contract. It creates a SAPI service on each call,
 * passes the keyword unchanged and returns the Observable without subscribing.
 */
package com.meldatra.tmyl.data;

import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.response.SearchResponse;
import com.meldatra.tmyl.contract.SearchContract;
import com.meldatra.tmyl.network.RetrofitProvider;

import com.comm.lib.bean.BaseResponse;

import io.reactivex.Observable;

public class SearchModel implements SearchContract.Presenter {

    @Override
    public Observable<BaseResponse<SearchResponse>> searchUser(String keyword) {
        return RetrofitProvider.getInstance().createService(SAPI.class).searchUser(keyword);
    }
}
