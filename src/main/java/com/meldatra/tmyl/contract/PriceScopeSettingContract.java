/*
 * Contract for the video price scope. The Model loads the scope and updates the video price, and
 * View2 shows the same PriceScopeResponse type as PriceScopeContract, with loading, empty and
 * range-error states.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.PriceScopeResponse;

public interface PriceScopeSettingContract {
    interface Model extends BaseModel {
        void loadVideoPriceScope();

        /**
         * Takes a primitive int, so a null price cannot be passed here, unlike the Integer
         * parameters of the voice variant.
         */
        void updateVideoPrice2(int videoPrice);
    }

    interface View2 extends BaseView {
        void showPriceLoading();

        void hidePriceLoading();

        void showPriceEmpty();

        void showPriceScopeDetail(PriceScopeResponse resp);

        void showPriceError(String msg);

        void showRangeError(String msg);
    }

    interface Presenter extends BaseModel {
    }

}
