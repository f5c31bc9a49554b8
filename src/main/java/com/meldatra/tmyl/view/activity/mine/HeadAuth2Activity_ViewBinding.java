/*
 * Has no view fields to fill. It attaches a debounced click listener to the capture view that
 * calls HeadAuth2Activity.onClick, keeps that view so unbind() can detach it, and refuses a second
 * unbind().
 */
package com.meldatra.tmyl.view.activity.mine;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.meldatra.tmyl.R;

/**
 * Binds HeadAuth2Activity's views and clicks; unbind() undoes it.
 */
public class HeadAuth2Activity_ViewBinding implements Unbinder {
  private HeadAuth2Activity target;
  /**
   * The only reference to the capture view, held so that unbind() can remove its listener.
   */
  private View viewHeadAuth2Capture;

  public HeadAuth2Activity_ViewBinding(final HeadAuth2Activity target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.head_auth2_capture, "method 'onClick'");
    viewHeadAuth2Capture = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    HeadAuth2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewHeadAuth2Capture.setOnClickListener(null);
    viewHeadAuth2Capture = null;
  }
}
