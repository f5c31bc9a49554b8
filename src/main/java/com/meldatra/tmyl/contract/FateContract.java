package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.ListHomeWithFilterResponse;
import com.meldatra.tmyl.bean.response.ListHomeWithFilterResponseV3;

/**
 * Contract for the "fate" user grid. The V2 screen loads the filtered home list
 * (showLoading/onLoadError/showFateList), the V3 screen the v3 fate list (onLoadFate*). Each
 * screen implements its own set; start and failure of the v3 load fall back to the V2 names.
 */
public interface FateContract {

    interface View extends BaseView {
        default void showLoading() {
        }

        default void onLoadError(String msg) {
        }

        default void showFateList(ListHomeWithFilterResponse response, boolean isRefresh) {
        }

        /**
         * The v3 start and failure calls forward to showLoading and onLoadError. A V3 screen that
         * overrides only the V2 names still shows both states.
         */
        default void onLoadFateStart() {
            showLoading();
        }

        default void onLoadFateFailed(String err) {
            onLoadError(err);
        }

        /**
         * This call has no forward, as the v3 result has its own type. A screen must override it
         * to show anything.
         */
        default void onLoadFateSuccess(ListHomeWithFilterResponseV3 bean, boolean isRefresh) {
        }
    }
}
