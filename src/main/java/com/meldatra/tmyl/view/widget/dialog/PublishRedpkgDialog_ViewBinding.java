/*
 * Connects the PublishRedpkgDialog layout to the dialog. The constructor looks up nine views by id
 * and stores them in the dialog's fields. It also sets listeners on the confirm, recharge and
 * close views, and every listener calls the dialog's onClick. The close view has no field in the
 * dialog, so this object keeps it only for its listener. unbind clears the fields and the three
 * listeners, and it may run only once.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

import top.androidman.SuperButton;

public class PublishRedpkgDialog_ViewBinding implements Unbinder {
  /**
   * Dialog being bound. unbind sets it to null, which marks the binding as cleared.
   */
  private PublishRedpkgDialog target;

  /**
   * The three clickable views are held here so that unbind can remove their listeners from the
   * same views.
   */
  private View viewPublishredpkgClose;

  private View viewPublishredpkgConfirm;

  private View viewPublishredpkgRecharge;

  public PublishRedpkgDialog_ViewBinding(final PublishRedpkgDialog target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field if the id is missing or the view has
    // another type, so a layout mismatch surfaces when binding.
    target.publishredpkgAmount = Utils.findRequiredViewAsType(source, R.id.publishredpkg_amount, "field 'publishredpkgAmount'", EditText.class);
    target.publishredpkgCount = Utils.findRequiredViewAsType(source, R.id.publishredpkg_count, "field 'publishredpkgCount'", EditText.class);
    target.publishredpkgDesc = Utils.findRequiredViewAsType(source, R.id.publishredpkg_desc, "field 'publishredpkgDesc'", EditText.class);
    // One lookup supplies both the field and the click source, and the description names both uses
    // for error messages.
    view = Utils.findRequiredView(source, R.id.publishredpkg_confirm, "field 'publishredpkgConfirm' and method 'onClick'");
    target.publishredpkgConfirm = Utils.castView(view, R.id.publishredpkg_confirm, "field 'publishredpkgConfirm'", SuperButton.class);
    viewPublishredpkgConfirm = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one is handled,
    // so a double tap on confirm calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.publishredpkgCoins = Utils.findRequiredViewAsType(source, R.id.publishredpkg_coins, "field 'publishredpkgCoins'", TextView.class);
    view = Utils.findRequiredView(source, R.id.publishredpkg_recharge, "field 'publishredpkgRecharge' and method 'onClick'");
    target.publishredpkgRecharge = Utils.castView(view, R.id.publishredpkg_recharge, "field 'publishredpkgRecharge'", SuperButton.class);
    viewPublishredpkgRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.publishredpkgTitle = Utils.findRequiredViewAsType(source, R.id.publishredpkg_title, "field 'publishredpkgTitle'", TextView.class);
    target.publishredpkgDes = Utils.findRequiredViewAsType(source, R.id.publishredpkg_des, "field 'publishredpkgDes'", TextView.class);
    target.publishredpkgCunsumeCoin = Utils.findRequiredViewAsType(source, R.id.publishredpkg_cunsume_coin, "field 'publishredpkgCunsumeCoin'", TextView.class);
    // Only the click method is bound for close, so the description names no field and nothing is
    // assigned on the dialog.
    view = Utils.findRequiredView(source, R.id.publishredpkg_close, "method 'onClick'");
    viewPublishredpkgClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PublishRedpkgDialog target = this.target;
    // target is cleared right after this check, so a repeated unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publishredpkgAmount = null;
    target.publishredpkgCount = null;
    target.publishredpkgDesc = null;
    target.publishredpkgConfirm = null;
    target.publishredpkgCoins = null;
    target.publishredpkgRecharge = null;
    target.publishredpkgTitle = null;
    target.publishredpkgDes = null;
    target.publishredpkgCunsumeCoin = null;

    // Removing the listeners stops the views from referring to the dialog after unbinding.
    viewPublishredpkgConfirm.setOnClickListener(null);
    viewPublishredpkgConfirm = null;
    viewPublishredpkgRecharge.setOnClickListener(null);
    viewPublishredpkgRecharge = null;
    viewPublishredpkgClose.setOnClickListener(null);
    viewPublishredpkgClose = null;
  }
}
