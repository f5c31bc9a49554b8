/*
 * Banner that offers an intimacy call from one sender. update shows the banner with the sender's
 * tip and cover image and starts a countdown that hides it again. Tapping the cover or the call
 * animation passes through the single-click advice and then stops the countdown, hides the banner
 * and starts the call through CallManager. The countdown is also cancelled when the view is
 * detached.
 */
package com.meldatra.tmyl.view.widget.chat;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.comm.lib.util.DensityUtil;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.aop.SingleClickAspect;
import com.meldatra.tmyl.comm.CallManager;
import com.meldatra.tmyl.comm.helper.CountDownTimer;
import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.message.content.IntimacyCallNotifyMsg;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

public class IntimacyCallNotifyView extends ConstraintLayout {

  /**
   * Set once in the static initializer; it describes onBindClick, which takes one View named view.
   */
  private static JoinPoint.StaticPart onBindClickStaticPart = null;

  @BindView(R.id.video_cover)
  ImageView videoCover;
  @BindView(R.id.call)
  LottieAnimationView call;
  @BindView(R.id.tip)
  TextView tip;

  /**
   * Holds the latest message passed to update; it stays null until then, and while it is null a
   * click starts no call.
   */
  private IntimacyCallNotifyMsg callMsg;

  /**
   * A single timer is reused for every message, so each update restarts one countdown instead of
   * stacking several.
   */
  private CountDownTimer countDownTimer = new CountDownTimer();

  static {
    initJoinPoints();
  }

  private static void initJoinPoints() {
    Factory factory = new Factory("IntimacyCallNotifyView.java", IntimacyCallNotifyView.class);
    onBindClickStaticPart = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onBindClick", "com.meldatra.tmyl.view.widget.chat.IntimacyCallNotifyView", "android.view.View",
            "view", "", "void"), 82);
  }

  public IntimacyCallNotifyView(Context context) {
    super(context);
    initView(context);
  }

  /**
   * ButterKnife routes both ids here, and the generated binding also debounces the clicks before
   * the advice checks the interval.
   */
  @OnClick({R.id.call, R.id.video_cover})
  public void onBindClick(View view) {
    // The clicked view becomes the join point's argument, so the advice can read its id for
    // exemptions.
    JoinPoint joinPoint = Factory.makeJP(onBindClickStaticPart, this, this, view);
    onBindClickAroundAdvice(this, view, joinPoint, SingleClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
  }

  private static final void onBindClickBody(IntimacyCallNotifyView notifyView, View view, JoinPoint joinPoint) {
    // Repeats the id check so that only the two bound views can start a call.
    if (view.getId() == R.id.call || view.getId() == R.id.video_cover) {
      if (notifyView.callMsg != null) {
        // Cancelling first stops onComplete from hiding the banner again after the call has begun.
        notifyView.countDownTimer.cancel();
        notifyView.setVisibility(GONE);
        // The sender id, call type and call source all come from the message stored by the last
        // update.
        CallManager.getInstance().startCall(notifyView.getContext(), notifyView.callMsg.getSenderId(), notifyView.callMsg.getCallType(), notifyView.callMsg.getCallSource(), false);
      }
    }
  }

  // Single-click guard: runs the click at once for exempted view ids, otherwise only when the click interval has passed.
  private static final void onBindClickAroundAdvice(IntimacyCallNotifyView notifyView, View view, JoinPoint joinPoint,
      SingleClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
    try {
      Method method = ((MethodSignature) proceedingJoinPoint.getSignature()).getMethod();
      // Without the annotation on onBindClick, the default interval of 500 applies and no ids are
      // exempt.
      boolean hasAnnotation = method != null && method.isAnnotationPresent(SingleClick.class);
      int interval = 500;
      if (hasAnnotation) {
        interval = method.getAnnotation(SingleClick.class).value();
      }
      // When no View is found among the arguments, the id exemptions are skipped and only the
      // interval check below decides.
      View clickedView = aspect.findViewInMethodArgs(proceedingJoinPoint.getArgs());
      if (clickedView != null) {
        int id = clickedView.getId();
        if (hasAnnotation) {
          SingleClick annotation = method.getAnnotation(SingleClick.class);
          for (int exceptId : annotation.except()) {
            if (exceptId == id) {
              SingleClickAspect.setLastClickTime(System.currentTimeMillis());
              onBindClickBody(notifyView, view, proceedingJoinPoint);
              return;
            }
          }
          // Exemptions by resource name are resolved against the app's package at click time.
          String[] exceptIdNames = annotation.exceptIdName();
          Resources resources = clickedView.getResources();
          for (String idName : exceptIdNames) {
            if (resources.getIdentifier(idName, "id", clickedView.getContext().getPackageName()) == id) {
              SingleClickAspect.setLastClickTime(System.currentTimeMillis());
              onBindClickBody(notifyView, view, proceedingJoinPoint);
              return;
            }
          }
        }
        if (aspect.canClick(interval)) {
          SingleClickAspect.setLastClickTime(System.currentTimeMillis());
          onBindClickBody(notifyView, view, proceedingJoinPoint);
          return;
        }
      }
      // Reached when no view was found, or when the interval check above refused the click.
      if (aspect.canClick(interval)) {
        SingleClickAspect.setLastClickTime(System.currentTimeMillis());
        onBindClickBody(notifyView, view, proceedingJoinPoint);
      }
    } catch (Exception e) {
      // An exception in the guard still runs the body, so a tap is not lost when the guard fails.
      onBindClickBody(notifyView, view, proceedingJoinPoint);
    }
  }

  private void initView(Context context) {
    ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.view_intimacy_call_notify, this));
  }

  /**
   * A null message is ignored and leaves the banner exactly as it was.
   */
  public void update(IntimacyCallNotifyMsg message) {
    if (message != null) {
      callMsg = message;
      setVisibility(VISIBLE);
      // The empty-string concatenation turns the tip into text whatever type getTip returns.
      tip.setText("" + message.getTip());
      ImageLoader.loadRoundImage(message.getSenderCover(), DensityUtil.dp2px(getContext(), 10.0F), videoCover);
      // Stops any earlier countdown so the old message's completion cannot hide this one early.
      countDownTimer.cancel();
      // Falls back to 15 when the message carries no wait time; CountDownTimer decides the unit.
      int totalTime = message.getInviteWaitTime() == null ? 15 : message.getInviteWaitTime();
      // onTick does nothing, so the countdown only hides the banner once it ends.
      countDownTimer.start(totalTime, new CountDownTimer.TickListener() {
        @Override
        public void onTick(Long time) {

        }

        @Override
        public void onComplete() {
          setVisibility(GONE);
        }
      });
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Cancelling on detach keeps the timer from calling setVisibility on a view that is no longer
    // shown.
    if (countDownTimer != null) {
      countDownTimer.cancel();
    }
  }
}
