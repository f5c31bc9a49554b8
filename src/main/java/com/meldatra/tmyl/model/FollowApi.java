package com.meldatra.tmyl.model;

import com.comm.lib.bean.BaseResponse;

import io.reactivex.Observable;

/**
 * A model that can follow a user.
 */
public interface FollowApi {
    /**
     * Emits the server's follow result for the user with this id.
     */
    Observable<BaseResponse<Boolean>> follow(String userId);
}
