/*
 * Wraps the greeting endpoints: list, save and delete use the inherited api field, changePhrase
 * goes through ApiHelper.getApi(), and getOssToken fetches an upload token from the inherited api
 * too. No state is held, and each Observable is returned unchanged.
 */
package com.meldatra.tmyl.data;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.comm.helper.ApiHelper;
import com.meldatra.tmyl.bean.request.ChangePhraseRequest;
import com.meldatra.tmyl.bean.request.GreetMessageRequest;
import com.meldatra.tmyl.bean.response.ChangePhraseResponse;
import com.meldatra.tmyl.bean.response.GreetMessageVO;
import com.meldatra.tmyl.bean.response.OssToken;

import io.reactivex.Observable;

/**
 * The user's greeting messages: list, save, delete, and a random phrase (served by ApiHelper's
 * service).
 */
public class GreetMessageModel extends ApiModel {
    public Observable<BaseResponse<GreetMessageVO>> getGreetMessages() {
        return api.getGreetMessages();
    }

    /**
     * Forwards to getSaveGreetMessage; save and delete take the same GreetMessageRequest type.
     */
    public Observable<BaseResponse<Boolean>> saveGreetMessage(GreetMessageRequest request) {
        return api.getSaveGreetMessage(request);
    }

    public Observable<BaseResponse<Boolean>> deleteGreetMessage(GreetMessageRequest request) {
        return api.getDeleteGreetMessage(request);
    }

    public Observable<BaseResponse<ChangePhraseResponse>> changePhrase(ChangePhraseRequest request) {
        return ApiHelper.getApi().changePhrase(request);
    }

    /**
     * Same call as RoomCoverModel.getOssToken.
     */
    public Observable<BaseResponse<OssToken>> getOssToken() {
        return api.getOssToken();
    }
}
