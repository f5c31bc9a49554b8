/*
 * Makes four independent calls on the inherited api service, each returning its Observable
 * unchanged; the code-send, code-check and login steps are not chained here, so any order between
 * them is kept by the caller.
 */
package com.meldatra.tmyl.data;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.bean.request.LoginMobileRequest;
import com.meldatra.tmyl.bean.request.SmsCodeRequest;
import com.meldatra.tmyl.bean.request.VerifySmsCodeRequest;
import com.meldatra.tmyl.bean.response.UserInfoBean;

import io.reactivex.Observable;

/**
 * Phone login: SMS and voice codes, code check and the login itself.
 */
public class LoginModel extends ApiModel {
    public Observable<BaseResponse<Boolean>> getSmsCode(SmsCodeRequest request) {
        return api.getSmsCode(request);
    }

    /**
     * Takes the same SmsCodeRequest as getSmsCode but calls getVmsCode.
     */
    public Observable<BaseResponse<Boolean>> getVmsCode(SmsCodeRequest request) {
        return api.getVmsCode(request);
    }

    /**
     * The check answers with a String rather than a Boolean.
     */
    public Observable<BaseResponse<String>> verifySmsCode(VerifySmsCodeRequest request) {
        return api.verifySmsCode(request);
    }

    public Observable<BaseResponse<UserInfoBean>> loginMobile(LoginMobileRequest request) {
        return api.loginMobile(request);
    }
}
