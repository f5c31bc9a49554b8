/*
 * Declares the live screen's view: room top data or a load error, and advertising data whose
 * failure callback carries no message.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.RoomTopResponse;
import com.meldatra.tmyl.bean.vo.AdvertisingVO;

/**
 * Contract for the live screen.
 */
public interface LiveContract {
    interface LiveView extends BaseView {
        void showLoadError(String errorMessage);

        void onRoomTopLoaded(RoomTopResponse response);

        void onAdvertisingLoaded(AdvertisingVO advertisingVO);

        void onAdvertisingFailed();
    }
}
