/*
 * Runs a one-key match from the client side. startMatch checks permissions, call state and room
 * state, asks the server to start matching, then drives two timers over the countdown the server
 * returns. The static matching flag is the shared state: notifyMatchStarted and notifyMatchStopped
 * flip it and post a refresh event so views redraw, and cancelMatch asks the server to stop only
 * while the flag is set. attachFloatingView and detachFloatingView put the match bubble on an
 * activity's content view and carry its position from one activity to the next.
 */
package com.meldatra.tmyl.comm;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.comm.lib.app.AppManager;
import com.comm.lib.bus.EventBus;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.OneKeyMatchResponse;
import com.meldatra.tmyl.bean.rxbus.OneKeyMatchCountDownEvent;
import com.meldatra.tmyl.bean.rxbus.OneKeyStatusRefreshEvent;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.comm.helper.CountDownTimer;
import com.meldatra.tmyl.data.AuthStatusManager;
import com.meldatra.tmyl.data.CallModel;
import com.meldatra.tmyl.view.widget.floatview.OnekeyMatchView;

public class OneKeyMatch {

    /**
     * Set true in notifyMatchStarted when the server accepts a match, and false in
     * notifyMatchStopped and reset. The timeout callback and cancelMatch read it.
     */
    public static boolean matching = false;

    /**
     * The callback given to this timer's start ends the match when time runs out. countDownTimer
     * below only posts tick events.
     */
    private static CountdownTimer matchTimeout = new CountdownTimer();
    private static CountDownTimer countDownTimer = new CountDownTimer();

    /**
     * Starts as the default bottom-end placement. Each detach replaces it with the live bubble's
     * params, so the next attach reuses the last position.
     */
    private static ViewGroup.LayoutParams floatLayoutParams = createFloatLayoutParams();

    private static String[] permissions = {
            Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA
    };

    /**
     * Stops at the first permission not granted. If any is missing it also launches the system
     * request with code 16, so the answer arrives later in the activity's permission result
     * callback after this call has already returned false.
     */
    private static boolean hasPermissions(Activity activity) {
        boolean result = true;
        for (String permission: permissions) {
            if (!hasPermission(activity, permission)) {
                result = false;
                break;
            }
        }
        if (!result) {
            requestPermissions(activity);
        }
        return result;
    }

    private static void requestPermissions(Activity activity) {
        ActivityCompat.requestPermissions(activity, permissions, 16);
    }

    private static boolean hasPermission(Activity context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void attachFloatingView(Activity activity) {
        if (activity == null) return;
        FrameLayout contentLayout = getContentLayout(activity);
        if (contentLayout == null) return;

        // The content layout's tag marks that the bubble is on this activity. detachFloatingView
        // clears it so a later attach can add the bubble again.
        if (contentLayout.getTag() == null) { //防止重复添加
            com.imuxuan.floatingview.FloatingView.get()
                    .customView(new OnekeyMatchView(activity))
                    .layoutParams(floatLayoutParams)
                    .attach(activity);
            contentLayout.setTag("FLOATING_ATTACHED");
        }
    }

    public static void detachFloatingView(Activity activity) {
        if (activity == null || com.imuxuan.floatingview.FloatingView.get().getView() == null) return;
        floatLayoutParams = com.imuxuan.floatingview.FloatingView.get().getView().getLayoutParams();//保存位置
        com.imuxuan.floatingview.FloatingView.get().detach(activity);
        FrameLayout contentLayout = getContentLayout(activity);
        if (contentLayout != null) contentLayout.setTag(null);
    }

    /**
     * Returns null for a null activity, or when the content view is not a FrameLayout, because the
     * failed cast is caught.
     */
    private static FrameLayout getContentLayout(Activity activity) {
        if (activity == null) return null;
        FrameLayout contentLayout = null;
        try {
            Window localWindow = activity.getWindow();
            View contentRoot = localWindow.getDecorView().findViewById(android.R.id.content);
            contentLayout = (FrameLayout) contentRoot;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return contentLayout;
    }

    public static void startMatch(final View view) {

        CallModel.getInstance().prepare();

        final Activity activity = AppManager.getInstance().currentActivity();
        // A false result has already triggered the permission request, so the user can tap again
        // after granting.
        if (!hasPermissions(activity)) {
            UiHelper.getInstance().showToast(activity, R.string.open_permission_camera_audia);
            return;
        }
        if (RongCloudManager.getInstance().isInCall()) {
            UiHelper.getInstance().showToast(activity, R.string.hint_calling_of_matching);
            return;
        }
        if (RoomManager.getInstance().isInRoom()) {
            UiHelper.getInstance().showToast(activity, R.string.hint_inroom_of_matching);
            return;
        }
        // Both timers are stopped before the new request, so ticks or a timeout left over from an
        // earlier match cannot end this one.
        matchTimeout.cancel();
        countDownTimer.cancel();
        AuthStatusManager.getInstance()
                .oneKeyMatch(new ApiObserver<OneKeyMatchResponse>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        // The view stays unclickable while the request is in flight, which blocks
                        // double taps. onNext and onError both make it clickable again.
                        if (view != null) {
                            view.setClickable(false);
                        }
                    }

                    @Override
                    public void onNext(OneKeyMatchResponse data) {
                        if (view != null) {
                            view.setClickable(true);
                        }
                        notifyMatchStarted();
                        // data.getCountdown() feeds both timers, so the ticks and the timeout
                        // cover the same span. Each tick's Long is narrowed to int for the event.
                        countDownTimer.start(data.getCountdown(), new CountDownTimer.TickListener() {
                            @Override
                            public void onTick(Long remainTime) {
                                EventBus.post(new OneKeyMatchCountDownEvent(remainTime.intValue()));
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                        // If matching is still true when time runs out, the user is told the match
                        // failed. cancelMatch then asks the server to stop.
                        matchTimeout.start(data.getCountdown(), l -> {
                            if (matching) {
                                UiHelper.getInstance().showToast(UiHelper.getContext(), R.string.hint_match_fail);
                            }
                            cancelMatch();
                        });
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (view != null) {
                            view.setClickable(true);
                        }
                        UiHelper.getInstance().showToastText(UiHelper.getContext(), e.getErrorMessage());
                    }
                });
    }

    /**
     * Does nothing when no match is running. The local flag and timers change only after the
     * server confirms, so a failed cancel keeps the match state and shows the server's message.
     */
    public static void cancelMatch() {
        if (matching) {
            AuthStatusManager.getInstance()
                    .cancelOneKeyMatch(new ApiObserver<Boolean>() {
                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        }

                        @Override
                        public void onNext(Boolean data) {
                            notifyMatchStopped();
                            countDownTimer.cancel();
                            matchTimeout.cancel();
                        }

                        @Override
                        public void onError(ApiException e) {
                            UiHelper.getInstance().showToastText(UiHelper.getContext(), e.getErrorMessage());
                        }
                    });
        }
    }

    /**
     * Clears local state only, with no server call and no refresh event, unlike cancelMatch.
     */
    public static void reset() {
        matching = false;
        countDownTimer.cancel();
        matchTimeout.cancel();
    }

    private static void notifyMatchStopped() {
        matching = false;
        EventBus.post(new OneKeyStatusRefreshEvent());
    }

    private static void notifyMatchStarted() {
        matching = true;
        EventBus.post(new OneKeyStatusRefreshEvent());
    }

    /**
     * Wrap-content size anchored bottom-end, with a 13 px right margin and a 500 px bottom margin.
     * Left and top keep the new params' existing values.
     */
    private static FrameLayout.LayoutParams createFloatLayoutParams() {
        // 悬浮球所需的宽高
        int ballSize = ViewGroup.LayoutParams.WRAP_CONTENT;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ballSize, ballSize);
        params.gravity = Gravity.END | Gravity.BOTTOM;
        params.setMargins(params.leftMargin, params.topMargin, 13, 500);
        return params;
    }
}
