/*
 * Binds the views of the family user profile card dialog and routes their clicks back to it, as a
 * ButterKnife Unbinder. The constructor looks up each view by id in the source view and stores it
 * in the dialog's fields. Six of the views also get a debounced click listener, and each listener
 * forwards to the dialog's single onClick method. unbind later clears those fields and detaches
 * the listeners, and it may run only once per instance.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.dating.NobleImageView;
import com.meldatra.tmyl.view.widget.BTextView;

import io.rong.imkit.widgets.DrawableCenterTextView;

public class FamilyUserProfileCardDialog_ViewBinding implements Unbinder {
  /**
   * Holds the bound dialog until unbind runs; a null value means the bindings have already been
   * cleared.
   */
  private FamilyUserProfileCardDialog target;

  /**
   * Each clickable view is kept here as well as in the dialog's typed field, so unbind can still
   * detach its listener after it has nulled the dialog's fields.
   */
  private View managementView;

  private View invitationMessageView;

  private View profileView;

  private View invitationTaView;

  private View invitationHeadView;

  private View invitationGifView;

  /**
   * Every listed id must exist inside source, or the required-view lookup fails; its description
   * string names the missing field and method in that error.
   */
  public FamilyUserProfileCardDialog_ViewBinding(FamilyUserProfileCardDialog target, View source) {
    this.target = target;

    View view;
    // The same local is reused for each clickable view: look it up, cast it into the dialog field,
    // remember it for unbind, then attach the listener.
    view = Utils.findRequiredView(source, R.id.fupc_management, "field 'fupcManagement' and method 'onClick'");
    target.fupcManagement = Utils.castView(view, R.id.fupc_management, "field 'fupcManagement'", TextView.class);
    managementView = view;
    // Every listener calls the same target.onClick, so the dialog must tell the views apart by
    // their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view0) {
        target.onClick(view0);
      }
    });
    // Name, age/sex and city are display-only, so they are cast straight to their types and get no
    // listener.
    target.fupcName = Utils.findRequiredViewAsType(source, R.id.fupc_name, "field 'fupcName'", BTextView.class);
    target.fupcAgeSex = Utils.findRequiredViewAsType(source, R.id.fupc_age_sex, "field 'fupcAgeSex'", TextView.class);
    target.fupcCity = Utils.findRequiredViewAsType(source, R.id.fupc_city, "field 'fupcCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fupc_invitation_ta, "field 'fupcInvitationTa' and method 'onClick'");
    target.fupcInvitationTa = Utils.castView(view, R.id.fupc_invitation_ta, "field 'fupcInvitationTa'", DrawableCenterTextView.class);
    invitationTaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view0) {
        target.onClick(view0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fupc_invitation_message, "field 'fupcInvitationMessage' and method 'onClick'");
    target.fupcInvitationMessage = Utils.castView(view, R.id.fupc_invitation_message, "field 'fupcInvitationMessage'", DrawableCenterTextView.class);
    invitationMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view0) {
        target.onClick(view0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fupc_profile, "field 'fupcProfile' and method 'onClick'");
    target.fupcProfile = Utils.castView(view, R.id.fupc_profile, "field 'fupcProfile'", DrawableCenterTextView.class);
    profileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view0) {
        target.onClick(view0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fupc_invitation_gif, "field 'fupcInvitationGif' and method 'onClick'");
    target.fupcInvitationGif = Utils.castView(view, R.id.fupc_invitation_gif, "field 'fupcInvitationGif'", LinearLayout.class);
    invitationGifView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view0) {
        target.onClick(view0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fupc_invitation_head, "field 'fupcInvitationHead' and method 'onClick'");
    target.fupcInvitationHead = Utils.castView(view, R.id.fupc_invitation_head, "field 'fupcInvitationHead'", NobleImageView.class);
    invitationHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view0) {
        target.onClick(view0);
      }
    });
    // The button row is bound for the dialog's own use and has no click handler here.
    target.fupcBtns = Utils.findRequiredViewAsType(source, R.id.fupc_btns, "field 'fupcBtns'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FamilyUserProfileCardDialog target = this.target;
    // Calling unbind a second time fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Null the dialog's view fields so the dialog no longer holds references to views from the
    // destroyed layout.
    target.fupcManagement = null;
    target.fupcName = null;
    target.fupcAgeSex = null;
    target.fupcCity = null;
    target.fupcInvitationTa = null;
    target.fupcInvitationMessage = null;
    target.fupcProfile = null;
    target.fupcInvitationGif = null;
    target.fupcInvitationHead = null;
    target.fupcBtns = null;

    // Listeners are removed through the views saved here, because the dialog's fields were already
    // nulled above.
    managementView.setOnClickListener(null);
    managementView = null;
    invitationTaView.setOnClickListener(null);
    invitationTaView = null;
    invitationMessageView.setOnClickListener(null);
    invitationMessageView = null;
    profileView.setOnClickListener(null);
    profileView = null;
    invitationGifView.setOnClickListener(null);
    invitationGifView = null;
    invitationHeadView.setOnClickListener(null);
    invitationHeadView = null;
  }
}
