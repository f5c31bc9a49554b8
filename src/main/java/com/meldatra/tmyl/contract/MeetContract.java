package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.MeetModelBean;

import java.util.List;

/**
 * Contract for the swipe-card "meet" screen. MeetPresenter reports through showLoadingState and
 * showLoadFailed; the screen version that names these showLoading and showError gets them through
 * the defaults.
 */
public interface MeetContract {

    interface MeetView extends BaseView {
        default void showLoadingState() {
            showLoading();
        }

        default void showLoadFailed(String error) {
            showError(error);
        }

        /**
         * Both are no-ops. A screen that overrides neither shows nothing for loading or failure
         * reports.
         */
        default void showLoading() {
        }

        default void showError(String error) {
        }

        /**
         * This has no default, so every meet screen must implement it.
         */
        void showMeetList(List<MeetModelBean> dataList);
    }
}
