/*
 * Callbacks the audio room list presenter uses to tell its screen that loading began, to deliver a
 * page of rooms with its refresh flag, or to pass an error message.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.RoomListResponse;

/**
 * Contract for the audio room list screen.
 */
public interface AudioRoomListContract {
    interface AudioRoomListView extends BaseView {
        void onLoading();

        void showRoomList(boolean isRefresh, RoomListResponse userResponse);

        void onError(String e);
    }
}
