/*
 * Binds the fee notice dialog's views and routes its button clicks back to it, as a ButterKnife
 * Unbinder. The constructor finds each view by id in the source view and assigns the dialog's
 * fields. Cancel, confirm, close and follow each get a debounced listener that calls the dialog's
 * onClick. unbind nulls every field and detaches those four listeners, and it may run only once.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class FeeTipsDialog_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind sets it to null, and a second call fails on that.
   */
  private FeeTipsDialog target;

  /**
   * The four clickable views are kept separately so unbind can remove their listeners after the
   * dialog's fields have been nulled.
   */
  private View cancelView;

  private View confirmView;

  private View closeView;

  private View followView;

  /**
   * The layout passed as source must contain every id below, or the required-view lookup fails and
   * names the field in its error.
   */
  public FeeTipsDialog_ViewBinding(FeeTipsDialog target, View source) {
    this.target = target;

    View view;
    // The rule text has no click handler, so it is looked up and cast in one step.
    target.tvRuleTip = Utils.findRequiredViewAsType(source, R.id.tv_rule_tip, "field 'tvRuleTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    cancelView = view;
    // All four listeners forward to the same onClick, which branches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view0) {
        target.onClick(view0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view0) {
        target.onClick(view0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onClick'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view0) {
        target.onClick(view0);
      }
    });
    // The follow title and tip are display-only text, filled in by the dialog's initView.
    target.tvFollowTitle = Utils.findRequiredViewAsType(source, R.id.tv_follow_title, "field 'tvFollowTitle'", TextView.class);
    target.tvFollowTip = Utils.findRequiredViewAsType(source, R.id.tv_follow_tip, "field 'tvFollowTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_follow, "field 'btnFollow' and method 'onClick'");
    target.btnFollow = Utils.castView(view, R.id.btn_follow, "field 'btnFollow'", TextView.class);
    followView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view0) {
        target.onClick(view0);
      }
    });
    // The follow panel container is only shown or hidden by the dialog, so it gets no listener.
    target.llFollowInfo = Utils.findRequiredViewAsType(source, R.id.ll_follow_info, "field 'llFollowInfo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FeeTipsDialog target = this.target;
    // Clearing target first makes any later call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRuleTip = null;
    target.btnCancel = null;
    target.btnConfirm = null;
    target.btnClose = null;
    target.tvFollowTitle = null;
    target.tvFollowTip = null;
    target.btnFollow = null;
    target.llFollowInfo = null;

    // Listeners are removed through the saved views, because the dialog's button fields are
    // already null at this point.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    followView.setOnClickListener(null);
    followView = null;
  }
}
