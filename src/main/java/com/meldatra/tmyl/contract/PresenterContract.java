package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.PartyRoomListResponse;
import com.meldatra.tmyl.bean.response.RoomInfoResponse;

/**
 * Contract of the room screens (audio and video room bases) and their presenters.
 */
public interface PresenterContract {

    /**
     * The room screens' presenter type. It is a class, as the screens hand it on where a
     * BasePresenter is expected.
     */
    abstract class Presenter<V extends View, M> extends BasePresenter<V, M> {
        public abstract void followUser(String userId);

        public abstract void loadRoomMenu();

        public abstract void loadRoomConfig();

        public abstract void loadRoomDateList(String roomId, boolean refresh);

        public abstract void loadDateList(String roomId, boolean refresh);

        public abstract void callFriends();
    }

    /**
     * What the room presenters report. The audio room names these onPartyRoomList, showRoomInfo,
     * onLoadingStart and onRequestError; the video room names them onPartyRoomListLoaded,
     * onRoomInfo, onShowWaiting and onOperateFailed, and gets them through the defaults. Both
     * rooms take onCallFriendsSuccess under that one name.
     */
    interface View extends BaseView {
        default void onFollowSuccess() {
        }

        default void onPartyRoomList(PartyRoomListResponse response, boolean refresh) {
            onPartyRoomListLoaded(response, refresh);
        }

        default void onPartyRoomListLoaded(PartyRoomListResponse response, boolean refresh) {
        }

        default void showRoomInfo(RoomInfoResponse roomInfo) {
            onRoomInfo(roomInfo);
        }

        default void onRoomInfo(RoomInfoResponse roomInfo) {
        }

        default void onLoadingStart() {
            onShowWaiting();
        }

        default void onShowWaiting() {
        }

        default void onRequestError(String msg) {
            onOperateFailed(msg);
        }

        default void onOperateFailed(String msg) {
        }

        default void onCallFriendsSuccess() {
        }
    }
}
