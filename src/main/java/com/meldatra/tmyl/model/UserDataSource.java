package com.meldatra.tmyl.model;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.bean.response.UserInfoBean;

import io.reactivex.Observable;

/**
 * A model that serves the current user's profile.
 */
public interface UserDataSource {
    /**
     * The profile arrives wrapped in the server's BaseResponse envelope.
     */
    Observable<BaseResponse<UserInfoBean>> getUserInfo();
}
