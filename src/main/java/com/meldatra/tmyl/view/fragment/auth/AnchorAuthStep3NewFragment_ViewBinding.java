/*
 * Generated ButterKnife glue for AnchorAuthStep3NewFragment. It only sends clicks on the record
 * view to onViewClicked, passing the view along, and unbind removes that listener.
 */
package com.meldatra.tmyl.view.fragment.auth;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.meldatra.tmyl.R;

/**
 * Binds AnchorAuthStep3NewFragment's views and clicks; unbind() undoes it.
 */
public class AnchorAuthStep3NewFragment_ViewBinding implements Unbinder {
  private AnchorAuthStep3NewFragment target;
  private View viewAnchorauthstep3Record;

  public AnchorAuthStep3NewFragment_ViewBinding(final AnchorAuthStep3NewFragment target, View source) {
    this.target = target;
    View view;
    // findRequiredView throws if the layout lacks anchorauthstep3_record.
    view = Utils.findRequiredView(source, R.id.anchorauthstep3_record, "method 'onViewClicked'");
    viewAnchorauthstep3Record = view;
    // Clicks that come in quick succession are debounced, so one burst of taps reaches
    // onViewClicked once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AnchorAuthStep3NewFragment target = this.target;
    // unbind works only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewAnchorauthstep3Record.setOnClickListener(null);
    viewAnchorauthstep3Record = null;
  }
}
