/*
 * Contract for a user's clan. The Presenter fetches a UserClanResponse for a UserClanRequest as an
 * Observable of BaseResponse, and View2 shows it, an empty state or an error message.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.UserClanResponse;
import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.bean.request.UserClanRequest;
import io.reactivex.Observable;

public interface UserClanContract {
    interface Model extends BaseModel {}

    interface View2 extends BaseView{
        void showUserClan(UserClanResponse resp);
        void showClanEmpty();
        void showClanError(String msg);
    }

    interface Presenter extends BaseModel {
        Observable<BaseResponse<UserClanResponse>> userClan(UserClanRequest userClanRequest);
    }
}
