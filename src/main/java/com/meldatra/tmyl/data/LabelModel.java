/*
 * Makes two argument-free lookups through ApiHelper.getApi(), looked up on each call; the
 * inherited api field is not used, and each list comes back unchanged inside its BaseResponse with
 * no caching here.
 */
package com.meldatra.tmyl.data;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.comm.helper.ApiHelper;
import com.meldatra.tmyl.bean.other.LabelBean;
import com.meldatra.tmyl.bean.other.ProfessionBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * Label and profession choices for the profile, served by ApiHelper's service.
 */
public class LabelModel extends ApiModel {
    public Observable<BaseResponse<List<LabelBean>>> getLabels() {
        return ApiHelper.getApi().getLabels();
    }

    public Observable<BaseResponse<List<ProfessionBean>>> getProfessions() {
        return ApiHelper.getApi().getProfessions();
    }
}
