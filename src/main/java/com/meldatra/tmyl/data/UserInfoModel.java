package com.meldatra.tmyl.data;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.bean.response.ViewPersonalCenterResponse;

import io.reactivex.Observable;

/**
 * The current user's info and the personal center view.
 */
public class UserInfoModel extends ApiModel {
    public Observable<BaseResponse<UserInfoBean>> getUserInfo() {
        return api.getUserInfo();
    }

    public Observable<BaseResponse<ViewPersonalCenterResponse>> getViewPersonalCenter() {
        return api.getViewPersonalCenter();
    }
}
