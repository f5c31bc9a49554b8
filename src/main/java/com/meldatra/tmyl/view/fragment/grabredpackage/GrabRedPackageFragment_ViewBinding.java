/*
 * Binds the grab fragment's fields to views in its inflated layout, routes the open button's
 * clicks to onClick, and undoes all of this in unbind. The constructor looks up each view by id as
 * a required view of the expected type. It keeps the button separately so that unbind can detach
 * the click listener. unbind clears its target reference first, so a second call throws
 * IllegalStateException.
 */
package com.meldatra.tmyl.view.fragment.grabredpackage;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

import io.rong.callkit.view.RoundAngleImageView;

import top.androidman.SuperLinearLayout;

public class GrabRedPackageFragment_ViewBinding implements Unbinder {
  private GrabRedPackageFragment target;

  private View btnOpenRedPackageView;

  public GrabRedPackageFragment_ViewBinding(final GrabRedPackageFragment target, View source) {
    this.target = target;

    View view;
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", RoundAngleImageView.class);
    target.tvWhoRedPackage = Utils.findRequiredViewAsType(source, R.id.tv_who_red_package, "field 'tvWhoRedPackage'", TextView.class);
    target.tvRedPackageTip = Utils.findRequiredViewAsType(source, R.id.tv_red_package_tip, "field 'tvRedPackageTip'", TextView.class);
    target.tvTimeLeft = Utils.findRequiredViewAsType(source, R.id.tv_time_left, "field 'tvTimeLeft'", TextView.class);
    target.llGrabTime = Utils.findRequiredViewAsType(source, R.id.ll_grab_time, "field 'llGrabTime'", SuperLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_open_red_package, "field 'btnOpenRedPackage' and method 'onClick'");
    target.btnOpenRedPackage = Utils.castView(view, R.id.btn_open_red_package, "field 'btnOpenRedPackage'", TextView.class);
    btnOpenRedPackageView = view;
    // Clicks pass through Butter Knife's debouncing listener before reaching the fragment's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    GrabRedPackageFragment target = this.target;
    // The first call clears target, so a repeated unbind fails here instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.tvWhoRedPackage = null;
    target.tvRedPackageTip = null;
    target.tvTimeLeft = null;
    target.llGrabTime = null;
    target.btnOpenRedPackage = null;
    target.tvAmount = null;

    // Detaching the listener drops the inner class, which holds a reference to the fragment.
    btnOpenRedPackageView.setOnClickListener(null);
    btnOpenRedPackageView = null;
  }
}
