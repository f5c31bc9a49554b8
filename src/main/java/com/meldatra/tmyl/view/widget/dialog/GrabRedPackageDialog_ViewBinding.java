/*
 * Looks up the dialog's close button and container in the inflated view, writes them into the
 * dialog's fields, and routes close button clicks to the dialog's onClick through a debounced
 * listener. unbind clears the fields and the listener, and it can run only once.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.meldatra.tmyl.R;

/**
 * Binds GrabRedPackageDialog's views and clicks; unbind() undoes it.
 */
public class GrabRedPackageDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and the check in unbind relies on that.
   */
  private GrabRedPackageDialog target;
  private View viewBtnClose;

  public GrabRedPackageDialog_ViewBinding(final GrabRedPackageDialog target, View source) {
    this.target = target;
    View view;
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", ImageView.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    // The same close button is fetched again for the click binding and kept in viewBtnClose so
    // that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClick'");
    viewBtnClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    GrabRedPackageDialog target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnClose = null;
    target.flContainer = null;
    viewBtnClose.setOnClickListener(null);
    viewBtnClose = null;
  }
}
