/*
 * Wires the certification-centre activity to its layout. The constructor looks up seventeen views
 * in source by id and stores each in a field of target. It gives four of them (the back button and
 * three layout containers) debounced click listeners, and all four forward to target.onBindClick.
 * The binding keeps target and those four listener views as its own state so that unbind can
 * detach them later. Build it once per layout; unbind may run only once, and a second call throws.
 */
package com.meldatra.tmyl.view9.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

import top.androidman.SuperButton;
import top.androidman.SuperConstraintLayout;

public class V9CertificationCenterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind treats null here as a sign that it has
   * already run.
   */
  private V9CertificationCenterActivity target;

  /**
   * The four View fields hold the clicked views apart from target's fields, because unbind nulls
   * target's fields before it removes the listeners.
   */
  private View viewBtnBack;

  private View viewCtlRealName;

  private View viewCtlPhone;

  private View viewCtlHeadAuth;

  /**
   * Every lookup is required: if source lacks an id or the view has another type, the Utils call
   * fails, and the quoted field and method names identify the culprit in its message.
   */
  public V9CertificationCenterActivity_ViewBinding(final V9CertificationCenterActivity target,
      View source) {
    this.target = target;

    View view;
    // Found and cast in two steps, unlike the plain fields, because the untyped view is also saved
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onBindClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    viewBtnBack = view;
    // The debouncing listener ignores a second click that arrives right after the first, so a
    // quick double tap runs onBindClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners pass the clicked view, so onBindClick must tell them apart, for
        // example by v's id.
        target.onBindClick(v);
      }
    });
    target.flTitleBar = Utils.findRequiredViewAsType(source, R.id.fl_title_bar, "field 'flTitleBar'", FrameLayout.class);
    target.ivPhoneTip = Utils.findRequiredViewAsType(source, R.id.iv_phone_tip, "field 'ivPhoneTip'", ImageView.class);
    target.tvBindPhone = Utils.findRequiredViewAsType(source, R.id.tv_bind_phone, "field 'tvBindPhone'", TextView.class);
    target.tvBindPhoneDesc = Utils.findRequiredViewAsType(source, R.id.tv_bind_phone_desc, "field 'tvBindPhoneDesc'", TextView.class);
    target.sbBindPhoneState = Utils.findRequiredViewAsType(source, R.id.sb_bind_phone_state, "field 'sbBindPhoneState'", SuperButton.class);
    view = Utils.findRequiredView(source, R.id.ctl_phone, "field 'ctlPhone' and method 'onBindClick'");
    target.ctlPhone = Utils.castView(view, R.id.ctl_phone, "field 'ctlPhone'", SuperConstraintLayout.class);
    viewCtlPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    target.ivRealNameTip = Utils.findRequiredViewAsType(source, R.id.iv_real_name_tip, "field 'ivRealNameTip'", ImageView.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
    target.tvRealNameDesc = Utils.findRequiredViewAsType(source, R.id.tv_real_name_desc, "field 'tvRealNameDesc'", TextView.class);
    target.sbRealNameState = Utils.findRequiredViewAsType(source, R.id.sb_real_name_state, "field 'sbRealNameState'", SuperButton.class);
    view = Utils.findRequiredView(source, R.id.ctl_real_name, "field 'ctlRealName' and method 'onBindClick'");
    target.ctlRealName = Utils.castView(view, R.id.ctl_real_name, "field 'ctlRealName'", SuperConstraintLayout.class);
    viewCtlRealName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    target.ivHeadAuthTip = Utils.findRequiredViewAsType(source, R.id.iv_head_auth_tip, "field 'ivHeadAuthTip'", ImageView.class);
    target.tvHeadAuth = Utils.findRequiredViewAsType(source, R.id.tv_head_auth, "field 'tvHeadAuth'", TextView.class);
    target.tvHeadAuthDesc = Utils.findRequiredViewAsType(source, R.id.tv_head_auth_desc, "field 'tvHeadAuthDesc'", TextView.class);
    target.sbHeadAuthState = Utils.findRequiredViewAsType(source, R.id.sb_head_auth_state, "field 'sbHeadAuthState'", SuperButton.class);
    view = Utils.findRequiredView(source, R.id.ctl_head_auth, "field 'ctlHeadAuth' and method 'onBindClick'");
    target.ctlHeadAuth = Utils.castView(view, R.id.ctl_head_auth, "field 'ctlHeadAuth'", SuperConstraintLayout.class);
    viewCtlHeadAuth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    V9CertificationCenterActivity target = this.target;
    // Clearing target before nulling the fields makes a second unbind fail here, instead of
    // reaching listener views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference the constructor set, so the activity no longer points at these
    // views after unbind.
    target.btnBack = null;
    target.flTitleBar = null;
    target.ivPhoneTip = null;
    target.tvBindPhone = null;
    target.tvBindPhoneDesc = null;
    target.sbBindPhoneState = null;
    target.ctlPhone = null;
    target.ivRealNameTip = null;
    target.tvRealName = null;
    target.tvRealNameDesc = null;
    target.sbRealNameState = null;
    target.ctlRealName = null;
    target.ivHeadAuthTip = null;
    target.tvHeadAuth = null;
    target.tvHeadAuthDesc = null;
    target.sbHeadAuthState = null;
    target.ctlHeadAuth = null;

    // Listeners are removed through the saved views, since the matching target fields such as
    // ctlPhone were nulled just above.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewCtlPhone.setOnClickListener(null);
    viewCtlPhone = null;
    viewCtlRealName.setOnClickListener(null);
    viewCtlRealName = null;
    viewCtlHeadAuth.setOnClickListener(null);
    viewCtlHeadAuth = null;
  }
}
