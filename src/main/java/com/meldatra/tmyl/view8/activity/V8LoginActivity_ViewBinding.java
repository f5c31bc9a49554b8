/*
 * Wires the login screen's views for Butter Knife: the constructor looks up the privacy check box
 * into the activity's field and attaches a debouncing click listener to each of the three
 * clickable views. All three listeners forward to the activity's single onClick, which tells them
 * apart by id. The three views are kept in fields so that unbind() can detach their listeners and
 * drop every reference.
 */
package com.meldatra.tmyl.view8.activity;

import android.view.View;
import android.widget.CheckBox;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.meldatra.tmyl.R;

/**
 * Binds V8LoginActivity's views and clicks; unbind() undoes it.
 */
public class V8LoginActivity_ViewBinding implements Unbinder {
  private V8LoginActivity target;
  private View viewLoginPhone;
  private View viewLoginAgreementService;
  private View viewLoginUserPrivacy;

  public V8LoginActivity_ViewBinding(final V8LoginActivity target, View source) {
    this.target = target;
    View view;
    // The required lookup throws if the layout has no view with this id, and names the field in
    // the message, so a renamed id fails at bind time.
    target.loginPrivacy = Utils.findRequiredViewAsType(source, R.id.login_privacy, "field 'loginPrivacy'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.login_phone, "method 'onClick'");
    viewLoginPhone = view;
    // The debouncing listener drops a click that comes too soon after another, so a double tap
    // does not open two screens.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_agreement_service, "method 'onClick'");
    viewLoginAgreementService = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_user_privacy, "method 'onClick'");
    viewLoginUserPrivacy = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    V8LoginActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching fields that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginPrivacy = null;
    viewLoginPhone.setOnClickListener(null);
    viewLoginPhone = null;
    viewLoginAgreementService.setOnClickListener(null);
    viewLoginAgreementService = null;
    viewLoginUserPrivacy.setOnClickListener(null);
    viewLoginUserPrivacy = null;
  }
}
