package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.RoomListResponse;

/**
 * Contract for the blind-date room list. RoomListPresenter reports through onLoadStart,
 * onLoadFailed and onLoadSuccess; the screen versions that name these showLoading, showError and
 * onRoomListLoaded receive them through the defaults below.
 */
public interface BlinddateContract {

    interface BlinddateView extends BaseView {
        /**
         * A screen implements either the onLoad* names or the
         * showLoading/showError/onRoomListLoaded names. Overriding an onLoad* method bypasses its
         * show* counterpart. The show* defaults do nothing, so an event neither set handles is
         * dropped.
         */
        default void onLoadStart() {
            showLoading();
        }

        default void onLoadFailed(String msg) {
            showError(msg);
        }

        default void onLoadSuccess(RoomListResponse response, boolean isRefresh) {
            onRoomListLoaded(response, isRefresh);
        }

        default void showLoading() {
        }

        default void showError(String msg) {
        }

        default void onRoomListLoaded(RoomListResponse response, boolean isRefresh) {
        }
    }
}
