/*
 * Forwards two requests to the api inherited from ApiModel and returns each Observable
 * unsubscribed, so the caller chooses threads, subscribes and handles errors. anchorVerifyStep3 is
 * the override that PersonalSettingContract.Presenter requires.
 */
package com.meldatra.tmyl.data;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.bean.request.AnchorVerifyRequest;
import com.meldatra.tmyl.contract.PersonalSettingContract;
import com.meldatra.tmyl.bean.response.OssToken;

import io.reactivex.Observable;

public class AnchorVerifyModel extends ApiModel implements PersonalSettingContract.Presenter {


    @Override
    public Observable<BaseResponse<Boolean>> anchorVerifyStep3(AnchorVerifyRequest request) {
        return api.anchorVerifyStep3(request);
    }

    public Observable<BaseResponse<OssToken>> getOssToken() {
        return api.getOssToken();
    }
}
