/*
 * Only showRecommendList and onAccostResult must be implemented, and every other call has a
 * default. Three of the defaults forward to a second name and the rest do nothing, so a screen
 * overrides whichever name it uses.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.TvWallNewsRecordsResponse;
import com.meldatra.tmyl.bean.vo.HundredResponseVO;
import com.meldatra.tmyl.bean.vo.RecommendListResponse;

/**
 * Contract for the recommended users list. RecommendPresenter reports through the V8 screen's
 * names; the V9 screen's names (showLoading, onLoadFailed, showWaitingDialog, onStrikeUpFailed)
 * get the same reports through the defaults.
 */
public interface RecommendContract {

    interface View extends BaseView {
        void showRecommendList(RecommendListResponse recommendListResponse, boolean refresh);

        /**
         * Carries whether the accost succeeded, together with the list position it concerned.
         */
        void onAccostResult(boolean success, int position);

        /**
         * If a screen overrides this name, the forward is lost and onLoadFailed is no longer
         * reached from here.
         */
        default void showListError(String message) {
            onLoadFailed(message);
        }

        default void onLoadFailed(String message) {
        }

        default void showWaiting() {
            showWaitingDialog();
        }

        default void showWaitingDialog() {
        }

        default void showAccostError(String message) {
            onStrikeUpFailed(message);
        }

        default void onStrikeUpFailed(String message) {
        }

        default void showLoading() {
        }

        /**
         * The remaining defaults are no-ops, so a screen without a match view, news flipper or
         * header games need not implement them.
         */
        default void showMatchView() {
        }

        default void showNewsFlipper(TvWallNewsRecordsResponse response) {
        }

        default void showRequestError(String message) {
        }

        default void showHundredResponse(HundredResponseVO hundredResponseVO, boolean needShow) {
        }

        default void onHeaderGameClick(int headPos, int gamePos) {
        }
    }
}
