/*
 * Fetches clan data for the user-clan contract by passing the request unchanged to the api field
 * inherited from ApiModel.
 */
package com.meldatra.tmyl.data;

import com.meldatra.tmyl.bean.request.UserClanRequest;
import com.meldatra.tmyl.bean.response.UserClanResponse;
import com.meldatra.tmyl.contract.UserClanContract;

import com.comm.lib.bean.BaseResponse;

import io.reactivex.Observable;

public class UserClanModel extends ApiModel implements UserClanContract.Presenter {
    @Override
    public Observable<BaseResponse<UserClanResponse>> userClan(UserClanRequest userClanRequest) {
        return api.userClan(userClanRequest);
    }
}
