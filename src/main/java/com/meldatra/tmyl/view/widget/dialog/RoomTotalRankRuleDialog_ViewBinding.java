/*
 * Connects RoomTotalRankRuleDialog's layout to its fields: the constructor stores the three rule
 * text views and the confirm button in the dialog and sends taps on the button to onClick through
 * a debouncing listener. unbind clears those fields and the listener, and it can run only once.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class RoomTotalRankRuleDialog_ViewBinding implements Unbinder {
  private RoomTotalRankRuleDialog target;

  private View btnSureView;

  public RoomTotalRankRuleDialog_ViewBinding(final RoomTotalRankRuleDialog target, View source) {
    this.target = target;

    View view;
    target.tvPrideRule = Utils.findRequiredViewAsType(source, R.id.tv_pride_rule, "field 'tvPrideRule'", TextView.class);
    target.tvCharmRule = Utils.findRequiredViewAsType(source, R.id.tv_charm_rule, "field 'tvCharmRule'", TextView.class);
    target.tvRoomRule = Utils.findRequiredViewAsType(source, R.id.tv_room_rule, "field 'tvRoomRule'", TextView.class);
    // Only btn_sure receives a click listener, so its view is the only one kept for unbind to
    // detach.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onClick'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", TextView.class);
    btnSureView = view;
    // Repeated taps that arrive too close together are dropped before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    RoomTotalRankRuleDialog target = this.target;
    // Because target is cleared on the next line, a second call to unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrideRule = null;
    target.tvCharmRule = null;
    target.tvRoomRule = null;
    target.btnSure = null;

    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
