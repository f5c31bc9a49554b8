/*
 * Click handler for an auction seat that passes each click through SingleClickAspect before acting
 * on it. onClick builds a join point from the static part created in the class initializer, and
 * handleClick reads any SingleClick annotation. From that it decides whether to skip the throttle,
 * apply an interval, or drop the click. performClick then either opens the user card for the id in
 * the seat's tag or, for an empty seat, calls the seat's host-seat listener.
 */
package com.meldatra.tmyl.view.widget.dating;

import android.app.Activity;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.comm.lib.app.AppManager;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.aop.SingleClickAspect;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.comm.UiHelper;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

class SeatClickListener implements View.OnClickListener {
    // Static join point of the woven onClick
    private static JoinPoint.StaticPart joinPoint = null;
    /**
     * The seat whose tag and seatIndex decide what a click does.
     */
    final ALayoutAuction auction;

    SeatClickListener(ALayoutAuction auction2) {
        this.auction = auction2;
    }

    static {
        // Must run before any onClick, which builds each join point from this static part.
        initJoinPoints();
    }

    @Override
    public void onClick(View view) {
        // The listener is both this and target, and the clicked view is the single argument that
        // the aspect later searches for.
        JoinPoint makeJP = Factory.makeJP(joinPoint, this, this, view);
        handleClick(this, view, makeJP, SingleClickAspect.aspectOf(), (ProceedingJoinPoint) makeJP);
    }

    private static final void handleClick(SeatClickListener seatClickListener, View v, JoinPoint joinPoint,
                                          SingleClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Method method;
        boolean hasAnnotation;

        try {
            method = ((MethodSignature) proceedingJoinPoint.getSignature()).getMethod();
            if (method != null && method.isAnnotationPresent(SingleClick.class)) {
                hasAnnotation = true;
            } else {
                hasAnnotation = false;
            }
            // 500 ms is used unless a SingleClick annotation supplies its own value.
            int interval = 500;
            if (hasAnnotation) {
                interval = method.getAnnotation(SingleClick.class).value();
            }
            boolean clickable = false;
            View clickedView = aspect.findViewInMethodArgs(proceedingJoinPoint.getArgs());
            if (clickedView != null) {
                int id = clickedView.getId();
                if (hasAnnotation) {
                    SingleClick singleClick = method.getAnnotation(SingleClick.class);
                    int[] except = singleClick.except();
                    int length = except.length;
                    int exceptIndex = 0;
                    // A clicked id found in the annotation's except list skips throttling: the
                    // time is recorded and the click runs at once.
                    while (true) {
                        if (exceptIndex >= length) {
                            break;
                        } else if (except[exceptIndex] == id) {
                            SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                            performClick(seatClickListener, v, proceedingJoinPoint);
                            return;
                        } else {
                            exceptIndex++;
                        }
                    }
                    // Names are resolved to ids in the app's own package; a name that resolves to
                    // a different id does not match.
                    String[] exceptIdName = singleClick.exceptIdName();
                    Resources resources = clickedView.getResources();
                    int nameCount = exceptIdName.length;
                    int nameIndex = 0;
                    while (true) {
                        if (nameIndex >= nameCount) {
                            break;
                        } else if (resources.getIdentifier(exceptIdName[nameIndex], "id", clickedView.getContext().getPackageName()) == id) {
                            SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                            performClick(seatClickListener, v, proceedingJoinPoint);
                            return;
                        } else {
                            nameIndex++;
                        }
                    }
                }
                // For a view argument, the aspect decides from the interval whether the click may
                // pass; if so, the time is stamped and the click runs.
                if (aspect.canClick(interval)) {
                    clickable = true;
                }
                if (clickable) {
                    SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                    performClick(seatClickListener, v, proceedingJoinPoint);
                    return;
                }
            }
            // Reached when no View argument was found, or when the check above refused; the aspect
            // is asked once more.
            if (aspect.canClick(interval)) {
                SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                performClick(seatClickListener, v, proceedingJoinPoint);
            }
        } catch (Exception e) {
            // Any failure while inspecting the annotation or arguments falls back to running the
            // click without throttling.
            performClick(seatClickListener, v, proceedingJoinPoint);
        }
    }

    private static final void performClick(SeatClickListener seatClickListener, View view, JoinPoint joinPoint) {
        // The tag holds the user id that updateMic set, or null for an empty seat.
        Object tag = seatClickListener.auction.getTag();
        if (tag != null) {
            String valueOf = String.valueOf(tag);
            Activity currentActivity = AppManager.getInstance().currentActivity();
            // The card opens only for a non-empty id while the current activity is a
            // FragmentActivity; otherwise the click does nothing.
            if (!TextUtils.isEmpty(valueOf) && (currentActivity instanceof FragmentActivity)) {
                UiHelper.getInstance().userCardDialog().setRoomId(RoomManager.getInstance().getRoomInfo().getId()).setUserId(valueOf).show(((FragmentActivity) currentActivity).getSupportFragmentManager());
            }
        } else if (!RoomManager.getInstance().isHost() && RoomManager.getInstance().isManager() && seatClickListener.auction.hostSeatListener != null) {
            seatClickListener.auction.hostSeatListener.onHostSeatClick(view, Integer.valueOf(seatClickListener.auction.seatIndex));
        }
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ALayoutAuction.java", SeatClickListener.class);
        // Describes execution of onClick, which takes a View named v and returns void; makeJP
        // pairs it with each click's arguments.
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.meldatra.tmyl.view.widget.dating.ALayoutAuction$1", "android.view.View", "v", "", "void"), 88);
    }
}
