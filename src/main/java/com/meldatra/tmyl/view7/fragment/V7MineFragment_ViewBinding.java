/*
 * Connects V7MineFragment to its inflated view using ButterKnife's Unbinder contract. The
 * constructor finds each required view in source, casts it, and assigns it to the fragment's
 * field. Clickable views also get a debouncing listener that forwards the tap to the fragment's
 * single onViewClicked handler. References to every clickable view are kept here so unbind can
 * detach their listeners. unbind then clears the fragment's view fields and those listeners, and
 * it works only once per binding.
 */
package com.meldatra.tmyl.view7.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.BTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class V7MineFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind sets it to null, which marks the binding as cleared.
   */
  private V7MineFragment target;

  /**
   * All eleven references exist so unbind can remove the listeners. Four of them also back
   * fragment fields. The other seven (edit info, fans, follow, visitors, verify center, customer
   * service, setting) are referenced only here.
   */
  private View mineRealavatarView;
  private View mineUseridCopyView;
  private View buyDiamondLayoutView;
  private View mineWalletLayoutView;
  private View mineEditInfoView;
  private View ivMineFansView;
  private View ivMineFollowView;
  private View ivMineSeeView;
  private View verifyCenterLayoutView;
  private View customerServiceLayoutView;
  private View settingLayoutView;

  public V7MineFragment_ViewBinding(final V7MineFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has a different
    // type. The quoted description appears in that error message.
    target.mineInfoAudit = Utils.findRequiredViewAsType(source, R.id.mine_info_audit, "field 'mineInfoAudit'", TextView.class);
    target.mineHead = Utils.findRequiredViewAsType(source, R.id.mine_head, "field 'mineHead'", CircleImageView.class);
    View view;
    // Views that are both a field and a click target are looked up once and then cast, so the
    // field and the listener share the same instance.
    view = Utils.findRequiredView(source, R.id.mine_realavatar, "field 'mineRealavatar' and method 'onViewClicked'");
    target.mineRealavatar = Utils.castView(view, R.id.mine_realavatar, "field 'mineRealavatar'", TextView.class);
    mineRealavatarView = view;
    // DebouncingOnClickListener ignores a second click that follows too quickly. doClick passes
    // the view on, and onViewClicked uses its id to pick the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // Every lookup here is required, so a layout missing any of these ids fails when the binding
    // is built, not later when the user taps.
    target.mineNickname = Utils.findRequiredViewAsType(source, R.id.mine_nickname, "field 'mineNickname'", BTextView.class);
    target.mineUserid = Utils.findRequiredViewAsType(source, R.id.mine_userid, "field 'mineUserid'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_userid_copy, "field 'mineUseridCopy' and method 'onViewClicked'");
    target.mineUseridCopy = Utils.castView(view, R.id.mine_userid_copy, "field 'mineUseridCopy'", TextView.class);
    mineUseridCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.infoLayout = Utils.findRequiredViewAsType(source, R.id.info_layout, "field 'infoLayout'", ConstraintLayout.class);
    target.tvDiamondCount = Utils.findRequiredViewAsType(source, R.id.tv_diamond_count, "field 'tvDiamondCount'", TextView.class);
    target.tvWalletMoney = Utils.findRequiredViewAsType(source, R.id.tv_wallet_money, "field 'tvWalletMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buy_diamond_layout, "field 'buyDiamondLayout' and method 'onViewClicked'");
    target.buyDiamondLayout = Utils.castView(view, R.id.buy_diamond_layout, "field 'buyDiamondLayout'", LinearLayout.class);
    buyDiamondLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_wallet_layout, "field 'mineWalletLayout' and method 'onViewClicked'");
    target.mineWalletLayout = Utils.castView(view, R.id.mine_wallet_layout, "field 'mineWalletLayout'", LinearLayout.class);
    mineWalletLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // This view has a click listener but no fragment field, so this reference is the only one
    // unbind can use.
    view = Utils.findRequiredView(source, R.id.mine_edit_info, "method 'onViewClicked'");
    mineEditInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mine_fans, "method 'onViewClicked'");
    ivMineFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mine_follow, "method 'onViewClicked'");
    ivMineFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mine_see, "method 'onViewClicked'");
    ivMineSeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The remaining three entries follow the same click-only pattern, with each tap forwarded to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.verify_center_layout, "method 'onViewClicked'");
    verifyCenterLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.customer_service_layout, "method 'onViewClicked'");
    customerServiceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_layout, "method 'onViewClicked'");
    settingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind() {
    V7MineFragment target = this.target;
    // A second unbind call reaches this check and throws IllegalStateException, because the first
    // call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the rest of the work, so any repeat call stops at the check above.
    this.target = null;

    // Once these are null the fragment holds no views, and code must not touch these fields again
    // until a new binding is made.
    target.mineInfoAudit = null;
    target.mineHead = null;
    target.mineRealavatar = null;
    target.mineNickname = null;
    target.mineUserid = null;
    target.mineUseridCopy = null;
    target.infoLayout = null;
    target.tvDiamondCount = null;
    target.tvWalletMoney = null;
    target.buyDiamondLayout = null;
    target.mineWalletLayout = null;

    // Removing each listener drops the anonymous listener that captured the fragment. Setting the
    // field to null then releases the view from this binding.
    mineRealavatarView.setOnClickListener(null);
    mineRealavatarView = null;
    mineUseridCopyView.setOnClickListener(null);
    mineUseridCopyView = null;
    buyDiamondLayoutView.setOnClickListener(null);
    buyDiamondLayoutView = null;
    mineWalletLayoutView.setOnClickListener(null);
    mineWalletLayoutView = null;
    mineEditInfoView.setOnClickListener(null);
    mineEditInfoView = null;
    ivMineFansView.setOnClickListener(null);
    ivMineFansView = null;
    ivMineFollowView.setOnClickListener(null);
    ivMineFollowView = null;
    ivMineSeeView.setOnClickListener(null);
    ivMineSeeView = null;
    verifyCenterLayoutView.setOnClickListener(null);
    verifyCenterLayoutView = null;
    customerServiceLayoutView.setOnClickListener(null);
    customerServiceLayoutView = null;
    settingLayoutView.setOnClickListener(null);
    settingLayoutView = null;
  }
}
