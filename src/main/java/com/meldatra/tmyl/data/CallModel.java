/*
 * Runs call and messaging server requests from one shared instance, and subscribes to each request
 * itself instead of returning an Observable. Results reach callers through the ApiObserver or
 * Consumer they pass in, while fire-and-forget requests only print their errors. Each request
 * picks its threading and lifetime from MainScheduler with bindTo(null), applySchedulers,
 * applyIoSchedulers or bindToLifecycle. Besides the HTTP calls, it sends call-lost messages
 * through RongIM, reconnects the IM client when the connection status is user-blocked, and resets
 * CallManager's call state before a call.
 */
package com.meldatra.tmyl.data;

import com.meldatra.tmyl.comm.CallManager;
import android.content.Context;

import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.emums.LockscreenAction;
import com.meldatra.tmyl.bean.request.AcceptRequest;
import com.meldatra.tmyl.bean.request.CallRequest;
import com.meldatra.tmyl.bean.request.CheckCallRequest;
import com.meldatra.tmyl.bean.request.ChooseAnswerRequest;
import com.meldatra.tmyl.bean.request.GetCallInfoRequest;
import com.meldatra.tmyl.bean.request.HangUpRequest;
import com.meldatra.tmyl.bean.request.LockscreenRequest;
import com.meldatra.tmyl.bean.request.RecallReadReceiptRequest;
import com.meldatra.tmyl.bean.request.RingingRequest;
import com.meldatra.tmyl.bean.request.SimpleInfoRequest;
import com.meldatra.tmyl.bean.response.CallInfoResponse;
import com.meldatra.tmyl.bean.response.GetCallInfoResponse;
import com.meldatra.tmyl.bean.response.MyFollowIdsResponse;
import com.meldatra.tmyl.bean.response.SimpleInfoResponse;
import com.meldatra.tmyl.comm.RongCloudManager;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.message.content.CallLostMessage;
import com.meldatra.tmyl.network.RetrofitProvider;

import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.functions.Consumer;
import io.rong.calllib.RongCallCommon;
import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class CallModel {

    /**
     * Built once with the singleton and shared by all request methods.
     */
    private SAPI api = RetrofitProvider.getInstance().createService(SAPI.class);

    /**
     * Holder idiom: the JVM creates the instance on the first call to getInstance, and class
     * initialisation makes that creation thread-safe without locking.
     */
    private static class InstanceHolder {
        private final static CallModel instance = new CallModel();
    }

    public static CallModel getInstance() {
        return InstanceHolder.instance;
    }


    /**
     * Hands the refreshed token string to the consumer on the scheduler chosen by applySchedulers.
     * A failure only prints a stack trace, so the consumer is not called in that case.
     */
    public void refreshRcToken(Consumer<String> consumer) {
        api.refreshRcToken()
                .compose(MainScheduler.applySchedulers())
                .subscribe(consumer, CallModel::logRcTokenError);
    }

    /**
     * Error handler for the token refresh; printing the stack trace is its only effect.
     */
    private static void logRcTokenError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
    }


    /**
     * The context must implement LifecycleProvider, or the cast throws ClassCastException before any request is
     * sent.
     */
    public void chooseAnswer(Context context, ChooseAnswerRequest request, ApiObserver observer) {
        api.chooseAnswer(request)
                .compose(MainScheduler.bindToLifecycle((LifecycleProvider) context))
                .subscribe(observer);
    }


    /**
     * Wraps the uid in a SimpleInfoRequest; doOnError prints any failure before it reaches the
     * subscriber.
     */
    public void getSimpleInfo(String uid, Consumer<SimpleInfoResponse> consumer) {
        api.getSimpleInfo(new SimpleInfoRequest(uid))
                .compose(MainScheduler.bindTo(null))
                .doOnError(CallModel::logSimpleInfoError)
                .subscribe(consumer);
    }

    private static void logSimpleInfoError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
    }


    /**
     * The outgoing call info string is sent unchanged inside a GetCallInfoRequest.
     */
    public void getCallInfo(String outgoingCallInfo, ApiObserver<GetCallInfoResponse> observer) {
        api.getCallInfo(new GetCallInfoRequest(outgoingCallInfo))
                .compose(MainScheduler.bindTo(null))
                .subscribe(observer);
    }


    /**
     * call, ringing, accept and hangUp share one shape: they send the request, apply bindTo(null)
     * and report to the given observer.
     */
    public void call(CallRequest request, ApiObserver<Boolean> observer) {
        api.call(request)
                .compose(MainScheduler.bindTo(null))
                .subscribe(observer);
    }


    public void ringing(RingingRequest request, ApiObserver<CallInfoResponse> observer) {
        api.ringing(request)
                .compose(MainScheduler.bindTo(null))
                .subscribe(observer);
    }


    public void accept(AcceptRequest request, ApiObserver<Boolean> observer) {
        api.accept(request)
                .compose(MainScheduler.bindTo(null))
                .subscribe(observer);
    }


    public void hangUp(HangUpRequest request, ApiObserver<Boolean> observer) {
        api.hangUp(request)
                .compose(MainScheduler.bindTo(null))
                .subscribe(observer);
    }


    /**
     * Calls the getMyFollowAll endpoint and uses applySchedulers rather than bindTo(null).
     */
    public void getMyFollowIds(ApiObserver<MyFollowIdsResponse> observer) {
        api.getMyFollowAll()
                .compose(MainScheduler.applySchedulers())
                .subscribe(observer);
    }

    // 修改当前用户锁屏状态
    public void lockscreen(LockscreenAction lockscreenAction) {
        // When no user is logged in nothing is sent, so lock-screen changes made before login are
        // dropped.
        if (!UserManager.getInstance().isLogin())
            return;
        // Fire-and-forget: subscribe() gets no observer, applyIoSchedulers picks the threads, and
        // errors are only printed.
        api.lockscreen(new LockscreenRequest(lockscreenAction))
                .compose(MainScheduler.applyIoSchedulers())
                .doOnError(CallModel::logLockscreenError)
                .subscribe();
    }

    private static void logLockscreenError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
    }


    public void checkCall(CheckCallRequest checkCallRequest, ApiObserver<Boolean> observer) {
        // When no user is logged in the method returns early and the observer is never called, so
        // callers must not wait on it in that case.
        if (!UserManager.getInstance().isLogin())
            return;
        api.checkCall(checkCallRequest)
                .compose(MainScheduler.bindTo(null))
                .subscribe(observer);
    }


    public void recallReadReceipt(Message message) {
        // The receipt is identified by the sender id, sent time and uid copied from the given
        // Message.
        RecallReadReceiptRequest request = new RecallReadReceiptRequest();
        request.setSenderId(message.getSenderUserId());
        request.setSentTime(message.getSentTime());
        request.setUid(message.getUId());
        api.recallReadReceipt(request)
                .compose(MainScheduler.applySchedulers())
                .doOnError(CallModel::logRecallError)
                .subscribe(CallModel::onRecallDone);
    }


    private static void logRecallError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
    }

    private static void onRecallDone(Boolean aBoolean) throws Exception {

    }

    public void sendCallLostMessage(String toUserId, RongCallCommon.CallMediaType mediaType) {
        // Audio calls are tagged 1 and every other media type is tagged 2; for example, a video
        // call produces CallLostMessage(2).
        CallLostMessage message = new CallLostMessage(mediaType == RongCallCommon.CallMediaType.AUDIO ? 1 : 2);
        // Addressed to toUserId as a private conversation.
        Message rcMessage = Message.obtain(toUserId, Conversation.ConversationType.PRIVATE, message);
        RongIM.getInstance().sendMessage(rcMessage, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {

            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {

            }
        });
    }


    public void handleBlockedConnection() {

        // Reconnects only when the current status is CONN_USER_BLOCKED; any other status leaves
        // the connection as it is.
        if (RongIMClient.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONN_USER_BLOCKED) {
            RongCloudManager.getInstance().connectIm();
        }
    }

    //发起或接通新通话前重置通话状态
    public void prepareCall() {
        CallManager.getInstance().resetCall();
    }

    /**
     * Does exactly what prepareCall does.
     */
    public void prepare() {
        prepareCall();
    }
}
