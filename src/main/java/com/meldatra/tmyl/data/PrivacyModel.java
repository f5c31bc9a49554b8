/*
 * Both calls take a PrivacyRequest and return the address as a String from the inherited api
 * service, unchanged; nothing here loads or caches the page.
 */
package com.meldatra.tmyl.data;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.bean.request.PrivacyRequest;

import io.reactivex.Observable;

/**
 * The privacy policy and user agreement addresses.
 */
public class PrivacyModel extends ApiModel {
    public Observable<BaseResponse<String>> privacy(PrivacyRequest request) {
        return api.privacy(request);
    }

    public Observable<BaseResponse<String>> agreement(PrivacyRequest request) {
        return api.agreement(request);
    }
}
