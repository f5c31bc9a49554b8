package com.meldatra.tmyl.data;

import com.comm.lib.bean.BaseResponse;

import io.reactivex.Observable;

/**
 * The progress of the user's verification.
 */
public class VerifyProgressModel extends ApiModel {
    /**
     * The progress comes back as a bare Integer inside the BaseResponse.
     */
    public Observable<BaseResponse<Integer>> verifyProgress() {
        return api.verifyProgress();
    }
}
