/*
 * Declares the blind date room list's callbacks: loading, a failure message, or a page of rooms
 * that is flagged as a refresh or not.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.RoomListResponse;

/**
 * Contract for the v2 blinddate screen.
 */
public interface V2BlinddateContract {
    interface IView extends BaseView {
        void onRoomListLoading();

        void onRoomListFailed(String s);

        void onRoomListLoaded(RoomListResponse response, boolean isRefresh);
    }
}
