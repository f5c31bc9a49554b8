/*
 * Contract for the voice price scope. The Model loads the scope and updates the voice price, and
 * View2 shows a PriceScopeResponse, start, success and empty states, and general or range errors.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.PriceScopeResponse;

public interface PriceScopeContract {
    interface Model extends BaseModel {
        void loadVoicePriceScope();

        /**
         * Both parameters are boxed Integer, so null can be passed; an implementation that unboxes
         * one would then throw.
         */
        void updateVoicePrice2(Integer price, Integer priceFollower);
    }

    interface View2 extends BaseView {
        void showPriceScope(PriceScopeResponse resp);

        void showScopeStart();

        void showScopeSuccess();

        void showScopeEmpty();

        void showScopeError(String msg);

        void showScopeRangeError(String msg);
    }

    interface Presenter extends BaseModel {
    }
}
