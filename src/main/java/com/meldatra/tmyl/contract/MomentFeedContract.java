/*
 * Contract for a user's moment feed. The Presenter declares Observable calls to delete a moment by
 * id, fetch another user's moments from an OthersMomentRequest and block a user by uid. View2
 * takes the moment list, refresh, empty, page total and error callbacks.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.MomentBean;

import java.util.List;
import com.comm.lib.bean.BaseResponse;
import io.reactivex.Observable;
import com.meldatra.tmyl.bean.request.OthersMomentRequest;

public interface MomentFeedContract {
    interface View2 extends BaseView {

        void showMomentsRefreshing();

        void showMomentsEmpty();

        void showMoments(List<MomentBean> data, boolean loadMore);

        /**
         * Three separate error callbacks let the view tell a feed, list or like failure apart.
         */
        void showFeedError(String msg);

        void showMomentsError(String msg);

        void showLikeError(String msg);

        void setMomentPage(int total);
    }

    interface Presenter extends BaseModel {
        Observable<BaseResponse<Boolean>> deleteMoment(String id);

        Observable<BaseResponse<List<MomentBean>>> getOthersMoments(OthersMomentRequest request);

        Observable<BaseResponse<Boolean>> block(String uid);
    }

    interface Model extends BaseModel {
    }
}
