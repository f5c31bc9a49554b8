/*
 * Generated ButterKnife glue for AnchorAuthStep5Fragment. It only sends clicks on the record view
 * to onViewClicked, passing the view along, and unbind removes that listener.
 */
package com.meldatra.tmyl.view.fragment.auth;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.meldatra.tmyl.R;

/**
 * Binds AnchorAuthStep5Fragment's views and clicks; unbind() undoes it.
 */
public class AnchorAuthStep5Fragment_ViewBinding implements Unbinder {
  private AnchorAuthStep5Fragment target;
  private View viewAnchorauthstep5Record;

  public AnchorAuthStep5Fragment_ViewBinding(final AnchorAuthStep5Fragment target, View source) {
    this.target = target;
    View view;
    // findRequiredView throws if the layout lacks anchorauthstep5_record.
    view = Utils.findRequiredView(source, R.id.anchorauthstep5_record, "method 'onViewClicked'");
    viewAnchorauthstep5Record = view;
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
    AnchorAuthStep5Fragment target = this.target;
    // unbind works only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewAnchorauthstep5Record.setOnClickListener(null);
    viewAnchorauthstep5Record = null;
  }
}
