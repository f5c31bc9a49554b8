package com.meldatra.tmyl.model;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.BanRoomSpeakRequest;
import com.meldatra.tmyl.bean.request.ChangeGenderRequest;
import com.meldatra.tmyl.bean.request.InvitationUserJoinRoomRequest;
import com.meldatra.tmyl.bean.request.JoinOrLeftTeamRequest;
import com.meldatra.tmyl.bean.request.RealPersonRequest;
import com.meldatra.tmyl.bean.request.V2SendGiftRequest;
import com.meldatra.tmyl.bean.response.ChangeGenderResponse;
import com.meldatra.tmyl.bean.vo.GiftVO;
import com.meldatra.tmyl.callback.RequestCallback;
import com.meldatra.tmyl.callback.RequestCallback2;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.chatroom.callback.RoomCallback;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.comm.helper.ApiHelper;
import com.meldatra.tmyl.data.AuthStatusManager;
import com.meldatra.tmyl.listener.RealPersonListener;
import com.meldatra.tmyl.manager.CustomerServiceManager;
import com.meldatra.tmyl.network.RetrofitProvider;
import com.meldatra.tmyl.view.widget.dialog.ChoosePartyModeDialog;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * The user actions that screens start from buttons: room moderation, following, inviting,
 * sending gifts, the real-person check, the team and the room mode. Where AuthStatusManager
 * already does the job it is handed on there.
 */
public class AuthNavigator {
    /**
     * Created eagerly when the class loads, together with the shared SAPI service below.
     */
    private static final AuthNavigator INSTANCE = new AuthNavigator();

    /**
     * One service instance serves every call made through this class.
     */
    private final SAPI api = RetrofitProvider.getInstance().createService(SAPI.class);

    public static AuthNavigator getInstance() {
        return INSTANCE;
    }

    public void banRoomSpeak(BanRoomSpeakRequest request, ApiObserver<? super Boolean> observer) {
        api.banRoomSpeak(request).compose(MainScheduler.<Boolean>applySchedulers()).subscribe(observer);
    }

    public void changeGender(String roomId, String userId, ApiObserver<? super ChangeGenderResponse> observer) {
        api.changeGender(new ChangeGenderRequest(roomId, userId)).compose(MainScheduler.<ChangeGenderResponse>applySchedulers()).subscribe(observer);
    }

    /**
     * Joins (join true) or leaves the team of the room owner.
     */
    public void toggleJoinTeam(String ownerId, boolean join, ApiObserver<? super Boolean> observer) {
        JoinOrLeftTeamRequest request = new JoinOrLeftTeamRequest();
        request.setOwner(ownerId);
        request.setJoin(join);
        api.joinOrLeftTeam(request).compose(MainScheduler.<Boolean>applySchedulers()).subscribe(observer);
    }

    /**
     * Invites a user (or, with no user, the family) to the family and the room the user is in.
     */
    public void invite(String userId, String familyId, ApiObserver<? super Object> observer) {
        InvitationUserJoinRoomRequest request = new InvitationUserJoinRoomRequest();
        request.setInvitationUserId(userId);
        request.setFamilyId(familyId);
        // The room id is sent only while the user is in a room. Otherwise the request goes without
        // one.
        if (RoomManager.getInstance().isInRoom()) {
            request.setRoomId(RoomManager.getInstance().getRoomInfo().getId());
        }
        ApiHelper.getApi().invitationUserJoinRoom(request).compose(MainScheduler.applySchedulers()).subscribe(observer);
    }

    public void follow(Object owner, boolean fromRoom, String userId, RoomCallback<Boolean> callback) {
        // The callback hears onStart before the request is subscribed, so it always precedes
        // onSuccess or onError.
        callback.onStart();
        api.follow(userId).compose(MainScheduler.<Boolean>applySchedulers()).subscribe(new ApiObserver<Boolean>() {
            @Override
            public void onNext(Boolean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(ApiException e) {
                // Only the error message reaches the callback. The ApiException itself is dropped.
                callback.onError(e.getErrorMessage());
            }
        });
    }

    public void submitRealPerson(RealPersonRequest request, RequestCallback2 callback) {
        AuthStatusManager.getInstance().verifyRealPerson(request, new RealPersonListener() {
            @Override
            public void onStart() {
                callback.onRequestStart();
            }

            @Override
            public void onSuccess(Boolean passed) {
                // A null result counts as not passed.
                callback.onRequestSuccess(Boolean.TRUE.equals(passed));
            }

            @Override
            public void onFail(String msg) {
                callback.onRequestFail(msg);
            }
        });
    }

    /**
     * Sends count of a gift to each user (in the room, when a room id is given); the callback
     * hears once, after all have been sent or the first has failed.
     */
    public void sendGift(Activity activity, boolean fromBackpack, GiftVO gift, int count, List<String> userIds,
                         String roomId, String groupId, String entry, RequestCallback<Object> callback) {
        // One request per user, all built before any is sent. With an empty userIds the list is
        // empty and the send succeeds with an empty result list.
        List<Observable<Boolean>> sends = new ArrayList<>();
        for (String uid : userIds) {
            V2SendGiftRequest request = new V2SendGiftRequest();
            request.setGid(gift.getId());
            request.setNum(count);
            request.setUid(uid);
            request.setRoomId(roomId);
            request.setFromBackpack(fromBackpack);
            sends.add(api.presentGiftV2(request).compose(MainScheduler.<Boolean>applySchedulers()));
        }
        // onStart runs after the requests are built but before the first one is subscribed.
        callback.onStart();
        // concat subscribes to each send only after the previous one completes. Gifts therefore go
        // one at a time in userIds order, and the first error stops the rest: later users get
        // nothing. toList gathers all results for one onSuccess.
        Observable.concat(sends).toList().subscribe(results -> refreshWalletThen(() -> callback.onSuccess(results)),
                e -> callback.onError(told(e)));
    }

    /** The user's wallet (coins) as the server has it after a send, then the next step. */
    private static void refreshWalletThen(Runnable next) {
        // next runs whether the reload succeeds or fails, so a failed reload never turns a
        // completed send into an error.
        UserManager.getInstance().loadUserInfo(null, new RequestCallback<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean user) {
                next.run();
            }

            @Override
            public void onError(String msg) {
                next.run();
            }
        });
    }

    /** A refused send (too few coins, ...) is told to the user. */
    private static String told(Throwable e) {
        // ApiException carries the server's message. For other errors, such as network failures,
        // getMessage may be null.
        String message = e instanceof ApiException ? ((ApiException) e).getErrorMessage() : e.getMessage();
        // The toast is shown before onError runs, so callers should not show the same message
        // again.
        UiHelper.getToaster().showText(UiHelper.getContext(), message);
        return message;
    }

    /**
     * Sends every gift of the backpack list, each in its count, to the users.
     */
    public void sendBackpackGifts(Activity activity, boolean fromBackpack, List<GiftVO> gifts, List<String> userIds,
                                  String roomId, View view, RoomCallback<Object> callback) {
        List<Observable<Boolean>> sends = new ArrayList<>();
        for (GiftVO gift : gifts) {
            for (String uid : userIds) {
                V2SendGiftRequest request = new V2SendGiftRequest();
                request.setGid(gift.getId());
                // A gift with no count is sent once.
                request.setNum(gift.getCount() == null ? 1 : gift.getCount());
                request.setUid(uid);
                request.setRoomId(roomId);
                request.setFromBackpack(fromBackpack);
                // Sends are ordered gift by gift, then user by user. For example, 2 gifts and 3
                // users make 6 sends: gift 1 to each user, then gift 2 to each user.
                sends.add(api.presentGiftV2(request).compose(MainScheduler.<Boolean>applySchedulers()));
            }
        }
        // The view stays disabled for the whole sequence so a second tap cannot queue another
        // round of sends.
        if (view != null) {
            view.setEnabled(false);
        }
        callback.onStart();
        Observable.concat(sends).toList().subscribe(results -> {
            if (view != null) {
                // The view is re-enabled on both paths before the callback runs.
                view.setEnabled(true);
            }
            refreshWalletThen(() -> callback.onSuccess(results));
        }, e -> {
            if (view != null) {
                view.setEnabled(true);
            }
            callback.onError(told(e));
        });
    }

    public void contactService(Activity activity, boolean fromMine) {
        CustomerServiceManager.Holder.getInstance().openChat(activity);
    }

    public void openCustomerService(Activity activity, boolean fromMine) {
        CustomerServiceManager.Holder.getInstance().openChat(activity);
    }

    /**
     * For users who may go live: the popup to pick a party mode and open a room.
     */
    public void showAuthDialog(Activity activity, FragmentManager fragmentManager, RequestCallback createListener) {
        ChoosePartyModeDialog dialog = new ChoosePartyModeDialog();
        dialog.setCreateListener(createListener);
        // The tag lets the FragmentManager find this dialog again.
        dialog.show(fragmentManager, "choose_party_mode");
    }

    /**
     * Switching to the locked mode with a guest on the seat: the guest is asked to agree first.
     */
    public void handleWithGuest(Context context) {
        AuthStatusManager.getInstance().inviteModeTransfer(context);
    }

    /**
     * Switching to the locked mode with no guest: the switch is made at once.
     */
    public void handleWithoutGuest(Context context) {
        AuthStatusManager.getInstance().executeModeTransfer(context);
    }
}
