/*
 * Binds the grabbed red-package screen's views into the fragment's fields and sends clicks on both
 * buttons to one handler. The constructor looks up each view in the inflated source and assigns
 * it. unbind reverses that, and a second unbind throws instead of clearing twice.
 */
package com.meldatra.tmyl.view.fragment.grabredpackage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

import io.rong.callkit.view.RoundAngleImageView;

public class GrabbedRedPackageFragment_ViewBinding implements Unbinder {
  private GrabbedRedPackageFragment target;

  /**
   * Kept so unbind can detach the click listener. The fragment's own field is cleared separately.
   */
  private View rebateGiftsView;

  private View allLuckyView;

  public GrabbedRedPackageFragment_ViewBinding(final GrabbedRedPackageFragment target, View source) {
    this.target = target;

    View view;
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", RoundAngleImageView.class);
    target.tvWhoRedPackage = Utils.findRequiredViewAsType(source, R.id.tv_who_red_package, "field 'tvWhoRedPackage'", TextView.class);
    target.tvRedCoin = Utils.findRequiredViewAsType(source, R.id.tv_red_coin, "field 'tvRedCoin'", TextView.class);
    target.llGrabbed = Utils.findRequiredViewAsType(source, R.id.ll_grabbed, "field 'llGrabbed'", LinearLayout.class);
    target.tvNotGrabbed = Utils.findRequiredViewAsType(source, R.id.tv_not_grabbed, "field 'tvNotGrabbed'", TextView.class);
    // Looked up as a plain View first, so one reference can be cast into the field and also given
    // a listener. The description string names the field and method in the error raised when the
    // id is absent.
    view = Utils.findRequiredView(source, R.id.btn_rebate_gifts, "field 'btnRebateGifts' and method 'onClick'");
    target.btnRebateGifts = Utils.castView(view, R.id.btn_rebate_gifts, "field 'btnRebateGifts'", TextView.class);
    rebateGiftsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons call the same onClick(View), so the fragment must tell them apart by the
        // view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_all_lucky, "field 'btnAllLucky' and method 'onClick'");
    target.btnAllLucky = Utils.castView(view, R.id.btn_all_lucky, "field 'btnAllLucky'", TextView.class);
    allLuckyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GrabbedRedPackageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.tvWhoRedPackage = null;
    target.tvRedCoin = null;
    target.llGrabbed = null;
    target.tvNotGrabbed = null;
    target.btnRebateGifts = null;
    target.btnAllLucky = null;

    // Listeners are removed from the saved views after the fields are nulled, so the views stop
    // calling back into a fragment that no longer holds them.
    rebateGiftsView.setOnClickListener(null);
    rebateGiftsView = null;
    allLuckyView.setOnClickListener(null);
    allLuckyView = null;
  }
}
