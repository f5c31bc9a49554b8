package com.meldatra.tmyl.data;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.bean.request.RemarkRequest;

import io.reactivex.Observable;

/**
 * Saves the remark name of a chat partner.
 */
public class RemarkModel extends ApiModel {
    /**
     * The request is passed on unchanged, and the answer is a Boolean.
     */
    public Observable<BaseResponse<Boolean>> saveRemark(RemarkRequest request) {
        return api.saveRemark(request);
    }
}
