/*
 * A process-wide singleton that turns server calls into void methods. Each method builds a request
 * bean, passes the Retrofit Observable through a MainScheduler transformer, and subscribes either
 * the caller's ApiObserver or an inline observer. The inline observers drive a loading dialog, a
 * toast, a clickable view or a listener. Because every public method returns void, a request can
 * be cancelled only through the Disposable handed to a caller-supplied observer, and the inline
 * observers ignore theirs. Config loading retries with a fixed delay, then stores the result and
 * starts image and resource work from it. The methods near the end are aliases that delegate to
 * the methods above them.
 */
package com.meldatra.tmyl.data;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.comm.lib.app.AppManager;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.comm.lib.storage.SharedPrefsHelper;
import com.comm.lib.util.MainThreadPoster;
import com.log.util.LogUtil;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.db.FriendEntity;
import com.meldatra.tmyl.bean.emums.AddEntry;
import com.meldatra.tmyl.bean.emums.InviteHandle;
import com.meldatra.tmyl.bean.emums.MsgSwitchType;
import com.meldatra.tmyl.bean.emums.RoomMode;
import com.meldatra.tmyl.bean.emums.ShareEntry;
import com.meldatra.tmyl.bean.other.MicVO;
import com.meldatra.tmyl.bean.request.BanRoomSpeakRequest;
import com.meldatra.tmyl.bean.request.BaseRequest;
import com.meldatra.tmyl.bean.request.BeAngelRequest;
import com.meldatra.tmyl.bean.request.ChangeGenderRequest;
import com.meldatra.tmyl.bean.request.DateInviteRequest;
import com.meldatra.tmyl.bean.request.ExecuteModeTransferRequest;
import com.meldatra.tmyl.bean.request.GiveLuckRedPacketRequest;
import com.meldatra.tmyl.bean.request.HandleGuestInviteRequest;
import com.meldatra.tmyl.bean.request.HandleModeTransferRequest;
import com.meldatra.tmyl.bean.request.InviteModeTransferRequest;
import com.meldatra.tmyl.bean.request.JoinOrLeftTeamRequest;
import com.meldatra.tmyl.bean.request.MarkRequest;
import com.meldatra.tmyl.bean.request.MobileOneKeyVerRequest;
import com.meldatra.tmyl.bean.request.MsgSwitchRequest;
import com.meldatra.tmyl.bean.request.RealPersonRequest;
import com.meldatra.tmyl.bean.request.RoseRankRequest;
import com.meldatra.tmyl.bean.request.SendRoomMsgRequest;
import com.meldatra.tmyl.bean.request.V2SendGiftRequest;
import com.meldatra.tmyl.bean.response.BeforeSendCheckRequest;
import com.meldatra.tmyl.bean.response.BeforeSendCheckResponse;
import com.meldatra.tmyl.bean.response.ChangeGenderResponse;
import com.meldatra.tmyl.bean.response.FriendIdListResponse;
import com.meldatra.tmyl.bean.response.GetRoomTypesResponse;
import com.meldatra.tmyl.bean.response.GiveLuckRedPacketResponse;
import com.meldatra.tmyl.bean.response.InviteShareResponse;
import com.meldatra.tmyl.bean.response.OneKeyMatchResponse;
import com.meldatra.tmyl.bean.response.RoomInfoResponse;
import com.meldatra.tmyl.bean.response.RoseRankResponse;
import com.meldatra.tmyl.bean.response.UpdateBean;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.bean.vo.AvatarAuthenticationStatusVO;
import com.meldatra.tmyl.bean.vo.GiftVO;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.comm.ActionCallback;
import com.meldatra.tmyl.comm.Logger;
import com.meldatra.tmyl.comm.DatabaseManager;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.comm.ResourceUpdater;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.comm.WhiteList;
import com.meldatra.tmyl.hybrid.ActivityRouter;
import com.meldatra.tmyl.callback.AuthStatusListener;
import com.meldatra.tmyl.listener.RealPersonListener;
import com.meldatra.tmyl.message.content.MsgType;
import com.meldatra.tmyl.network.RetrofitProvider;
import com.meldatra.tmyl.view.widget.dialog.SendGiftDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AuthStatusManager {

    /**
     * Assigned once in the constructor and reused by every request method except inviteDate, which
     * builds its own service on each call.
     */
    private SAPI api;

    /**
     * The constructor is public, so instances besides the singleton can be created, and each one
     * asks RetrofitProvider for its own SAPI service.
     */
    public AuthStatusManager() {
        api = RetrofitProvider.getInstance().createService(SAPI.class);
    }

    /**
     * This is the holder idiom. The JVM initialises this nested class once, on the first
     * getInstance call, so INSTANCE is created lazily and exactly once even when callers arrive
     * concurrently.
     */
    private static class SingletonHolder {
        private final static AuthStatusManager INSTANCE = new AuthStatusManager();
    }

    public static AuthStatusManager getInstance() {
        return AuthStatusManager.SingletonHolder.INSTANCE;
    }


    /**
     * Subscribes the caller's observer directly, so onSubscribe, the UserInfoBean and any
     * ApiException all reach the caller. Like most methods here it uses applyScheduler(null). The
     * one-key match calls, openFeedback, sendGift and joinOrLeaveTeam use applyDefault instead.
     */
    public void fetchUserInfo(ApiObserver<UserInfoBean> callback) {
        api.getUserInfo()
                .compose(MainScheduler.applyScheduler(null))
                .subscribe(callback);
    }

    /**
     * Nothing in this class records whether a match is in progress, so pairing this call with
     * cancelOneKeyMatch is left to the caller.
     */
    public void oneKeyMatch(ApiObserver<OneKeyMatchResponse> callback) {
        api.oneKeyMatch()
                .compose(MainScheduler.applyDefault())
                .subscribe(callback);
    }

    public void cancelOneKeyMatch(ApiObserver<Boolean> callback) {
        api.cancelOneKeyMatch()
                .compose(MainScheduler.applyDefault())
                .subscribe(callback);
    }

    /**
     * The loading dialog is built before the request, shown from onSubscribe and dismissed on both
     * outcomes. The string the server returns is passed to ActivityRouter.openBrowser as the URL,
     * under the contact-service title. A failure only shows the error message as a toast.
     */
    public void openFeedback(Context context) {
        final Dialog loading = UiHelper.getInstance().showLoading(context, context.getString(R.string.waitting));

        api.getFeedBackUrl()
                .compose(MainScheduler.applyDefault())
                .subscribe(new ApiObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // onSubscribe fires as soon as subscribe is called, before any response
                        // arrives, so the dialog stays up for the whole request.
                        loading.show();
                    }

                    @Override
                    public void onNext(String response) {
                        loading.dismiss();
                        ActivityRouter.openBrowser(context, context.getString(R.string.contact_service), response, true);
                    }

                    @Override
                    public void onError(ApiException ex) {
                        loading.dismiss();
                        UiHelper.getToast().showToast(context, ex.getErrorMessage());
                    }
                });
    }

    /**
     * The callback receives the server's Boolean, and no local state records the new switch value.
     */
    public void setMsgSwitch(MsgSwitchType msgSwitchType, ApiObserver<Boolean> callback) {
        MsgSwitchRequest request = new MsgSwitchRequest(msgSwitchType);
        api.msgSwitch(request)
                .compose(MainScheduler.applyScheduler(null))
                .subscribe(callback);
    }

    /**
     * The Disposable returned by subscribe is discarded, which is why CheckResult is suppressed:
     * once started, the request and its retries cannot be cancelled. On success, cacheConfig
     * stores the list. After the last retry fails, doOnError prints the stack trace and the empty
     * error consumer absorbs the error, so RxJava does not raise OnErrorNotImplementedException
     * through its global error handler.
     */
    @SuppressLint("CheckResult")
    public void loadConfig() {
        api.getConfig(new BaseRequest())
                .compose(MainScheduler.applyScheduler(null))
                // retry up to maxRetries times, waiting retryDelayMs between attempts
                .retryWhen(new Function<Observable<Throwable>, ObservableSource<?>>() {

                    // These counters belong to the Function object created for this loadConfig
                    // call, so each call gets its own budget of three retries.
                    private int maxRetries = 3;
                    private int retryDelayMs = 15000;
                    private int retryCount = 0;

                    @Override
                    public ObservableSource<?> apply(Observable<Throwable> throwableObservable) throws Exception {
                        // Each upstream error is mapped here. When the returned timer emits,
                        // retryWhen resubscribes to getConfig; when Observable.error is returned,
                        // the whole chain terminates with that throwable.
                        return throwableObservable.flatMap(throwable -> {
                            // Pre-increment: failures 1, 2 and 3 take this branch (3 waits of
                            // 15000 ms, 45000 ms at most); the fourth failure takes the
                            // Observable.error branch with that throwable.
                            if (++retryCount <= maxRetries) {
                                LogUtil.e("getConfig error, it will try after " + retryDelayMs + " millisecond, retry count " + retryCount);
                                // The timer emits a single value after the delay, and that
                                // emission, not its value, triggers the resubscription.
                                return Observable.timer(retryDelayMs, TimeUnit.MILLISECONDS);
                            }
                            return Observable.error(throwable);
                        });
                    }
                })
                .doOnError(AuthStatusManager::printError)
                .subscribe(AuthStatusManager::cacheConfig, throwable -> { });

    }

    /**
     * 打印错误
     */
    private static void printError(Throwable t) throws Exception {
        // Reached only after the retries are spent, because doOnError sits after retryWhen;
        // earlier failures show up only in the retry log line.
        t.printStackTrace();
    }

    /**
     * saveConfigs runs first, so the three getValue lookups below read from the config store this
     * response has just updated. The firstRechargeProduct value goes to the blur-background
     * loader, and the resource value goes to ResourceUpdater.
     */
    private static void cacheConfig(final List response) throws Exception {
        DatabaseManager.getInstance().getConfigEntityManager().saveConfigs(response);
        // Runs on every successful load, including those started by refresh and refreshStatus, so
        // this add is repeated each time.
        WhiteList.ids.add(DatabaseManager.getInstance().getConfigEntityManager().getValue("customerServiceId"));
        ImageLoader.loadBlurBackground(DatabaseManager.getInstance().getConfigEntityManager().getValue("firstRechargeProduct"));
        ResourceUpdater.getInstance().checkAndDownload(DatabaseManager.getInstance().getConfigEntityManager().getValue("resource"));
    }


    /**
     * Only a response with hasNewVersion set opens the update dialog, which appears over whatever
     * activity AppManager reports as current when the response arrives. A failure is only logged.
     */
    public void checkVersion() {
        api.checkVersion(new BaseRequest())
                .compose(MainScheduler.applyScheduler(null))
                .subscribe(new ApiObserver<UpdateBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(UpdateBean response) {
                        showUpdate(response);
                    }

                    @Override
                    public void onError(ApiException e) {
                        LogUtil.e(e.getErrorMessage());
                    }

                    private void showUpdate(UpdateBean updateBean) {
                        if (updateBean.isHasNewVersion()) {
                            UiHelper.getDialogManager().showUpdateDialog(AppManager.getInstance().currentActivity(), updateBean, null);
                        }
                    }
                });
    }

    /**
     * Errors are dropped silently. A null response or a null list returns early and stores
     * nothing, while an empty list still reaches saveFriends with zero entities.
     */
    public void loadFriendIds() {
        api.friendIdList()
                .compose(MainScheduler.applyScheduler(null))
                .subscribe(new ApiObserver<FriendIdListResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(FriendIdListResponse response) {
                        saveFriends(response);
                    }

                    @Override
                    public void onError(ApiException e) {
                    }

                    private void saveFriends(FriendIdListResponse response) {
                        if (response == null || response.getList() == null) return;
                        List<FriendEntity> list = new ArrayList<>();
                        // Each id string becomes one FriendEntity, kept in the server's order.
                        for (String s : response.getList()) {
                            list.add(new FriendEntity(s));
                        }
                        DatabaseManager.getInstance().getFriendEntityManager().saveFriends(list);
                    }
                });
    }

    /**
     * Sends one unit (num 1) with gid left null to toUid, and entryId is used as the room id. The
     * view is made unclickable in onSubscribe so taps on it are blocked while the request runs.
     * Both onNext and onError make it clickable again.
     */
    public void sendGift(final Context context, String toUid, String entryId, final View view) {
        V2SendGiftRequest request = new V2SendGiftRequest();
        request.setGid(null);
        request.setNum(1);
        request.setUid(toUid);
        request.setRoomId(entryId);
        api.presentGiftV2(request)
                .compose(MainScheduler.applyDefault())
                .subscribe(new ApiObserver<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.setClickable(false);
                    }

                    @Override
                    public void onNext(Boolean response) {
                        handleResult(response);
                    }

                    @Override
                    public void onError(ApiException e) {
                        view.setClickable(true);
                        UiHelper.getToast().showToast(context, e.getErrorMessage());
                    }

                    // The Boolean is not checked: any onNext value, false included, shows the
                    // success toast.
                    private void handleResult(Boolean result) {
                        view.setClickable(true);
                        UiHelper.getToast().showToast(context, R.string.gift_give_success);
                    }
                });
    }

    /**
     * Only a FragmentActivity supplies the support FragmentManager the dialog needs. For any other
     * Activity the call does nothing, and the listener is never called.
     */
    public void showSendGiftDialog(Activity context, final String toUid, final String entry, List<MicVO> pickList, AddEntry addEntry, SendGiftDialog.SendGiftListener listener) {
        if (context instanceof FragmentActivity) {
            FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
            // The lambda routes every send through notifyGiftSent, so the per-gift flag is written
            // before the caller's listener runs.
            UiHelper.getDialogManager().showSendGiftDialog(fm, toUid, entry, pickList, addEntry, (gid, vo) -> notifyGiftSent(listener, gid, vo));
        }
    }

    /**
     * Writes true under a key built from the current user's id and the gift id. For example, user
     * 42 sending gift g7 writes sp.sendgift_42-g7. It then notifies the listener if one was given.
     * getCurrentUser() is dereferenced without a check, so a current user must exist.
     */
    private static void notifyGiftSent(SendGiftDialog.SendGiftListener listener, String gid, GiftVO vo) {
        SharedPrefsHelper.getInstance().put("sp.sendgift_" + UserManager.getInstance().getCurrentUser().getId() + "-" + gid, true);
        if (listener != null) {
            listener.onSendSucc(gid, vo);
        }
    }

    /**
     * Branches on the current user's host flag. A host sends a date invite through inviteDate with
     * an inline observer that only shows toasts, so handle and the caller's callback are ignored.
     * Anyone else answers the invite with handle's value and entry as the room id, and the
     * caller's callback receives the result.
     */
    public void handleInvite(final Context context, final String entry, final InviteHandle handle, final String targetUid, ApiObserver callback) {
        if (UserManager.getInstance().getCurrentUser().isHost()) {
            inviteDate(entry, targetUid, new ApiObserver<Boolean>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(Boolean response) {
                    handleResult(response);
                }

                @Override
                public void onError(ApiException e) {
                    UiHelper.getToast().showToast(context, e.getErrorMessage());
                }

                // The Boolean is not checked; any onNext value shows the invite-success toast.
                private void handleResult(Boolean aBoolean) {
                    UiHelper.getToast().showToast(context, R.string.invite_success);
                }
            });
        } else {
            HandleGuestInviteRequest request = new HandleGuestInviteRequest();
            request.setUid(targetUid);
            request.setRoomId(entry);
            request.setInviteHandle(handle.getValue());
            api.guestInviteDate(request)
                    .compose(MainScheduler.applyScheduler(null))
                    .subscribe(callback);
        }
    }

    /**
     * Builds a fresh SAPI service from RetrofitProvider on every call instead of reusing the api
     * field. The Boolean result goes straight to the callback.
     */
    public void inviteDate(String roomId, String targetUid, ApiObserver<Boolean> callback) {
        DateInviteRequest request = new DateInviteRequest();
        request.setRoomId(roomId);
        request.setTargetUid(targetUid);
        RetrofitProvider.getInstance().createService(SAPI.class).dateInvite(request)
                .compose(MainScheduler.applyScheduler(null))
                .subscribe(callback);
    }

    /**
     * roomOwner fills the request's room id and rankUid fills its uid, while refresh is passed
     * through unchanged.
     */
    public void getRoseRank(String roomOwner, String rankUid, boolean refresh, ApiObserver<RoseRankResponse> callback) {
        RoseRankRequest request = new RoseRankRequest();
        request.setRoomId(roomOwner);
        request.setUid(rankUid);
        request.setRefresh(refresh);
        api.getRoseRank(request)
                .compose(MainScheduler.applyScheduler(null))
                .subscribe(callback);
    }

    /**
     * Same mapping as getRoseRank: roomOwner becomes the room id and toUid the uid.
     */
    public void beAngel(String roomOwner, String toUid, ApiObserver<Boolean> callback) {
        BeAngelRequest request = new BeAngelRequest();
        request.setRoomId(roomOwner);
        request.setUid(toUid);
        api.beAngel(request)
                .compose(MainScheduler.applyScheduler(null))
                .subscribe(callback);
    }

    public void inviteSuccess(ApiObserver<Boolean> callback) {
        api.inviteSuccess()
                .compose(MainScheduler.applyScheduler(null))
                .subscribe(callback);
    }

    public void getRoomTypes(ApiObserver<GetRoomTypesResponse> callback) {
        api.getRoomTypes()
                .compose(MainScheduler.applyScheduler(null))
                .subscribe(callback);
    }

    /**
     * Takes the callback first and the request second, the reverse of the argument order used
     * elsewhere in this class.
     */
    public void getMarkView(ApiObserver<Boolean> callback, MarkRequest markRequest) {
        api.getMarkView(markRequest)
                .compose(MainScheduler.applyScheduler(null))
                .subscribe(callback);
    }

    /**
     * sendChatMessage further down delegates here unchanged.
     */
    public void sendRoomMsg(String roomId, String content, ApiObserver<Boolean> callback) {
        SendRoomMsgRequest request = new SendRoomMsgRequest();
        request.setRoomId(roomId);
        request.setContent(content);
        api.sendRoomMsg(request)
                .compose(MainScheduler.applyScheduler(null))
                .subscribe(callback);
    }

    /**
     * One endpoint covers both directions: action goes to setJoin and teamUid to setOwner.
     */
    public void joinOrLeaveTeam(String teamUid, boolean action, ApiObserver<Boolean> callback) {
        JoinOrLeftTeamRequest request = new JoinOrLeftTeamRequest();
        request.setOwner(teamUid);
        request.setJoin(action);
        api.joinOrLeftTeam(request)
                .compose(MainScheduler.applyDefault())
                .subscribe(callback);
    }

    /**
     * The room id is read from RoomManager at call time, so getRoomInfo() must be non-null when
     * this runs. The mode is fixed to LOCK_3P, and agree is sent as the accept flag. The dialog is
     * shown in onSubscribe and dismissed on both outcomes, and any Boolean result shows the
     * operate-success toast.
     */
    public void handleModeTransfer(final Context context, boolean agree) {

        final Dialog loading = UiHelper.getInstance().showLoading(context, context.getString(R.string.waitting));
        HandleModeTransferRequest request = new HandleModeTransferRequest();
        request.setAccept(agree);
        request.setRoomId(RoomManager.getInstance().getRoomInfo().getId());
        request.setMode(RoomMode.LOCK_3P);
        api.handleModeTransfer(request)
                .compose(MainScheduler.applyScheduler(null))
                .subscribe(new ApiObserver<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        loading.show();
                    }

                    @Override
                    public void onNext(Boolean response) {
                        handleResult(response);
                    }

                    @Override
                    public void onError(ApiException e) {
                        loading.dismiss();
                        UiHelper.getToast().showToast(context, e.getErrorMessage());
                    }

                    private void handleResult(Boolean aBoolean) {
                        loading.dismiss();
                        UiHelper.getToast().showToast(context, R.string.operate_success);
                    }
                });
    }

    /**
     * Requests LOCK_3P for the current room, which is read from RoomManager the same way as in
     * handleModeTransfer. On success, whatever the Boolean, a confirm dialog tells the user to
     * wait for the guest's agreement. Errors are shown as toasts on UiHelper.getTopActivity()
     * rather than on context.
     */
    public void inviteModeTransfer(final Context context) {
        final Dialog loading = UiHelper.getInstance().showLoading(context, context.getString(R.string.waitting));
        InviteModeTransferRequest request = new InviteModeTransferRequest();
        request.setRoomId(RoomManager.getInstance().getRoomInfo().getId());
        request.setMode(RoomMode.LOCK_3P);
        api.inviteModeTransfer(request)
                .compose(MainScheduler.applyScheduler(null))
                .subscribe(new ApiObserver<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        loading.show();
                    }

                    @Override
                    public void onNext(Boolean response) {
                        handleResult(response);
                    }

                    @Override
                    public void onError(ApiException e) {
                        loading.dismiss();
                        UiHelper.getToast().showToast(UiHelper.getTopActivity(), e.getErrorMessage());
                    }

                    private void handleResult(Boolean aBoolean) {
                        loading.dismiss();
                        UiHelper.getDialogManager().showConfirmStyledDialog(context, "", context.getString(R.string.hint_wait_guest_agree), null, context.getString(R.string.i_know), 0, R.color.color_00CEBF, null, null);
                    }
                });


    }

    /**
     * Called by onTransferAccepted, and again fixed to LOCK_3P for the current room. The returned
     * RoomInfoResponse is not applied anywhere here; the method only shows a success toast on the
     * top activity. The context parameter is not read.
     */
    public void executeModeTransfer(final Context context) {
        ExecuteModeTransferRequest request = new ExecuteModeTransferRequest();
        request.setRoomId(RoomManager.getInstance().getRoomInfo().getId());
        request.setMode(RoomMode.LOCK_3P);
        api.executeModeTransfer(request)
                .compose(MainScheduler.applyScheduler(null))
                .subscribe(new ApiObserver<RoomInfoResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RoomInfoResponse response) {
                        showSuccess(response);
                    }

                    @Override
                    public void onError(ApiException e) {
                        UiHelper.getToast().showToast(UiHelper.getTopActivity(), e.getErrorMessage());
                    }

                    private void showSuccess(RoomInfoResponse response) {
                        UiHelper.getToast().showToast(UiHelper.getTopActivity(), R.string.hint_trans_roommode_succ);
                    }
                });
    }

    /**
     * The caller builds the request; this method only schedules and subscribes it.
     */
    public void banRoomSpeak(BanRoomSpeakRequest request, ApiObserver<Boolean> response) {
        api.banRoomSpeak(request)
                .compose(MainScheduler.applyScheduler(null))
                .subscribe(response);
    }

    /**
     * uid and avatar are passed to the ChangeGenderRequest constructor in that order.
     */
    public void changeGender(String uid, String avatar, ApiObserver<ChangeGenderResponse> callback) {
        api.changeGender(new ChangeGenderRequest(uid, avatar))
                .compose(MainScheduler.applyScheduler(null))
                .subscribe(callback);
    }

    public void giveLuckRedPacket(GiveLuckRedPacketRequest request, ApiObserver<GiveLuckRedPacketResponse> callback) {
        api.giveLuckRedPacket(request)
                .compose(MainScheduler.applyScheduler(null))
                .subscribe(callback);
    }

    /**
     * The raw Observable lets either share endpoint be chosen at runtime. Only INVITE_FRIEND and
     * MY_TEAM send a request. Any other entry is logged and returns without touching the callback,
     * so that caller gets no onSubscribe, no result and no error. A null entry throws
     * NullPointerException at the switch.
     */
    public void getInviteShareInfo(ShareEntry entry, ApiObserver<InviteShareResponse> callback) {
        Observable observable;
        switch (entry) {
            case INVITE_FRIEND:
                observable = api.getInviteFriendShareInfo();
                break;
            case MY_TEAM:
                observable = api.getTeamShareInfo();
                break;
            default:
                Logger.e("share entry error:" + entry);
                return;
        }
        // This is an unchecked call: both endpoints are subscribed with the InviteShareResponse
        // observer.
        observable.compose(MainScheduler.applyScheduler(null))
                .subscribe(callback);
    }

    /**
     * Adapts the Boolean endpoint to RealPersonListener: onStart at subscription, onSuccess with
     * the server's Boolean (false included), and onFail with the error message. verifyAvatar and
     * checkAvatarCert follow the same pattern.
     */
    public void verifyRealPerson(RealPersonRequest request, RealPersonListener listener) {
        api.getRealPersonCer(request)
                .compose(MainScheduler.applyScheduler(null))
                .subscribe(new ApiObserver<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        listener.onStart();
                    }

                    @Override
                    public void onNext(Boolean response) {
                        handleResult(response);
                    }

                    @Override
                    public void onError(ApiException e) {
                        listener.onFail(e.getErrorMessage());
                    }

                    private void handleResult(Boolean response) {
                        listener.onSuccess(response);
                    }
                });
    }

    /**
     * path is sent in the request's token field.
     */
    public void verifyAvatar(String path, RealPersonListener listener) {
        RealPersonRequest request = new RealPersonRequest();
        request.setToken(path);
        api.getAvatarCer2(request)
                .compose(MainScheduler.applyScheduler(null))
                .subscribe(new ApiObserver<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        listener.onStart();
                    }

                    @Override
                    public void onNext(Boolean response) {
                        handleResult(response);
                    }

                    @Override
                    public void onError(ApiException e) {
                        listener.onFail(e.getErrorMessage());
                    }

                    private void handleResult(Boolean response) {
                        listener.onSuccess(response);
                    }
                });
    }

    /**
     * Sends an empty BaseRequest, and the listener sees the same onStart, onSuccess and onFail
     * sequence as in verifyRealPerson.
     */
    public void checkAvatarCert(RealPersonListener listener) {
        api.getAvatarCerCheck(new BaseRequest())
                .compose(MainScheduler.applyScheduler(null))
                .subscribe(new ApiObserver<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        listener.onStart();
                    }

                    @Override
                    public void onNext(Boolean response) {
                        handleResult(response);
                    }

                    @Override
                    public void onError(ApiException e) {
                        listener.onFail(e.getErrorMessage());
                    }

                    private void handleResult(Boolean response) {
                        listener.onSuccess(response);
                    }
                });
    }

    /**
     * Posts the work to MainThreadPoster's handler, so the dialog is created later on that
     * handler's thread rather than synchronously in the caller.
     */
    public void bindMobileOneKey(final MobileOneKeyVerRequest request, final ActionCallback callback) {
        MainThreadPoster.getHandler().post(() -> doBindMobileOneKey(request, callback));
    }

    /**
     * Uses AppManager's current activity, looked up twice, for the dialog and its text. Show and
     * dismiss are guarded by isShowing checks. Any exception from dismiss is caught and ignored,
     * so callback.onFail or callback.onSuccess is still reached.
     */
    private void doBindMobileOneKey(final MobileOneKeyVerRequest request, final ActionCallback callback) {
        final Dialog loading = UiHelper.getInstance().showLoading(AppManager.getInstance().currentActivity(),
                AppManager.getInstance().currentActivity().getString(R.string.waitting));
        api.getBindMobileByOneKey(request)
                .compose(MainScheduler.applyScheduler(null))
                .subscribe(new ApiObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Skips show when the dialog is already visible.
                        if (loading != null && !loading.isShowing()) {
                            loading.show();
                        }
                    }

                    @Override
                    public void onNext(String result) {
                        handleSuccess(result);
                    }

                    @Override
                    public void onError(ApiException e) {
                        try {
                            if (loading != null && loading.isShowing()) {
                                loading.dismiss();
                            }
                        } catch (Exception ex) {
                        }
                        callback.onFail(e.getErrorMessage());
                    }

                    private void handleSuccess(String s) {
                        try {
                            if (loading != null && loading.isShowing()) {
                                loading.dismiss();
                            }
                        } catch (Exception ex) {
                        }
                        callback.onSuccess(s);
                    }
                });
    }

    /**
     * The same start, success and failure adapter, but for AuthStatusListener, whose error hook is
     * onFailure and which receives the whole status object.
     */
    public void getAvatarAuthStatus(AuthStatusListener listener) {
        api.getAvatarAuthenticationStatus()
                .compose(MainScheduler.applyScheduler(null))
                .subscribe(new ApiObserver<AvatarAuthenticationStatusVO>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        listener.onStart();
                    }

                    @Override
                    public void onNext(AvatarAuthenticationStatusVO status) {
                        dispatchStatus(status);
                    }

                    @Override
                    public void onError(ApiException e) {
                        listener.onFailure(e.getErrorMessage());
                    }

                    private void dispatchStatus(AvatarAuthenticationStatusVO result) {
                        listener.onSuccess(result);
                    }
                });

    }

    /**
     * entry, type and targetUid are passed to the request constructor in that order, and the
     * response goes straight to the callback.
     */
    public void beforeSendCheck(String entry, MsgType type, String targetUid, ApiObserver<BeforeSendCheckResponse> callback) {
        api.beforeSendCheck(new BeforeSendCheckRequest(entry, type, targetUid))
                .compose(MainScheduler.applyScheduler(null))
                .subscribe(callback);
    }

    /**
     * refresh and refreshStatus both rerun loadConfig. Each call starts an independent retry
     * chain, so overlapping calls can send parallel config requests, and each success repeats the
     * cacheConfig side effects.
     */
    public void refresh() {
        loadConfig();
    }

    public void refreshStatus() {
        loadConfig();
    }

    /**
     * Each alias from here down forwards its arguments unchanged to the method called in its body.
     */
    public void sendChatMessage(String roomId, String content, ApiObserver<Boolean> callback) {
        sendRoomMsg(roomId, content, callback);
    }

    public void sendDateInvite(String roomId, String targetUid, ApiObserver<Boolean> callback) {
        inviteDate(roomId, targetUid, callback);
    }

    public void applyGuardAngel(String roomOwner, String toUid, ApiObserver<Boolean> callback) {
        beAngel(roomOwner, toUid, callback);
    }

    /**
     * The Activity serves as the Context for handleModeTransfer's loading dialog and toasts.
     */
    public void handleTransferInvite(Activity activity, boolean agree) {
        handleModeTransfer(activity, agree);
    }

    /**
     * The same FragmentActivity condition as in showSendGiftDialog applies.
     */
    public void openGiftPanel(Activity context, String toUid, String entry, List<MicVO> pickList, AddEntry addEntry, SendGiftDialog.SendGiftListener listener) {
        showSendGiftDialog(context, toUid, entry, pickList, addEntry, listener);
    }

    /**
     * Opens chat through CustomerServiceManager; openFeedback is the separate path that asks the
     * server for a URL.
     */
    public void openService(Activity activity) {
        com.meldatra.tmyl.manager.CustomerServiceManager.Holder.getInstance().openChat(activity);
    }

    public void openCustomerService(Activity activity) {
        openService(activity);
    }

    //嘉宾同意转换后由房主执行模式转换
    public void onTransferAccepted(Activity activity) {
        executeModeTransfer(activity);
    }
}
