/*
 * Links ChooseMomentTopicDialog's tvCancel and rvData fields to the inflated layout and forwards
 * debounced clicks on the cancel view to onBindClick. unbind clears both fields and the cancel
 * listener, and calling it again throws IllegalStateException.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.meldatra.tmyl.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChooseMomentTopicDialog_ViewBinding implements Unbinder {
  private ChooseMomentTopicDialog target;

  private View cancelView;

  public ChooseMomentTopicDialog_ViewBinding(final ChooseMomentTopicDialog target, View source) {
    this.target = target;

    View view;
    // If the id is missing, the lookup throws with the quoted description naming both the field
    // and the method.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onBindClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick();
      }
    });
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChooseMomentTopicDialog target = this.target;
    // Clearing target first makes a repeated unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.rvData = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
