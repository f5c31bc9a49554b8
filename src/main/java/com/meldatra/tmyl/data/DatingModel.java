/*
 * Forwards the list request and the apply request to the inherited api service and returns each
 * Observable as is; the list arrives as a plain List of DatingBean, not a paged wrapper.
 */
package com.meldatra.tmyl.data;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.bean.request.DatingApplyRequest;
import com.meldatra.tmyl.bean.request.DatingRequest;
import com.meldatra.tmyl.bean.response.DatingBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * The dating list, and applying for one.
 */
public class DatingModel extends ApiModel {
    public Observable<BaseResponse<List<DatingBean>>> getDatingList(DatingRequest request) {
        return api.getDatingList(request);
    }

    public Observable<BaseResponse<Boolean>> datingApply(DatingApplyRequest request) {
        return api.datingApply(request);
    }
}
