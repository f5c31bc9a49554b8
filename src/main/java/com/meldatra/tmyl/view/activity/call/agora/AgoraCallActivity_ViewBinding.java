/*
 * Binds the call screen's views from an inflated layout into AgoraCallActivity fields. It also
 * wires ten clickable views to the activity's single onBindClick handler through debouncing
 * listeners. unbind undoes both steps and may run only once per binding. A second call throws
 * IllegalStateException. This object keeps its own references to the clickable views, so unbind
 * can still detach their listeners after the activity's fields are nulled.
 */
package com.meldatra.tmyl.view.activity.call.agora;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

import io.rong.callkit.view.RoundAngleImageView;

/**
 * An Unbinder for one activity instance. The constructor binds at once, and unbind releases
 * everything.
 */
public class AgoraCallActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind. Null means the bindings are cleared.
   */
  private AgoraCallActivity target;

  /**
   * One field for each clickable view, ten in all. They are kept only so unbind can remove their
   * listeners.
   */
  private View smallPreviewView;

  private View minimizeView;

  private View handFreeBtnView;

  private View muteBtnView;

  private View cameraBtnView;

  private View cameraDisableBtnView;

  private View callingHangUpView;

  private View giftView;

  private View hangUpView;

  private View acceptView;

  /**
   * Every lookup here is required. If a view id is missing from source, or a view has an
   * unexpected class, Butterknife throws IllegalStateException with the quoted field description.
   * Binding then stops partway through, with earlier fields already set.
   */
  public AgoraCallActivity_ViewBinding(AgoraCallActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType does the lookup and the cast in one step. Plain fields with no click
    // handler use it.
    target.blurBg = Utils.findRequiredViewAsType(source, R.id.blur_bg, "field 'blurBg'", ImageView.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    target.largePreview = Utils.findRequiredViewAsType(source, R.id.large_preview, "field 'largePreview'", FrameLayout.class);
    View view;
    // Clickable views are looked up untyped first. That lets the same View be cast into the field
    // and also stored for unbind.
    view = Utils.findRequiredView(source, R.id.small_preview, "field 'smallPreview' and method 'onBindClick'");
    target.smallPreview = Utils.castView(view, R.id.small_preview, "field 'smallPreview'", FrameLayout.class);
    smallPreviewView = view;
    // Butterknife's debouncing listener ignores further clicks until the main thread re-enables
    // clicking. Rapid taps across any of these buttons therefore reach onBindClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every button sends the clicked view to onBindClick. One method serves all ten, so it has
        // to tell them apart from the view passed in.
        target.onBindClick(p0);
      }
    });
    target.userAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'userAvatar'", RoundAngleImageView.class);
    target.userNickname = Utils.findRequiredViewAsType(source, R.id.user_nickname, "field 'userNickname'", TextView.class);
    target.userAge = Utils.findRequiredViewAsType(source, R.id.user_age, "field 'userAge'", TextView.class);
    target.userTime = Utils.findRequiredViewAsType(source, R.id.user_time, "field 'userTime'", TextView.class);
    target.userLocation = Utils.findRequiredViewAsType(source, R.id.user_location, "field 'userLocation'", TextView.class);
    target.userLayout = Utils.findRequiredViewAsType(source, R.id.user_layout, "field 'userLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.minimize, "field 'minimize' and method 'onBindClick'");
    target.minimize = Utils.castView(view, R.id.minimize, "field 'minimize'", ImageView.class);
    minimizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hand_free_btn, "field 'handFreeBtn' and method 'onBindClick'");
    target.handFreeBtn = Utils.castView(view, R.id.hand_free_btn, "field 'handFreeBtn'", ImageView.class);
    handFreeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mute_btn, "field 'muteBtn' and method 'onBindClick'");
    target.muteBtn = Utils.castView(view, R.id.mute_btn, "field 'muteBtn'", ImageView.class);
    muteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.camera_btn, "field 'cameraBtn' and method 'onBindClick'");
    target.cameraBtn = Utils.castView(view, R.id.camera_btn, "field 'cameraBtn'", ImageView.class);
    cameraBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.camera_disable_btn, "field 'cameraDisableBtn' and method 'onBindClick'");
    target.cameraDisableBtn = Utils.castView(view, R.id.camera_disable_btn, "field 'cameraDisableBtn'", ImageView.class);
    cameraDisableBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.calling_hang_up, "field 'callingHangUp' and method 'onBindClick'");
    target.callingHangUp = Utils.castView(view, R.id.calling_hang_up, "field 'callingHangUp'", ImageView.class);
    callingHangUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gift, "field 'gift' and method 'onBindClick'");
    target.gift = Utils.castView(view, R.id.gift, "field 'gift'", ImageView.class);
    giftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // The remaining layouts and text views have no click handler, so only the target field is set.
    target.btnLayout = Utils.findRequiredViewAsType(source, R.id.btn_layout, "field 'btnLayout'", ConstraintLayout.class);
    target.connectionState = Utils.findRequiredViewAsType(source, R.id.connection_state, "field 'connectionState'", TextView.class);
    target.userCallLayout = Utils.findRequiredViewAsType(source, R.id.user_call_layout, "field 'userCallLayout'", LinearLayout.class);
    target.userPortrait = Utils.findRequiredViewAsType(source, R.id.user_portrait, "field 'userPortrait'", RoundAngleImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.remindInfo = Utils.findRequiredViewAsType(source, R.id.remind_info, "field 'remindInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hang_up, "field 'hangUp' and method 'onBindClick'");
    target.hangUp = Utils.castView(view, R.id.hang_up, "field 'hangUp'", ImageView.class);
    hangUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.accept, "field 'accept' and method 'onBindClick'");
    target.accept = Utils.castView(view, R.id.accept, "field 'accept'", ImageView.class);
    acceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.voicePrice = Utils.findRequiredViewAsType(source, R.id.voice_price, "field 'voicePrice'", TextView.class);
    target.callBtnLayout = Utils.findRequiredViewAsType(source, R.id.call_btn_layout, "field 'callBtnLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    AgoraCallActivity target = this.target;
    // Reached on a second unbind, or on unbind after an earlier one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 28 bound activity fields are cleared here. A view added to the constructor needs a
    // matching line here, or the activity keeps holding it.
    target.blurBg = null;
    target.tip = null;
    target.largePreview = null;
    target.smallPreview = null;
    target.userAvatar = null;
    target.userNickname = null;
    target.userAge = null;
    target.userTime = null;
    target.userLocation = null;
    target.userLayout = null;
    target.minimize = null;
    target.handFreeBtn = null;
    target.muteBtn = null;
    target.cameraBtn = null;
    target.cameraDisableBtn = null;
    target.callingHangUp = null;
    target.gift = null;
    target.btnLayout = null;
    target.connectionState = null;
    target.userCallLayout = null;
    target.userPortrait = null;
    target.userName = null;
    target.location = null;
    target.remindInfo = null;
    target.hangUp = null;
    target.accept = null;
    target.voicePrice = null;
    target.callBtnLayout = null;

    // Each listener captured the activity as target. Removing the listeners drops that reference
    // from views that may outlive the activity, which is why the views were stored separately.
    smallPreviewView.setOnClickListener(null);
    smallPreviewView = null;
    minimizeView.setOnClickListener(null);
    minimizeView = null;
    handFreeBtnView.setOnClickListener(null);
    handFreeBtnView = null;
    muteBtnView.setOnClickListener(null);
    muteBtnView = null;
    cameraBtnView.setOnClickListener(null);
    cameraBtnView = null;
    cameraDisableBtnView.setOnClickListener(null);
    cameraDisableBtnView = null;
    callingHangUpView.setOnClickListener(null);
    callingHangUpView = null;
    giftView.setOnClickListener(null);
    giftView = null;
    hangUpView.setOnClickListener(null);
    hangUpView = null;
    acceptView.setOnClickListener(null);
    acceptView = null;
  }
}
