/*
 * Contract for the gift ranking list. The Presenter fetches a GiftRankResponse for a
 * GiftRankRequest as an Observable of BaseResponse, and View2 shows it with a boolean, an empty
 * state or an error message.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.GiftRankResponse;
import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.bean.request.GiftRankRequest;
import io.reactivex.Observable;

public interface GiftRankContract {

    interface Model extends BaseModel {}

    interface View2 extends BaseView {
        void showGiftRank(GiftRankResponse response, boolean inited);
        void showRankEmpty();
        void showRankError(String msg);
    }

    interface Presenter extends BaseModel {
        Observable<BaseResponse<GiftRankResponse>> getGiftRank(GiftRankRequest request);
    }

}
