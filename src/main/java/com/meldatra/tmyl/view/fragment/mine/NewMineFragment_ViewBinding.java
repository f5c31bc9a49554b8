/*
 * Connects NewMineFragment to its layout. It stores the views the fragment reads into its fields
 * and routes the clicks of seven views to the single method onViewClicked. The clickable views are
 * also kept here so that unbind can remove their listeners after clearing the fragment's fields.
 * The constructor must finish for unbind to work, and unbind runs only once; a second call throws
 * IllegalStateException.
 */
package com.meldatra.tmyl.view.fragment.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.BTextView;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds NewMineFragment's views and clicks; unbind() undoes it.
 */
public class NewMineFragment_ViewBinding implements Unbinder {
  private NewMineFragment target;
  /**
   * The seven views with click listeners, kept so unbind can remove those listeners. Three of them
   * (edit info, amount, wallet) have no field in the fragment.
   */
  private View viewMineRealavatar;
  private View viewMineEditInfoAward;
  private View viewMineInvitefriend;
  private View viewMineUseridCopy;
  private View viewMineEditInfo;
  private View viewMineAmount;
  private View viewMineWallet;

  public NewMineFragment_ViewBinding(final NewMineFragment target, View source) {
    this.target = target;
    View view;
    target.mineNickname = Utils.findRequiredViewAsType(source, R.id.mine_nickname, "field 'mineNickname'", BTextView.class);
    target.mineAgeSex = Utils.findRequiredViewAsType(source, R.id.mine_agesex, "field 'mineAgeSex'", TextView.class);
    target.mineCity = Utils.findRequiredViewAsType(source, R.id.mine_city, "field 'mineCity'", TextView.class);
    target.mineHead = Utils.findRequiredViewAsType(source, R.id.mine_head, "field 'mineHead'", CircleImageView.class);
    // findRequiredView throws if the id is absent, and castView then throws if the view is not of
    // the named type. Both messages name the field and the method.
    view = Utils.findRequiredView(source, R.id.mine_realavatar, "field 'mineRealavatar' and method 'onViewClicked'");
    target.mineRealavatar = Utils.castView(view, R.id.mine_realavatar, "field 'mineRealavatar'", TextView.class);
    viewMineRealavatar = view;
    // ButterKnife's debouncing listener drops further clicks, on any view that uses it, until the
    // main thread has run a step queued after the accepted click. A fast double tap therefore
    // reaches onViewClicked once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven listeners call the same method with the clicked view, so onViewClicked must
        // tell them apart by the view's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_edit_info_award, "field 'mineEditInfoAward' and method 'onViewClicked'");
    target.mineEditInfoAward = Utils.castView(view, R.id.mine_edit_info_award, "field 'mineEditInfoAward'", TextView.class);
    viewMineEditInfoAward = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_invitefriend, "field 'mineInvitefriend' and method 'onViewClicked'");
    target.mineInvitefriend = Utils.castView(view, R.id.mine_invitefriend, "field 'mineInvitefriend'", LinearLayout.class);
    viewMineInvitefriend = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mineInfoAudit = Utils.findRequiredViewAsType(source, R.id.mine_info_audit, "field 'mineInfoAudit'", TextView.class);
    target.mineAmountCount = Utils.findRequiredViewAsType(source, R.id.mine_amount_count, "field 'mineAmountCount'", TextView.class);
    target.mineCoinWallet = Utils.findRequiredViewAsType(source, R.id.mine_coin_wallet, "field 'mineCoinWallet'", LinearLayout.class);
    target.mineUserid = Utils.findRequiredViewAsType(source, R.id.mine_userid, "field 'mineUserid'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_userid_copy, "field 'mineUseridCopy' and method 'onViewClicked'");
    target.mineUseridCopy = Utils.castView(view, R.id.mine_userid_copy, "field 'mineUseridCopy'", TextView.class);
    viewMineUseridCopy = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mineWithdrawAble = Utils.findRequiredViewAsType(source, R.id.mine_withdraw_able, "field 'mineWithdrawAble'", TextView.class);
    target.mineWalletCount = Utils.findRequiredViewAsType(source, R.id.mine_wallet_count, "field 'mineWalletCount'", TextView.class);
    target.mineMenuList = Utils.findRequiredViewAsType(source, R.id.mine_menu_list, "field 'mineMenuList'", RecyclerView.class);
    // Bound as a plain View, with no cast.
    target.mineUserCard = Utils.findRequiredView(source, R.id.mine_user_card, "field 'mineUserCard'");
    // Clickable only: the fragment has no field for this view, so it is looked up for its listener
    // alone.
    view = Utils.findRequiredView(source, R.id.mine_edit_info, "method 'onViewClicked'");
    viewMineEditInfo = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_amount, "method 'onViewClicked'");
    viewMineAmount = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_wallet, "method 'onViewClicked'");
    viewMineWallet = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    NewMineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a repeated unbind is caught before anything is cleared twice.
    this.target = null;

    target.mineNickname = null;
    target.mineAgeSex = null;
    target.mineCity = null;
    target.mineHead = null;
    target.mineRealavatar = null;
    target.mineEditInfoAward = null;
    target.mineInvitefriend = null;
    target.mineInfoAudit = null;
    target.mineAmountCount = null;
    target.mineCoinWallet = null;
    target.mineUserid = null;
    target.mineUseridCopy = null;
    target.mineWithdrawAble = null;
    target.mineWalletCount = null;
    target.mineMenuList = null;
    target.mineUserCard = null;
    // Removing the listeners means these views no longer hold the fragment through them. This step
    // needs every view field set by the constructor.
    viewMineRealavatar.setOnClickListener(null);
    viewMineRealavatar = null;
    viewMineEditInfoAward.setOnClickListener(null);
    viewMineEditInfoAward = null;
    viewMineInvitefriend.setOnClickListener(null);
    viewMineInvitefriend = null;
    viewMineUseridCopy.setOnClickListener(null);
    viewMineUseridCopy = null;
    viewMineEditInfo.setOnClickListener(null);
    viewMineEditInfo = null;
    viewMineAmount.setOnClickListener(null);
    viewMineAmount = null;
    viewMineWallet.setOnClickListener(null);
    viewMineWallet = null;
  }
}
