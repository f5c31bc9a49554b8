/*
 * ButterKnife binding that connects the location button to LocRequireDialog.onClick; no view is
 * stored on the activity's fields.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class LocRequireDialog_ViewBinding implements Unbinder {
  private LocRequireDialog target;

  private View openButtonView;

  public LocRequireDialog_ViewBinding(final LocRequireDialog target, View source) {
    this.target = target;

    View view;
    // The lookup message names only the method, since this view has no field to fill.
    view = Utils.findRequiredView(source, R.id.locrequire_open, "method 'onClick'");
    openButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on; onClick decides its action from the stored flags.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    LocRequireDialog target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    openButtonView.setOnClickListener(null);
    openButtonView = null;
  }
}
