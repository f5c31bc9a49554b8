/*
 * Both lists take a PropRequest and go through ApiHelper.getApi(), looked up on each call, rather
 * than the inherited api field; each answer is a PageResponse of PropVO returned unchanged.
 */
package com.meldatra.tmyl.data;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.comm.helper.ApiHelper;
import com.meldatra.tmyl.bean.request.PropRequest;
import com.meldatra.tmyl.bean.response.PageResponse;
import com.meldatra.tmyl.bean.response.PropVO;

import io.reactivex.Observable;

/**
 * Props: the user's own and the mall's, both served by ApiHelper's service.
 */
public class PropsModel extends ApiModel {
    public Observable<BaseResponse<PageResponse<PropVO>>> getMyProps(PropRequest request) {
        return ApiHelper.getApi().getMyProps(request);
    }

    public Observable<BaseResponse<PageResponse<PropVO>>> getMallProps(PropRequest request) {
        return ApiHelper.getApi().getMallProps(request);
    }
}
