/*
 * Connects the dialog's view fields to the inflated layout and sends clicks on four of those views
 * to onBindClick. The constructor looks up each view by id and throws if the view is missing or of
 * the wrong type, and the description string names the field in that error. It keeps the four
 * clickable views so unbind can detach their listeners. unbind clears every field and listener and
 * may run only once.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

import io.rong.imkit.widget.DrawableTextView;

import top.androidman.SuperButton;
import top.androidman.SuperConstraintLayout;

public class CallInvitationPopupDialog_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value is how a second unbind is detected.
   */
  private CallInvitationPopupDialog target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View closeView;

  private View privateCallView;

  private View publicCallView;

  private View audioCallView;

  public CallInvitationPopupDialog_ViewBinding(CallInvitationPopupDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView is used here instead of findRequiredViewAsType because the uncast view is
    // needed below for the listener.
    view = Utils.findRequiredView(source, R.id.call_invitation_close, "field 'callInvitationClose' and method 'onBindClick'");
    target.callInvitationClose = Utils.castView(view, R.id.call_invitation_close, "field 'callInvitationClose'", ImageView.class);
    closeView = view;
    // This listener is ButterKnife's debouncing one, which ignores further clicks until a
    // main-thread post re-enables it, shared across all such listeners, so a quick second tap on
    // any button is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBindClick(clickedView);
      }
    });
    // Views without a click handler are found and cast in a single call.
    target.callInvitationAvatar = Utils.findRequiredViewAsType(source, R.id.call_invitation_avatar, "field 'callInvitationAvatar'", ImageView.class);
    target.callInvitationPrice = Utils.findRequiredViewAsType(source, R.id.call_invitation_price, "field 'callInvitationPrice'", SuperButton.class);
    target.callInvitationName = Utils.findRequiredViewAsType(source, R.id.call_invitation_name, "field 'callInvitationName'", TextView.class);
    target.callInvitationType = Utils.findRequiredViewAsType(source, R.id.call_invitation_type, "field 'callInvitationType'", SuperButton.class);
    target.callInvitationSpace = Utils.findRequiredViewAsType(source, R.id.call_invitation_space, "field 'callInvitationSpace'", Space.class);
    target.callInvitationVideoPrivateIv = Utils.findRequiredViewAsType(source, R.id.call_invitation_video_private_iv, "field 'callInvitationVideoPrivateIv'", ImageView.class);
    target.callInvitationVideoPrivateTv1 = Utils.findRequiredViewAsType(source, R.id.call_invitation_video_private_tv1, "field 'callInvitationVideoPrivateTv1'", TextView.class);
    target.callInvitationVideoPrivateTv2 = Utils.findRequiredViewAsType(source, R.id.call_invitation_video_private_tv2, "field 'callInvitationVideoPrivateTv2'", TextView.class);
    // Same pattern as the close view. The id that arrives in onBindClick decides which call type
    // is started.
    view = Utils.findRequiredView(source, R.id.call_invitation_video_private, "field 'callInvitationVideoPrivate' and method 'onBindClick'");
    target.callInvitationVideoPrivate = Utils.castView(view, R.id.call_invitation_video_private, "field 'callInvitationVideoPrivate'", ConstraintLayout.class);
    privateCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBindClick(clickedView);
      }
    });
    target.callInvitationVideoPublicIv = Utils.findRequiredViewAsType(source, R.id.call_invitation_video_public_iv, "field 'callInvitationVideoPublicIv'", ImageView.class);
    target.callInvitationVideoPublicTv1 = Utils.findRequiredViewAsType(source, R.id.call_invitation_video_public_tv1, "field 'callInvitationVideoPublicTv1'", TextView.class);
    target.callInvitationVideoPublicTv2 = Utils.findRequiredViewAsType(source, R.id.call_invitation_video_public_tv2, "field 'callInvitationVideoPublicTv2'", TextView.class);
    // Public video button, wired the same way. onBindClick passes false as its last argument.
    view = Utils.findRequiredView(source, R.id.call_invitation_video_public, "field 'callInvitationVideoPublic' and method 'onBindClick'");
    target.callInvitationVideoPublic = Utils.castView(view, R.id.call_invitation_video_public, "field 'callInvitationVideoPublic'", ConstraintLayout.class);
    publicCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBindClick(clickedView);
      }
    });
    // Audio button. The dialog also writes its countdown text through this field.
    view = Utils.findRequiredView(source, R.id.call_invitation_audio_call, "field 'callInvitationAudioCall' and method 'onBindClick'");
    target.callInvitationAudioCall = Utils.castView(view, R.id.call_invitation_audio_call, "field 'callInvitationAudioCall'", DrawableTextView.class);
    audioCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBindClick(clickedView);
      }
    });
    target.callInvitationHint = Utils.findRequiredViewAsType(source, R.id.call_invitation_hint, "field 'callInvitationHint'", TextView.class);
    target.callInvitationContent = Utils.findRequiredViewAsType(source, R.id.call_invitation_content, "field 'callInvitationContent'", SuperConstraintLayout.class);
  }

  @Override
  public void unbind() {
    CallInvitationPopupDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, the dialog's onTick check skips its text update.
    target.callInvitationClose = null;
    target.callInvitationAvatar = null;
    target.callInvitationPrice = null;
    target.callInvitationName = null;
    target.callInvitationType = null;
    target.callInvitationSpace = null;
    target.callInvitationVideoPrivateIv = null;
    target.callInvitationVideoPrivateTv1 = null;
    target.callInvitationVideoPrivateTv2 = null;
    target.callInvitationVideoPrivate = null;
    target.callInvitationVideoPublicIv = null;
    target.callInvitationVideoPublicTv1 = null;
    target.callInvitationVideoPublicTv2 = null;
    target.callInvitationVideoPublic = null;
    target.callInvitationAudioCall = null;
    target.callInvitationHint = null;
    target.callInvitationContent = null;

    // Removing the listeners stops clicks that arrive after unbind from reaching onBindClick.
    closeView.setOnClickListener(null);
    closeView = null;
    privateCallView.setOnClickListener(null);
    privateCallView = null;
    publicCallView.setOnClickListener(null);
    publicCallView = null;
    audioCallView.setOnClickListener(null);
    audioCallView = null;
  }
}
