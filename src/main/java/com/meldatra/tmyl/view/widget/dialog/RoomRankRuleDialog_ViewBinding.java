/*
 * Binds RoomRankRuleDialog's two rule TextViews and confirm button to layout views by id. Confirm
 * taps go through a DebouncingOnClickListener to the dialog's onClick. The button view is kept so
 * unbind can detach its listener after nulling the bound fields; unbind works once and throws on a
 * second call.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class RoomRankRuleDialog_ViewBinding implements Unbinder {
  private RoomRankRuleDialog target;

  private View btnSureView;

  public RoomRankRuleDialog_ViewBinding(RoomRankRuleDialog target, View source) {
    this.target = target;

    target.tvPrideRule = Utils.findRequiredViewAsType(source, R.id.tv_pride_rule, "field 'tvPrideRule'", TextView.class);
    target.tvCharmRule = Utils.findRequiredViewAsType(source, R.id.tv_charm_rule, "field 'tvCharmRule'", TextView.class);
    View view;
    // One required view is cast to TextView for btnSure and also serves as the click source; the
    // message names both the field and the method if lookup fails.
    target.btnSure = Utils.castView(view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onClick'"), R.id.btn_sure, "field 'btnSure'", TextView.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    RoomRankRuleDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrideRule = null;
    target.tvCharmRule = null;
    target.btnSure = null;

    // Removing the listener stops later taps from calling onClick on a dialog whose bindings were
    // cleared.
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
