/*
 * Click listener for the family-party view that opens that party's room through RoomManager. Each
 * click builds a join point and runs it through the single-click advice, which decides whether the
 * room-entry body runs or the click is dropped as too soon after the last one. The last-click time
 * is shared through SingleClickAspect, so clicks on other guarded views also count toward the
 * interval here.
 */
package com.meldatra.tmyl.view.widget.chat;

import android.content.res.Resources;
import android.view.View;

import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.aop.SingleClickAspect;
import com.meldatra.tmyl.chatroom.RoomManager;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

class FamilyPartyClickListener implements View.OnClickListener {
  /**
   * Built once in the static initializer and reused for every click.
   */
  private static JoinPoint.StaticPart onClickStaticPart = null;
  /**
   * Package-private so onClickBody can read roomId and the context from the view.
   */
  final FamilyPartyView familyPartyView;

  static {
    initJoinPoints();
  }

  private static void initJoinPoints() {
    // The descriptor describes onClick, taking one View named v and returning void, so the advice
    // can reflect on that method for its annotation.
    Factory factory = new Factory("FamilyPartyView.java", FamilyPartyClickListener.class);
    onClickStaticPart = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onClick", "com.meldatra.tmyl.view.widget.chat.FamilyPartyClickListener", "android.view.View", "v", "",
            "void"), 36);
  }

  FamilyPartyClickListener(FamilyPartyView familyPartyView) {
    this.familyPartyView = familyPartyView;
  }

  @Override
  public void onClick(View view) {
    // The join point carries the clicked view as its only argument, which is where the advice
    // looks for the view id.
    JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
    onClickAroundAdvice(this, view, joinPoint, SingleClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
  }

  private static final void onClickBody(FamilyPartyClickListener listener, View view, JoinPoint joinPoint) {
    // Uses whatever roomId was last set on the view; the null and false are passed to enterRoom
    // unchanged.
    RoomManager.getInstance().enterRoom(listener.familyPartyView.getContext(), listener.familyPartyView.roomId, null, false);
  }

  // Single-click guard: runs the click at once for exempted view ids, otherwise only when the click interval has passed.
  private static final void onClickAroundAdvice(FamilyPartyClickListener listener, View view, JoinPoint joinPoint,
      SingleClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
    try {
      // Without a SingleClick annotation the interval stays 500 and no id is exempt.
      Method method = ((MethodSignature) proceedingJoinPoint.getSignature()).getMethod();
      boolean hasAnnotation = method != null && method.isAnnotationPresent(SingleClick.class);
      int interval = 500;
      if (hasAnnotation) {
        interval = method.getAnnotation(SingleClick.class).value();
      }
      // If the arguments hold no View, the id checks are skipped and only the interval check below
      // applies.
      View clickedView = aspect.findViewInMethodArgs(proceedingJoinPoint.getArgs());
      if (clickedView != null) {
        int id = clickedView.getId();
        if (hasAnnotation) {
          SingleClick annotation = method.getAnnotation(SingleClick.class);
          // An exempt id runs the click at once but still records the time, so the next guarded
          // click is measured from here.
          for (int exceptId : annotation.except()) {
            if (exceptId == id) {
              SingleClickAspect.setLastClickTime(System.currentTimeMillis());
              onClickBody(listener, view, proceedingJoinPoint);
              return;
            }
          }
          String[] exceptIdNames = annotation.exceptIdName();
          Resources resources = clickedView.getResources();
          for (String idName : exceptIdNames) {
            // Names are turned into ids within the app's own package, so exemptions can be given
            // as id names.
            if (resources.getIdentifier(idName, "id", clickedView.getContext().getPackageName()) == id) {
              SingleClickAspect.setLastClickTime(System.currentTimeMillis());
              onClickBody(listener, view, proceedingJoinPoint);
              return;
            }
          }
        }
        // Passing the interval records the time and then runs the body exactly once.
        if (aspect.canClick(interval)) {
          SingleClickAspect.setLastClickTime(System.currentTimeMillis());
          onClickBody(listener, view, proceedingJoinPoint);
          return;
        }
      }
      // Reached when no view was found in the arguments, or when the check above refused the
      // click.
      if (aspect.canClick(interval)) {
        SingleClickAspect.setLastClickTime(System.currentTimeMillis());
        onClickBody(listener, view, proceedingJoinPoint);
      }
    } catch (Exception e) {
      // Any exception while checking still runs the body, so a failure in the guard does not lose
      // the click.
      onClickBody(listener, view, proceedingJoinPoint);
    }
  }
}
