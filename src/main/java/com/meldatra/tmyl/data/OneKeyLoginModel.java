/*
 * Forwards the caller's BaseRequest to getMobileOneKey on the inherited api service and returns
 * the user-info Observable unchanged, like LoginModel.loginMobile.
 */
package com.meldatra.tmyl.data;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.bean.request.BaseRequest;
import com.meldatra.tmyl.bean.response.UserInfoBean;

import io.reactivex.Observable;

/**
 * Carrier one-key login.
 */
public class OneKeyLoginModel extends ApiModel {
    public Observable<BaseResponse<UserInfoBean>> getMobileOneKey(BaseRequest request) {
        return api.getMobileOneKey(request);
    }
}
