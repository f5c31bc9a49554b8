/*
 * Connects ReservePriceDialog's annotated fields to views in the dialog layout and routes confirm
 * button clicks to its onClick. The constructor looks up every view by id and assigns it, failing
 * if a view is missing or has the wrong type. unbind clears those fields and the button's
 * listener, and may run only once.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.BTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ReservePriceDialog_ViewBinding implements Unbinder {
  private ReservePriceDialog target;

  /**
   * Kept so that unbind can remove the click listener after the target's fields are nulled.
   */
  private View confirmView;

  public ReservePriceDialog_ViewBinding(final ReservePriceDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", BTextView.class);
    target.tvAuctionContentTip = Utils.findRequiredViewAsType(source, R.id.tv_auction_content_tip, "field 'tvAuctionContentTip'", BTextView.class);
    target.tflAuctionContent = Utils.findRequiredViewAsType(source, R.id.tfl_auction_content, "field 'tflAuctionContent'", TagFlowLayout.class);
    target.tvValidPeriodTip = Utils.findRequiredViewAsType(source, R.id.tv_valid_period_tip, "field 'tvValidPeriodTip'", BTextView.class);
    target.tflValidPeriod = Utils.findRequiredViewAsType(source, R.id.tfl_valid_period, "field 'tflValidPeriod'", TagFlowLayout.class);
    target.tvGiftTip = Utils.findRequiredViewAsType(source, R.id.tv_gift_tip, "field 'tvGiftTip'", BTextView.class);
    target.rcvGift = Utils.findRequiredViewAsType(source, R.id.rcv_gift, "field 'rcvGift'", RecyclerView.class);
    // The view is fetched untyped first, so the same reference can be cast for the field and kept
    // for the listener.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", BTextView.class);
    confirmView = view;
    // ButterKnife's debouncing listener drops repeated taps that arrive before the next frame, so
    // one burst of taps sends one confirm.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ReservePriceDialog target = this.target;
    // A second call throws, because the target reference is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvAuctionContentTip = null;
    target.tflAuctionContent = null;
    target.tvValidPeriodTip = null;
    target.tflValidPeriod = null;
    target.tvGiftTip = null;
    target.rcvGift = null;
    target.btnConfirm = null;

    // Removing the listener releases the reference from the button back to the dialog.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
