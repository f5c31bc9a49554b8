/*
 * Connects a PartyDailyTaskView to the views in its inflated layout by assigning its four bound
 * fields and routing clicks on btn_more_task to onClick; unbind undoes this.
 */
package com.meldatra.tmyl.view.widget.others;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class PartyDailyTaskView_ViewBinding implements Unbinder {
  private PartyDailyTaskView target;

  private View viewBtnMoreTask;

  @UiThread
  public PartyDailyTaskView_ViewBinding(final PartyDailyTaskView target, View source) {
    this.target = target;

    View view;
    target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'ivTopBg'", ImageView.class);
    target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tvTaskName'", TextView.class);
    target.tvRewardCoin = Utils.findRequiredViewAsType(source, R.id.tv_reward_coin, "field 'tvRewardCoin'", TextView.class);
    // The more-task view is looked up once and kept so that unbind can later detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_more_task, "field 'btnMoreTask' and method 'onClick'");
    target.btnMoreTask = Utils.castView(view, R.id.btn_more_task, "field 'btnMoreTask'", TextView.class);
    viewBtnMoreTask = view;
    // The debouncing listener drops clicks that arrive in quick succession before calling
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PartyDailyTaskView target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice; the fields and
    // the click listener are then released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBg = null;
    target.tvTaskName = null;
    target.tvRewardCoin = null;
    target.btnMoreTask = null;

    viewBtnMoreTask.setOnClickListener(null);
    viewBtnMoreTask = null;
  }
}
