package com.meldatra.tmyl.data;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.bean.response.ViewPersonalCenterResponse;
import com.meldatra.tmyl.model.UserDataSource;

import io.reactivex.Observable;

/**
 * The current user's info and the personal center view. As a UserDataSource it is also the
 * model that the mine screens reach through MinePresenter.
 */
public class UserInfoModel extends ApiModel implements UserDataSource {
    /**
     * Passed straight to the inherited api with no scheduler or mapping, so the caller picks the
     * threads and handles errors.
     */
    public Observable<BaseResponse<UserInfoBean>> getUserInfo() {
        return super.api.getUserInfo();
    }

    /**
     * Like getUserInfo, it takes no request object.
     */
    public Observable<BaseResponse<ViewPersonalCenterResponse>> getViewPersonalCenter() {
        return super.api.getViewPersonalCenter();
    }
}
