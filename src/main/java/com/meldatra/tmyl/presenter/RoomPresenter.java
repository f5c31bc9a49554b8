/*
 * Connects the room screens to RoomModel's network calls and to the RoomManager singleton. Each
 * model request is bound to the view's lifecycle with MainScheduler. Its result goes to one view
 * callback, and any ApiException goes to onRequestError. When the attached view is the nine-seat
 * room's view, attachView registers a RoomEvents adapter as RoomManager's listener so chat-room
 * events reach that view, and detachView unregisters it. Requests keyed by the current room read
 * the room id from RoomManager's room info, so that info must already be set before they run.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.meldatra.tmyl.bean.request.DateList3PRequest;
import com.meldatra.tmyl.bean.request.RoomRequest;
import com.meldatra.tmyl.bean.request.SingleTeamRequest;
import com.meldatra.tmyl.bean.response.PartyRoomListResponse;
import com.meldatra.tmyl.bean.response.RoomInfoResponse;
import com.meldatra.tmyl.bean.response.SingleTeamResponse;
import com.meldatra.tmyl.chatroom.ChatRoomManager;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.contract.PresenterContract;
import com.meldatra.tmyl.contract.RoomContract3;
import com.meldatra.tmyl.data.RoomModel;
import com.meldatra.tmyl.message.content.AngelEffectMsg;
import com.meldatra.tmyl.message.content.RedEnvelopeMsg;
import com.meldatra.tmyl.message.content.RoomBeAngelMessage;
import com.meldatra.tmyl.message.content.RoomBecomeGuardMessage;
import com.meldatra.tmyl.message.content.RoomGameAnimationMsg;
import com.meldatra.tmyl.message.content.RoomGameWindowChangeMsg;
import com.meldatra.tmyl.message.content.RoomInfoChangedMessage;
import com.meldatra.tmyl.message.content.RoomKtvChangeSongMessage;
import com.meldatra.tmyl.message.content.RoomLuckRedPacketMessage;
import com.meldatra.tmyl.message.content.RoomMemberCountInfoMessage;
import com.meldatra.tmyl.message.content.RoomMicPositionControlMessage;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.agora.rtc.IRtcEngineEventHandler;
import io.reactivex.disposables.Disposable;
import io.rong.imlib.model.Message;

/**
 * Presenter of the room screens: following the owner, the room's info and menu, the date list,
 * calling friends, and for the nine-seat audio room its member count and single team.
 */
public class RoomPresenter extends PresenterContract.Presenter<PresenterContract.View, RoomModel> {
    /**
     * Every date-list load reuses this one request object. Each load changes only its refresh
     * flag, so any other field keeps its value from one call to the next.
     */
    private final DateList3PRequest dateListRequest = new DateList3PRequest();
    /**
     * Non-null only while a RoomContract3.View is attached, and it is the object that detachView
     * checks against RoomManager's current listener.
     */
    private RoomEvents roomEvents;

    /**
     * The nine-seat room's view gets the room's events from RoomManager while it is attached.
     */
    @Override
    public void attachView(PresenterContract.View view) {
        super.attachView(view);
        // Views of other types get no room events, so roomEvents stays null for them.
        if (view instanceof RoomContract3.View) {
            roomEvents = new RoomEvents((RoomContract3.View) view);
            RoomManager.getInstance().setListener(roomEvents);
        }
    }

    @Override
    public void detachView() {
        // The identity check means that if another presenter has since set its own listener on the
        // shared RoomManager, detaching this one leaves that listener in place.
        if (roomEvents != null && RoomManager.getInstance().getListener() == roomEvents) {
            RoomManager.getInstance().setListener(null);
        }
        // Dropped so a later attach starts fresh and no reference to the old view is kept here.
        roomEvents = null;
        super.detachView();
    }

    @Override
    protected BaseModel createModel() {
        return new RoomModel();
    }

    /**
     * The id of the room the user is in.
     */
    protected String currentRoomId() {
        // Depends on RoomManager already holding room info; a null getRoomInfo() would throw
        // NullPointerException here.
        return RoomManager.getInstance().getRoomInfo().getId();
    }

    @Override
    public void followUser(String userId) {
        // No loading state is shown for a follow. The Boolean in the reply is not checked, so a
        // response of false still reaches onFollowSuccess.
        model.follow(userId)
                .compose(MainScheduler.bindToLifecycle(getView()))
                .subscribe(new ApiObserver<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean followed) {
                        getView().onFollowSuccess();
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().onRequestError(e.getErrorMessage());
                    }
                });
    }

    /**
     * The room menu follows the room's switch config, so the room info is fetched again and kept
     * by RoomManager.
     */
    @Override
    public void loadRoomMenu() {
        // Nothing comes back through the view here; RoomManager keeps the refreshed info. The cast
        // requires the view to implement LifecycleProvider, or a ClassCastException is thrown.
        RoomManager.getInstance().refreshRoomInfo((LifecycleProvider) getView(), null);
    }

    @Override
    public void loadRoomConfig() {
        // Same path as loadRoomMenu, so config and menu both come from one room-info refresh.
        loadRoomMenu();
    }

    @Override
    public void loadRoomDateList(String roomId, boolean refresh) {
        // Set before the request is built, so the shared request carries this call's flag.
        dateListRequest.setRefresh(refresh);
        model.getDateList(dateListRequest)
                .compose(MainScheduler.bindToLifecycle(getView()))
                .subscribe(new ApiObserver<PartyRoomListResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(PartyRoomListResponse rooms) {
                        // The same refresh flag is handed back with the list, so the view can
                        // match the result to the kind of load that asked for it.
                        getView().onPartyRoomList(rooms, refresh);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().onRequestError(e.getErrorMessage());
                    }
                });
    }

    @Override
    public void loadDateList(String roomId, boolean refresh) {
        // Delegates to loadRoomDateList, so both names share the one request object and its
        // refresh flag.
        loadRoomDateList(roomId, refresh);
    }

    /**
     * Tells the owner's friends that the room is open.
     */
    @Override
    public void callFriends() {
        // The room id is read when the call is made, so it targets whichever room RoomManager
        // holds at that moment.
        model.callFriends(new RoomRequest(currentRoomId()))
                .compose(MainScheduler.bindToLifecycle(getView()))
                .subscribe(new ApiObserver<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The only request here that reports loading start; it fires on
                        // subscription, before any reply arrives.
                        getView().onLoadingStart();
                    }

                    @Override
                    public void onNext(Boolean called) {
                        // As with follow, the Boolean value is ignored and any successful reply
                        // counts as success.
                        getView().onCallFriendsSuccess();
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().onRequestError(e.getErrorMessage());
                    }
                });
    }

    public void loadRoomInfo() {
        // Not part of the contract override set; it fetches info for the current room and passes
        // the response to showRoomInfo unchanged.
        model.getRoomInfo(new RoomRequest(currentRoomId()))
                .compose(MainScheduler.bindToLifecycle(getView()))
                .subscribe(new ApiObserver<RoomInfoResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RoomInfoResponse roomInfo) {
                        getView().showRoomInfo(roomInfo);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().onRequestError(e.getErrorMessage());
                    }
                });
    }

    /**
     * Member count of the current room; reported to the nine-seat room's view.
     */
    public void loadMemberCount() {
        model.getMemberCount(new RoomRequest(currentRoomId()))
                .compose(MainScheduler.bindToLifecycle(getView()))
                .subscribe(new ApiObserver<RoomMemberCountInfoMessage>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    // The view is cast to RoomContract3.View, so this must only be called while
                    // the nine-seat room's view is attached, or a ClassCastException is thrown.
                    @Override
                    public void onNext(RoomMemberCountInfoMessage count) {
                        ((RoomContract3.View) getView()).onMemberCountChanged(count);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().onRequestError(e.getErrorMessage());
                    }
                });
    }

    /**
     * The team of the given user (the room owner or the first seat); reported to the nine-seat
     * room's view.
     */
    public void loadSingleTeam(String ownerId) {
        // The given id goes into the request as is; which user it names is up to the caller.
        model.getSingleTeam(new SingleTeamRequest(ownerId))
                .compose(MainScheduler.bindToLifecycle(getView()))
                .subscribe(new ApiObserver<SingleTeamResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    // Same cast as loadMemberCount, with the same requirement on the attached
                    // view.
                    @Override
                    public void onNext(SingleTeamResponse team) {
                        ((RoomContract3.View) getView()).onSingleTeamLoaded(team);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().onRequestError(e.getErrorMessage());
                    }
                });
    }

    /**
     * The room's events under the names the nine-seat room's view gives them.
     */
    private static final class RoomEvents implements ChatRoomManager.Listener {
        /**
         * The singleton RoomManager holds this adapter and the adapter holds the view, which is
         * why detachView removes the registration.
         */
        private final RoomContract3.View view;

        RoomEvents(RoomContract3.View view) {
            this.view = view;
        }

        @Override
        public void onMessageEvent(Message message) {
            // Each callback below forwards on the thread RoomManager calls it on, with no switch
            // to the main thread here.
            view.onMessageEvent(message);
        }

        @Override
        public void onMessageError(Message message, String error) {
            // A failed send is reported to the view as onSendFailed, with the error text passed
            // unchanged.
            view.onSendFailed(message, error);
        }

        @Override
        public void onLuckRedPacketMessage(RoomLuckRedPacketMessage message) {
            view.onLuckRedPacket(message);
        }

        @Override
        public void onBannedByOwner() {
            // The owner's ban and kick events each map to their own view callback.
            view.onBanByOwner();
        }

        @Override
        public void onKickedByOwner() {
            view.onKickByOwner();
        }

        @Override
        public void onMemberCountMessage(RoomMemberCountInfoMessage message) {
            // Pushed member counts use the same view callback as the fetched count in
            // loadMemberCount, so the view handles both sources the same way.
            view.onMemberCountChanged(message);
        }

        @Override
        public void onRoomMicPositionControl(RoomMicPositionControlMessage message) {
            view.onMicPositionControl(message);
        }

        @Override
        public void onBecomeGuard(RoomBecomeGuardMessage message) {
            view.onBecomeGuard(message);
        }

        @Override
        public void onBeAngelMessage(RoomBeAngelMessage message) {
            view.onBeAngel(message);
        }

        @Override
        public void onRoomClosed() {
            // The view gets the close event; this adapter stays registered until detachView runs.
            view.onRoomClosed();
        }

        @Override
        public void onRoomInfoChanged(RoomInfoChangedMessage message) {
            view.onRoomInfoChanged(message);
        }

        @Override
        public void onRedEnvelopeMsg(RedEnvelopeMsg message) {
            view.onRedEnvelope(message);
        }

        @Override
        public void onGameAnimationMsg(RoomGameAnimationMsg message) {
            view.onGameAnimation(message);
        }

        @Override
        public void onGameWindowChanged(RoomGameWindowChangeMsg message) {
            view.onGameWindowChange(message);
        }

        @Override
        public void onAngelEffectMsg(AngelEffectMsg message) {
            view.onAngelEffect(message);
        }

        @Override
        public void onKtvChangeSong(RoomKtvChangeSongMessage message) {
            view.onKtvChangeSong(message);
        }

        @Override
        public void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] speakers, int totalVolume) {
            // The speaker array and the total volume are passed through unchanged, the array
            // itself with no copy made.
            view.onAudioVolumeIndication(speakers, totalVolume);
        }
    }
}
