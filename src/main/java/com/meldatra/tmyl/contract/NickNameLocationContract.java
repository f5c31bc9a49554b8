/*
 * Contract for picking a nickname and location at registration. The Presenter declares the same
 * getRandomNickName and saveReg signatures as FaceVerifyContract. View2 shows the nickname, a
 * location as country code, city name and coordinates, search progress and errors.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.RandomNickNameBean;
import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.bean.emums.Gender;
import io.reactivex.Observable;
import com.meldatra.tmyl.bean.request.SaveRegRequest;
import com.meldatra.tmyl.bean.response.UserInfoBean;

public interface NickNameLocationContract {
    interface Model extends BaseModel {}

    interface View2 extends BaseView {

        void showRandomNickName(RandomNickNameBean randomNickName);

        /**
         * The coordinates are two doubles, latitude then longitude, after the two strings, so
         * swapped coordinate arguments still compile.
         */
        void showLocation(String countryCode, String cityName, double latitude, double longitude);

        void showSearchStart();

        void showSearchEmpty();

        void hideSearch();

        void showNickNameError(String msg);

        void showLocationError(String msg);
    }

    interface Presenter extends BaseModel {
        Observable<BaseResponse<RandomNickNameBean>> getRandomNickName(Gender gender);

        Observable<BaseResponse<UserInfoBean>> saveReg(SaveRegRequest request);
    }
}
