/*
 * Backs the personal media screen with pass-through server calls: adding and deleting photos, the
 * OSS token, sending and checking SMS codes, the real-person check, the anchor application state
 * and the user info. No state is kept; each method returns the service Observable for the caller
 * to subscribe to and adds no scheduler of its own.
 */
package com.meldatra.tmyl.data;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.bean.request.MediaKeyRequest;
import com.meldatra.tmyl.bean.request.RealPersonRequest;
import com.meldatra.tmyl.bean.request.SmsCodeRequest;
import com.meldatra.tmyl.bean.request.VerifySmsCodeRequest;
import com.meldatra.tmyl.bean.response.ApplyAnchorResponse;
import com.meldatra.tmyl.bean.response.OssToken;
import com.meldatra.tmyl.bean.response.PersonalMediaResponse;
import com.meldatra.tmyl.bean.response.RealPersonVerResponse;
import com.meldatra.tmyl.bean.response.UserInfoBean;

import io.reactivex.Observable;

/**
 * Model of the personal media screen: photos, OSS token, SMS check, real-person check and anchor
 * state.
 */
public class UserSession extends ApiModel {
    /**
     * Both photo calls take a MediaKeyRequest and answer with a PersonalMediaResponse.
     */
    public Observable<BaseResponse<PersonalMediaResponse>> photosDelete(MediaKeyRequest request) {
        return api.photosDelete(request);
    }

    public Observable<BaseResponse<PersonalMediaResponse>> photosAdd(MediaKeyRequest request) {
        return api.photosAdd(request);
    }

    public Observable<BaseResponse<ApplyAnchorResponse>> getApplyAnchorVerify() {
        return api.getApplyAnchorVerify();
    }

    public Observable<BaseResponse<RealPersonVerResponse>> getCheckVer(RealPersonRequest request) {
        return api.getCheckVer(request);
    }

    public Observable<BaseResponse<UserInfoBean>> getUserInfo() {
        return api.getUserInfo();
    }

    /**
     * getSmsCode answers with a Boolean, and verifySmsCode below answers with a String.
     */
    public Observable<BaseResponse<Boolean>> getSmsCode(SmsCodeRequest request) {
        return api.getSmsCode(request);
    }

    public Observable<BaseResponse<String>> verifySmsCode(VerifySmsCodeRequest request) {
        return api.verifySmsCode(request);
    }

    public Observable<BaseResponse<OssToken>> getOssToken() {
        return api.getOssToken();
    }
}
