/*
 * Binds the dialog's layout views to its fields and forwards clicks on the close and receive
 * buttons to onBindClick. The constructor does all the binding, and unbind reverses it once: it
 * clears the fields and detaches both listeners.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.BTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import top.androidman.SuperButton;
import top.androidman.SuperLinearLayout;

public class PartyDailyTaskDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second call to unbind is detected.
   */
  private PartyDailyTaskDialog target;

  /**
   * Kept so unbind can detach the close listener after the dialog's field has been cleared.
   */
  private View closeView;

  /**
   * Kept so unbind can detach the receive listener in the same way.
   */
  private View receiveView;

  public PartyDailyTaskDialog_ViewBinding(final PartyDailyTaskDialog target, View source) {
    this.target = target;

    // The findRequired calls fail when the id is missing from source. The quoted text names the
    // field in that failure.
    target.flPartyTaskTop = Utils.findRequiredViewAsType(source, R.id.fl_party_task_top, "field 'flPartyTaskTop'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onBindClick'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", ImageView.class);
    closeView = view;
    // A debouncing listener filters repeated clicks before they reach onBindClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBindClick(view);
      }
    });
    target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcv_data, "field 'rcvData'", RecyclerView.class);
    target.llTopTask = Utils.findRequiredViewAsType(source, R.id.ll_top_task, "field 'llTopTask'", SuperLinearLayout.class);
    target.rootItem = Utils.findRequiredViewAsType(source, R.id.root_item, "field 'rootItem'", LinearLayout.class);
    target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tvTaskName'", BTextView.class);
    target.rcvProgress = Utils.findRequiredViewAsType(source, R.id.rcv_progress, "field 'rcvProgress'", RecyclerView.class);
    target.ivTaskTip = Utils.findRequiredViewAsType(source, R.id.iv_task_tip, "field 'ivTaskTip'", ImageView.class);
    target.ivTaskReceive = Utils.findRequiredViewAsType(source, R.id.iv_task_receive, "field 'ivTaskReceive'", ImageView.class);
    target.tvTaskReward = Utils.findRequiredViewAsType(source, R.id.tv_task_reward, "field 'tvTaskReward'", SuperButton.class);
    view = Utils.findRequiredView(source, R.id.btn_receive, "field 'btnReceive' and method 'onBindClick'");
    target.btnReceive = Utils.castView(view, R.id.btn_receive, "field 'btnReceive'", SuperButton.class);
    receiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBindClick(view);
      }
    });
    // Bound as a plain View, so no cast is needed.
    target.viewCompleteDivider = Utils.findRequiredView(source, R.id.view_complete_divider, "field 'viewCompleteDivider'");
  }

  @Override
  public void unbind() {
    PartyDailyTaskDialog target = this.target;
    // A second call to unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the dialog's view fields read null, which is the state the rootItem
    // check in loadData tests for.
    target.flPartyTaskTop = null;
    target.btnClose = null;
    target.rcvData = null;
    target.llTopTask = null;
    target.rootItem = null;
    target.tvTaskName = null;
    target.rcvProgress = null;
    target.ivTaskTip = null;
    target.ivTaskReceive = null;
    target.tvTaskReward = null;
    target.btnReceive = null;
    target.viewCompleteDivider = null;

    // Removing the listeners stops the views from holding the dialog through the anonymous
    // listener classes.
    closeView.setOnClickListener(null);
    closeView = null;
    receiveView.setOnClickListener(null);
    receiveView = null;
  }
}
