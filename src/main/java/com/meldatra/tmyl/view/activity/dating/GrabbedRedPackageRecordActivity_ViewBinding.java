/*
 * Binds the activity's annotated fields and connects the back button to onClick. unbind clears all
 * of these again.
 */
package com.meldatra.tmyl.view.activity.dating;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldatra.tmyl.R;

public class GrabbedRedPackageRecordActivity_ViewBinding implements Unbinder {
  private GrabbedRedPackageRecordActivity target;

  private View btnBackView;

  /**
   * The required lookups throw if an id is missing from source or its view has the wrong type, so
   * a layout mismatch fails when binding instead of later.
   */
  public GrabbedRedPackageRecordActivity_ViewBinding(final GrabbedRedPackageRecordActivity target,
      View source) {
    this.target = target;

    View view;
    target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcv_data, "field 'rcvData'", RecyclerView.class);
    target.refreshData = Utils.findRequiredViewAsType(source, R.id.refresh_data, "field 'refreshData'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    // Butter Knife's debouncing listener drops rapid repeat taps before onClick runs its own
    // single-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    GrabbedRedPackageRecordActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvData = null;
    target.refreshData = null;
    target.btnBack = null;

    // Removing the listener stops the button from keeping a reference to the activity after
    // unbinding.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
