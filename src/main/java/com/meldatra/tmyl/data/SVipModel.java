/*
 * Loads the super VIP price page in two page versions and asks the server for the signing state of
 * a super VIP order; every call returns the service Observable as it is.
 */
package com.meldatra.tmyl.data;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.comm.helper.ApiHelper;
import com.meldatra.tmyl.bean.request.SVipQuerySignRequest;
import com.meldatra.tmyl.bean.response.ListVipsResponse;
import com.meldatra.tmyl.bean.response.SVipQuerySignResponse;

import io.reactivex.Observable;

/**
 * The super VIP price list, and the signing state of a super VIP order.
 */
public class SVipModel extends ApiModel {
    public Observable<BaseResponse<ListVipsResponse>> getiVipPageData() {
        return api.getiVipPageData();
    }

    /**
     * The V2 page data comes back as the same ListVipsResponse as the first version.
     */
    public Observable<BaseResponse<ListVipsResponse>> getiVipV2PageData() {
        return api.getiVipV2PageData();
    }

    public Observable<BaseResponse<SVipQuerySignResponse>> querySign(SVipQuerySignRequest request) {
        // Uses ApiHelper.getApi(), where the two page calls use the inherited api field.
        return ApiHelper.getApi().querySign(request);
    }
}
