/*
 * Connects the insufficient-balance dialog's layout views to its fields through ButterKnife: eight
 * clickable views plus llFemaleGone and tvDesc. Every clickable view sends its click to the single
 * onViewClicked, which switches on the view id. Each clickable view is also kept in a private
 * field, so unbind can detach its listener after the dialog's own fields have been nulled.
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

public class InsufficientBalanceDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second call throws instead of clearing things twice.
   */
  private InsufficientBalanceDialog target;

  private View viewBtnGoCharge;

  private View viewBtnInviteFriend;

  private View viewBtnWatchAd;

  private View viewBtnDoTask;

  private View viewBtnGetFreeCoin;

  private View viewBtnLive;

  private View viewBtnGiveUp;

  private View viewBtnGoBuySvipV2;

  /**
   * Lookups follow the field order. The layout must contain all ten ids, because any missing one
   * makes findRequiredView or findRequiredViewAsType throw here.
   */
  public InsufficientBalanceDialog_ViewBinding(final InsufficientBalanceDialog target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_go_charge, "field 'btnGoCharge' and method 'onViewClicked'");
    target.btnGoCharge = Utils.castView(view, R.id.btn_go_charge, "field 'btnGoCharge'", TextView.class);
    viewBtnGoCharge = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has handled the
    // previous one. A quick double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_invite_friend, "field 'btnInviteFriend' and method 'onViewClicked'");
    target.btnInviteFriend = Utils.castView(view, R.id.btn_invite_friend, "field 'btnInviteFriend'", TextView.class);
    viewBtnInviteFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_watch_ad, "field 'btnWatchAd' and method 'onViewClicked'");
    target.btnWatchAd = Utils.castView(view, R.id.btn_watch_ad, "field 'btnWatchAd'", TextView.class);
    viewBtnWatchAd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_do_task, "field 'btnDoTask' and method 'onViewClicked'");
    target.btnDoTask = Utils.castView(view, R.id.btn_do_task, "field 'btnDoTask'", TextView.class);
    viewBtnDoTask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_get_free_coin, "field 'btnGetFreeCoin' and method 'onViewClicked'");
    target.btnGetFreeCoin = Utils.castView(view, R.id.btn_get_free_coin, "field 'btnGetFreeCoin'", TextView.class);
    viewBtnGetFreeCoin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_live, "field 'btnLive' and method 'onViewClicked'");
    target.btnLive = Utils.castView(view, R.id.btn_live, "field 'btnLive'", TextView.class);
    viewBtnLive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a click listener, so no view reference is kept for unbind.
    target.llFemaleGone = Utils.findRequiredViewAsType(source, R.id.ll_female_gone, "field 'llFemaleGone'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_give_up, "field 'btnGiveUp' and method 'onViewClicked'");
    target.btnGiveUp = Utils.castView(view, R.id.btn_give_up, "field 'btnGiveUp'", TextView.class);
    viewBtnGiveUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_go_buy_svip_v2, "field 'btnGoBuySvipV2' and method 'onViewClicked'");
    target.btnGoBuySvipV2 = Utils.castView(view, R.id.btn_go_buy_svip_v2, "field 'btnGoBuySvipV2'", ImageView.class);
    viewBtnGoBuySvipV2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InsufficientBalanceDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what lets the dialog's late ad-lookup callback see null views and
    // return without touching them.
    target.btnGoCharge = null;
    target.btnInviteFriend = null;
    target.btnWatchAd = null;
    target.btnDoTask = null;
    target.btnGetFreeCoin = null;
    target.btnLive = null;
    target.llFemaleGone = null;
    target.btnGiveUp = null;
    target.tvDesc = null;
    target.btnGoBuySvipV2 = null;

    // Listeners are detached through the held references because the target's fields are already
    // null at this point.
    viewBtnGoCharge.setOnClickListener(null);
    viewBtnGoCharge = null;
    viewBtnInviteFriend.setOnClickListener(null);
    viewBtnInviteFriend = null;
    viewBtnWatchAd.setOnClickListener(null);
    viewBtnWatchAd = null;
    viewBtnDoTask.setOnClickListener(null);
    viewBtnDoTask = null;
    viewBtnGetFreeCoin.setOnClickListener(null);
    viewBtnGetFreeCoin = null;
    viewBtnLive.setOnClickListener(null);
    viewBtnLive = null;
    viewBtnGiveUp.setOnClickListener(null);
    viewBtnGiveUp = null;
    viewBtnGoBuySvipV2.setOnClickListener(null);
    viewBtnGoBuySvipV2 = null;
  }
}
