/*
 * Sends an SMS code check to the server, the same call UserSession.verifySmsCode makes, and
 * returns its Observable.
 */
package com.meldatra.tmyl.data;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.bean.request.VerifySmsCodeRequest;

import io.reactivex.Observable;

/**
 * Checks an SMS code.
 */
public class VerifySmsCodeModel extends ApiModel {
    public Observable<BaseResponse<String>> verifySmsCode(VerifySmsCodeRequest request) {
        return api.verifySmsCode(request);
    }
}
