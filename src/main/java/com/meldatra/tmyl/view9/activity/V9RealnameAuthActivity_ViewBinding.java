/*
 * Binds the real-name page's ten view fields and routes the back and confirm buttons to
 * V9RealnameAuthActivity.onBindClick, where the click-throttling advice runs before any handling.
 * The constructor looks up each required id, casts it and stores it on the activity. It also keeps
 * the two clickable views here so unbind can later null the activity fields and detach both
 * listeners; unbind may only be called once.
 */
package com.meldatra.tmyl.view9.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

import top.androidman.SuperConstraintLayout;

public class V9RealnameAuthActivity_ViewBinding implements Unbinder {
  private V9RealnameAuthActivity target;

  private View btnBackView;

  private View idcardauthConfirmView;

  /**
   * Each required lookup fails with ButterKnife's exception, naming the quoted field, if source
   * lacks the id or holds a different view type.
   */
  public V9RealnameAuthActivity_ViewBinding(final V9RealnameAuthActivity target, View source) {
    this.target = target;

    View view;
    // The back button is fetched untyped so its raw View can be kept for listener removal as well
    // as cast into btnBack.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onBindClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons forward to onBindClick, which tells them apart by view id. A tap is first
        // debounced here and then throttled again by the advice inside onBindClick.
        target.onBindClick(p0);
      }
    });
    target.flTitleBar = Utils.findRequiredViewAsType(source, R.id.fl_title_bar, "field 'flTitleBar'", FrameLayout.class);
    target.ivRealNameTip = Utils.findRequiredViewAsType(source, R.id.iv_real_name_tip, "field 'ivRealNameTip'", ImageView.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
    target.tvRealNameDesc = Utils.findRequiredViewAsType(source, R.id.tv_real_name_desc, "field 'tvRealNameDesc'", TextView.class);
    target.ctlRealName = Utils.findRequiredViewAsType(source, R.id.ctl_real_name, "field 'ctlRealName'", SuperConstraintLayout.class);
    target.idcardauthName = Utils.findRequiredViewAsType(source, R.id.idcardauth_name, "field 'idcardauthName'", EditText.class);
    target.idcardauthNumber = Utils.findRequiredViewAsType(source, R.id.idcardauth_number, "field 'idcardauthNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.idcardauth_confirm, "field 'idcardauthConfirm' and method 'onBindClick'");
    target.idcardauthConfirm = Utils.castView(view, R.id.idcardauth_confirm, "field 'idcardauthConfirm'", TextView.class);
    idcardauthConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.idcardauthAgreement = Utils.findRequiredViewAsType(source, R.id.idcardauth_agreement, "field 'idcardauthAgreement'", CheckBox.class);
  }

  @Override
  public void unbind() {
    V9RealnameAuthActivity target = this.target;
    // A second unbind throws, since target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.flTitleBar = null;
    target.ivRealNameTip = null;
    target.tvRealName = null;
    target.tvRealNameDesc = null;
    target.ctlRealName = null;
    target.idcardauthName = null;
    target.idcardauthNumber = null;
    target.idcardauthConfirm = null;
    target.idcardauthAgreement = null;

    // Clearing the listeners drops the anonymous objects that capture the activity, so the buttons
    // stop referencing it.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    idcardauthConfirmView.setOnClickListener(null);
    idcardauthConfirmView = null;
  }
}
