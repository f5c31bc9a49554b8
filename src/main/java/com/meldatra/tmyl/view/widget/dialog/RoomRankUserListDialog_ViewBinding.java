/*
 * Binds the dialog's view fields to views in the inflated layout by id and sends clicks on the
 * filter button to onBindClick. The required lookups fail if a view is missing or has the wrong
 * type. unbind clears every field set in the constructor and removes the click listener, and it
 * may run only once.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldatra.tmyl.R;

public class RoomRankUserListDialog_ViewBinding implements Unbinder {
  private RoomRankUserListDialog target;

  /**
   * Keeps the filter button so unbind can remove its click listener.
   */
  private View clickView;

  public RoomRankUserListDialog_ViewBinding(final RoomRankUserListDialog target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rgVisitor = Utils.findRequiredViewAsType(source, R.id.rg_visitor, "field 'rgVisitor'", RadioGroup.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    // The filter button is looked up once as a plain View, because it is used both for the field
    // and for the click listener.
    View view = Utils.findRequiredView(source, R.id.btn_select_filter, "field 'btnSelectFilter' and method 'onBindClick'");
    target.btnSelectFilter = Utils.castView(view, R.id.btn_select_filter, "field 'btnSelectFilter'", LinearLayout.class);
    clickView = view;
    // The debouncing listener drops repeated rapid clicks before forwarding the tap to
    // onBindClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    target.btnArrow = Utils.findRequiredViewAsType(source, R.id.btn_arrow, "field 'btnArrow'", ImageView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", ConstraintLayout.class);
    target.rbTodayVisitor = Utils.findRequiredViewAsType(source, R.id.rb_today_visitor, "field 'rbTodayVisitor'", RadioButton.class);
    target.rbWeekVisitor = Utils.findRequiredViewAsType(source, R.id.rb_week_visitor, "field 'rbWeekVisitor'", RadioButton.class);
    target.refreshData = Utils.findRequiredViewAsType(source, R.id.refresh_data, "field 'refreshData'", SmartRefreshLayout.class);
    target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcv_data, "field 'rcvData'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RoomRankUserListDialog target = this.target;
    // A second unbind throws, since target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rgVisitor = null;
    target.tvFilter = null;
    target.btnSelectFilter = null;
    target.llFilter = null;
    target.btnArrow = null;
    target.rootView = null;
    target.rbTodayVisitor = null;
    target.rbWeekVisitor = null;
    target.refreshData = null;
    target.rcvData = null;

    // Removing the listener drops the anonymous class's reference to the dialog held by the
    // button.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
