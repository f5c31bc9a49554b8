package com.meldatra.tmyl.contract;

import com.meldatra.tmyl.bean.other.MicVO;
import com.meldatra.tmyl.bean.response.LiveEndInfoResponse;

/**
 * Contract of the three-person video room: what VideoP3Presenter reports besides the room
 * presenters' common results.
 */
public interface RoomContract {

    /**
     * Also receives every PresenterContract.View call besides the ones below.
     */
    interface RoomViewCallback extends PresenterContract.View {
        /**
         * The summary of the live the user was in before this room.
         */
        void onLiveEndInfo(LiveEndInfoResponse data);

        /**
         * The user cannot pay for the next minute of the call.
         */
        void onPriceCostError(String message);

        /**
         * The guest on the third mic has been on long enough for their profile card.
         */
        void onShowProfileCard(MicVO micVO);


        /**
         * Carries no data, only that the party state changed.
         */
        void onPartyStateChanged();
    }
}
