/*
 * Splits another user's home page into a Model, a View and a Presenter. Each Model call returns an
 * RxJava Observable of a BaseResponse wrapping the server's result. The view has start, success
 * and error callbacks for detail, follow, greet and accost, only success and error for block, and
 * none for voiceSignatureLike. The Presenter covers detail, block, greet and accost; follow and
 * voiceSignatureLike appear only on the Model.
 */
package com.meldatra.tmyl.contract;

import android.view.View;

import com.comm.lib.bean.BaseResponse;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.request.AccostRequest;
import com.meldatra.tmyl.bean.request.GreetRequest;
import com.meldatra.tmyl.bean.request.VoiceSignatureLikeRequest;
import com.meldatra.tmyl.bean.response.UserDetailResponse;
import com.meldatra.tmyl.bean.vo.GreetVO;

import io.reactivex.Observable;

/**
 * Contract for another user's home page: detail, follow, block, greet and accost.
 */
public interface PersonHomeContract {

    interface Model extends BaseModel {
        Observable<BaseResponse<UserDetailResponse>> getUserDetail(String targetUid);

        Observable<BaseResponse<Boolean>> follow(String targetUid);

        Observable<BaseResponse<Boolean>> block(String targetUid);

        Observable<BaseResponse<Integer>> voiceSignatureLike(VoiceSignatureLikeRequest voiceSignatureLikeRequest);

        Observable<BaseResponse<GreetVO>> getGreet(GreetRequest greetRequest);

        Observable<BaseResponse<Boolean>> getAccostFemale(AccostRequest accostRequest);
    }

    interface PersonHomeView extends BaseView {
        void onLoadUserDetailStart();

        void onLoadUserDetailSuccess(UserDetailResponse response);

        void onLoadUserDetailError(String msg);

        void followStart(View view);

        void onFollowSuccess(View view, Boolean isMove);

        void onFollowError(View view, String msg);

        void onBlockSuccess();

        void onBlockError(String msg);

        void onGreetStart();

        void onGreetSuccess(GreetVO greetVO);

        void onGreetError(String msg);

        void onAccostStart();

        /**
         * onAccostSuccess takes a primitive boolean while onFollowSuccess takes a boxed Boolean,
         * so only the follow result can be null.
         */
        void onAccostSuccess(boolean isMove);

        void onAccostError(String msg);
    }

    interface Presenter {
        void loadUserDetail(String userId);

        void block(String userId);

        void greet(GreetRequest greetRequest);

        void accost(AccostRequest accostRequest);
    }
}
