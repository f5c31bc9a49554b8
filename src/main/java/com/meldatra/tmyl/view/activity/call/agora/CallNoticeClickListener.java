/*
 * Handles the confirm button of the call notice dialog shown when the ringing request fails. A
 * click passes the same repeat-click guard as the call screen, then hangs up with NETWORK_ERROR
 * and finishes the owning call activity.
 */
package com.meldatra.tmyl.view.activity.call.agora;

import android.content.res.Resources;
import android.view.View;

import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.aop.SingleClickAspect;
import com.meldatra.tmyl.callback.ClickListener;
import com.meldatra.tmyl.comm.CallManager;
import com.meldatra.tmyl.message.content.call.HangUpReason;

import java.lang.reflect.Method;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CallNoticeClickListener implements ClickListener {
    /**
     * Built once in the static initializer and reused to make a fresh join point for every click.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart joinPoint = null;
    /**
     * The call screen to finish after hanging up.
     */
    final AgoraCallActivity callActivity;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("AgoraCallActivity.java", CallNoticeClickListener.class);
        joinPoint = factory.makeSJP( "method-execution", factory.makeMethodSig("1", "onClick",
                "com.meldatra.tmyl.view.activity.call.agora.AgoraCallActivity$8", "android.view.View", "view", "",
                "void"), 590);
    }

    @Override
    public void onClick(View view) {
        org.aspectj.lang.JoinPoint invocation = Factory.makeJP(joinPoint, this, this,
                view);

        guardClick(this, view, invocation, SingleClickAspect.aspectOf(),
                (ProceedingJoinPoint) invocation);
    }

    // 防重复点击：间隔内的重复点击被忽略，例外的控件直接放行
    private static final void guardClick(CallNoticeClickListener listener, View view, org.aspectj.lang.JoinPoint invocation, SingleClickAspect aspect, ProceedingJoinPoint proceeding) {
        try {
            Method method = ((org.aspectj.lang.reflect.MethodSignature) proceeding.getSignature()).getMethod();
            // onClick has no @SingleClick, so the interval is 500 ms and the exception lists are
            // skipped.
            boolean isAopMethod = method != null && method.isAnnotationPresent(SingleClick.class);
            int realInterval = isAopMethod ? method.getAnnotation(SingleClick.class).value() : 500;
            View clickedView = aspect.findViewInMethodArgs(proceeding.getArgs());
            if (clickedView != null) {
                int id = clickedView.getId();
                if (isAopMethod) {
                    SingleClick singleClick = method.getAnnotation(SingleClick.class);
                    int[] exceptIds = singleClick.except();
                    for (int tirgerId : exceptIds) {
                        if (tirgerId == id) {
                            SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                            hangUpOnNetworkError(listener, view, proceeding);
                            return;
                        }
                    }
                    String[] exceptIdNames = singleClick.exceptIdName();
                    Resources resources = clickedView.getResources();
                    for (String idName : exceptIdNames) {
                        if (resources.getIdentifier(idName, "id", clickedView.getContext().getPackageName()) == id) {
                            SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                            hangUpOnNetworkError(listener, view, proceeding);
                            return;
                        }
                    }
                }
                if (aspect.canClick(realInterval)) {
                    SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                    hangUpOnNetworkError(listener, view, proceeding);
                    return;
                }
            }
            // Clicks with no View among the arguments are still rate-limited.
            if (aspect.canClick(realInterval)) {
                SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                hangUpOnNetworkError(listener, view, proceeding);
            }
        } catch (Exception e) {
            // If the guard throws, the hang-up still runs.
            hangUpOnNetworkError(listener, view, proceeding);
        }
    }

    CallNoticeClickListener(AgoraCallActivity activity) {
        this.callActivity = activity;
    }

    private static final void hangUpOnNetworkError(CallNoticeClickListener listener, View view, org.aspectj.lang.JoinPoint invocation) {
        // The call is hung up first, then the screen finishes; finishActivity ignores an
        // already-finishing activity.
        CallManager.getInstance().hangUp(HangUpReason.NETWORK_ERROR);
        listener.callActivity.finishActivity();
    }
}
