/*
 * Wires a profile screen's layout into CommMineFragment. The constructor looks up each required
 * view in the inflated layout by id and stores it into the fragment's fields. It also attaches a
 * click listener to every tappable row, and each listener forwards the clicked view to the
 * fragment's single onViewClicked handler. Each view that gets a listener is also kept in a
 * private field of this binder, so that unbind can later detach the listener. The constructor runs
 * once after the layout exists, and unbind runs once when the views are torn down; a second unbind
 * throws, and after the first one the fragment's view fields are all null.
 */
package com.meldatra.tmyl.view.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommMineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being populated. It is set in the constructor and cleared by unbind, which uses
   * null here to detect that the bindings were already released.
   */
  private CommMineFragment target;

  /**
   * Holds the tapped view itself, apart from the fragment's field, so unbind can remove its click
   * listener even after the fragment field has been nulled. Each of the following view fields
   * plays the same role for one clickable row.
   */
  private View viewMineUseridCopy;

  private View viewMineEditInfo;

  private View viewMineAmount;

  private View viewMineWallet;

  private View viewMineBeauty;

  private View viewMineMyFollow;

  private View viewMineMyfans;

  private View viewMineAlbum;

  private View viewMineMydynamic;

  private View viewMineIntegral;

  private View viewMineReceivegifts;

  private View viewMineTaskcenter;

  private View viewMineMylevel;

  private View viewMineNoble;

  private View viewMineService;

  private View viewMineSetting;

  private View viewMineAuthcenter;

  private View viewMineFeeset;

  private View viewMineFeedback;

  private View viewMineVisitors;

  /**
   * Every lookup runs eagerly. A layout that lacks any of these ids, or uses a different widget
   * type, fails here with an IllegalStateException whose message includes the description string
   * passed with the id, rather than later at first use.
   */
  public CommMineFragment_ViewBinding(final CommMineFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is first found as a plain View, then cast for the
    // fragment field, remembered for unbind, and given a listener.
    View view;
    // Display-only views need no listener, so they are fetched and cast in one call and never
    // stored in this binder.
    target.mineHead = Utils.findRequiredViewAsType(source, R.id.mine_head, "field 'mineHead'", CircleImageView.class);
    target.mineNickname = Utils.findRequiredViewAsType(source, R.id.mine_nickname, "field 'mineNickname'", TextView.class);
    target.mineAgeSex = Utils.findRequiredViewAsType(source, R.id.mine_age_sex, "field 'mineAgeSex'", TextView.class);
    target.mineCity = Utils.findRequiredViewAsType(source, R.id.mine_city, "field 'mineCity'", TextView.class);
    target.mineUserid = Utils.findRequiredViewAsType(source, R.id.mine_userid, "field 'mineUserid'", TextView.class);
    // The description names both the field and the handler, so a missing id reports every binding
    // that depends on it.
    view = Utils.findRequiredView(source, R.id.mine_userid_copy, "field 'mineUseridCopy' and method 'onViewClicked'");
    // castView checks the found view against the declared type. mine_userid_copy must be a
    // TextView here, while most rows below must be RelativeLayouts.
    target.mineUseridCopy = Utils.castView(view, R.id.mine_userid_copy, "field 'mineUseridCopy'", TextView.class);
    // Keeping this reference lets unbind reach the view without going through the fragment field
    // it is about to null.
    viewMineUseridCopy = view;
    // After one click, DebouncingOnClickListener ignores further clicks on any debounced view
    // until a runnable it posts to the main thread re-enables them, so a fast double tap reaches
    // onViewClicked once. The listener captures target, so the view keeps the fragment reachable
    // until unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_edit_info, "field 'mineEditInfo' and method 'onViewClicked'");
    target.mineEditInfo = Utils.castView(view, R.id.mine_edit_info, "field 'mineEditInfo'", RelativeLayout.class);
    viewMineEditInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Count labels such as this one sit beside their clickable row but are separate display-only
    // views, so updating their text never touches the row's listener.
    target.mineAmountCount = Utils.findRequiredViewAsType(source, R.id.mine_amount_count, "field 'mineAmountCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_amount, "field 'mineAmount' and method 'onViewClicked'");
    target.mineAmount = Utils.castView(view, R.id.mine_amount, "field 'mineAmount'", RelativeLayout.class);
    viewMineAmount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mineWalletCount = Utils.findRequiredViewAsType(source, R.id.mine_wallet_count, "field 'mineWalletCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_wallet, "field 'mineWallet' and method 'onViewClicked'");
    target.mineWallet = Utils.castView(view, R.id.mine_wallet, "field 'mineWallet'", RelativeLayout.class);
    viewMineWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mineWithdrawAble = Utils.findRequiredViewAsType(source, R.id.mine_withdraw_able, "field 'mineWithdrawAble'", TextView.class);
    target.mineMyFollowCount = Utils.findRequiredViewAsType(source, R.id.mine_my_follow_count, "field 'mineMyFollowCount'", TextView.class);
    // Unlike the neighbouring rows, mine_beauty must be a TextView; turning it into a layout
    // container in XML would make castView throw.
    view = Utils.findRequiredView(source, R.id.mine_beauty, "field 'mineBeauty' and method 'onViewClicked'");
    target.mineBeauty = Utils.castView(view, R.id.mine_beauty, "field 'mineBeauty'", TextView.class);
    viewMineBeauty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_my_follow, "field 'mineMyFollow' and method 'onViewClicked'");
    target.mineMyFollow = Utils.castView(view, R.id.mine_my_follow, "field 'mineMyFollow'", RelativeLayout.class);
    viewMineMyFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_myfans, "field 'mineMyfans' and method 'onViewClicked'");
    target.mineMyfans = Utils.castView(view, R.id.mine_myfans, "field 'mineMyfans'", RelativeLayout.class);
    viewMineMyfans = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mineMyfansCount = Utils.findRequiredViewAsType(source, R.id.mine_myfans_count, "field 'mineMyfansCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_album, "field 'mineAlbum' and method 'onViewClicked'");
    target.mineAlbum = Utils.castView(view, R.id.mine_album, "field 'mineAlbum'", RelativeLayout.class);
    viewMineAlbum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mineAlbumCount = Utils.findRequiredViewAsType(source, R.id.mine_album_count, "field 'mineAlbumCount'", TextView.class);
    target.mineMydynamicCount = Utils.findRequiredViewAsType(source, R.id.mine_mydynamic_count, "field 'mineMydynamicCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_mydynamic, "field 'mineMydynamic' and method 'onViewClicked'");
    target.mineMydynamic = Utils.castView(view, R.id.mine_mydynamic, "field 'mineMydynamic'", RelativeLayout.class);
    viewMineMydynamic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_integral, "field 'mineIntegral' and method 'onViewClicked'");
    target.mineIntegral = Utils.castView(view, R.id.mine_integral, "field 'mineIntegral'", RelativeLayout.class);
    viewMineIntegral = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mineIntegralCount = Utils.findRequiredViewAsType(source, R.id.mine_integral_count, "field 'mineIntegralCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_receivegifts, "field 'mineReceivegifts' and method 'onViewClicked'");
    target.mineReceivegifts = Utils.castView(view, R.id.mine_receivegifts, "field 'mineReceivegifts'", RelativeLayout.class);
    viewMineReceivegifts = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mineReceivegiftsCount = Utils.findRequiredViewAsType(source, R.id.mine_receivegifts_count, "field 'mineReceivegiftsCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_taskcenter, "field 'mineTaskcenter' and method 'onViewClicked'");
    target.mineTaskcenter = Utils.castView(view, R.id.mine_taskcenter, "field 'mineTaskcenter'", RelativeLayout.class);
    viewMineTaskcenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mineMylevelNum = Utils.findRequiredViewAsType(source, R.id.mine_mylevel_num, "field 'mineMylevelNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_mylevel, "field 'mineMylevel' and method 'onViewClicked'");
    target.mineMylevel = Utils.castView(view, R.id.mine_mylevel, "field 'mineMylevel'", RelativeLayout.class);
    viewMineMylevel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // mine_noble through mine_feedback are all cast to TextView, so each of those entries must
    // stay a TextView or a subclass of it in the layout.
    view = Utils.findRequiredView(source, R.id.mine_noble, "field 'mineNoble' and method 'onViewClicked'");
    target.mineNoble = Utils.castView(view, R.id.mine_noble, "field 'mineNoble'", TextView.class);
    viewMineNoble = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_service, "field 'mineService' and method 'onViewClicked'");
    target.mineService = Utils.castView(view, R.id.mine_service, "field 'mineService'", TextView.class);
    viewMineService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_setting, "field 'mineSetting' and method 'onViewClicked'");
    target.mineSetting = Utils.castView(view, R.id.mine_setting, "field 'mineSetting'", TextView.class);
    viewMineSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_authcenter, "field 'mineAuthcenter' and method 'onViewClicked'");
    target.mineAuthcenter = Utils.castView(view, R.id.mine_authcenter, "field 'mineAuthcenter'", TextView.class);
    viewMineAuthcenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_feeset, "field 'mineFeeset' and method 'onViewClicked'");
    target.mineFeeset = Utils.castView(view, R.id.mine_feeset, "field 'mineFeeset'", TextView.class);
    viewMineFeeset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_feedback, "field 'mineFeedback' and method 'onViewClicked'");
    target.mineFeedback = Utils.castView(view, R.id.mine_feedback, "field 'mineFeedback'", TextView.class);
    viewMineFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // mine_visitors is bound only for its click. The fragment has no field for it, so the
    // description mentions just the method and unbind nulls no fragment field for it.
    view = Utils.findRequiredView(source, R.id.mine_visitors, "method 'onViewClicked'");
    viewMineVisitors = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases everything the constructor set up. Calling it twice throws, because target is cleared
   * on the first call.
   */
  @Override
  public void unbind() {
    CommMineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest makes any repeat call fail fast at the null check above
    // instead of running the teardown again.
    this.target = null;

    // Nulls each view field the constructor assigned, so the fragment no longer references views
    // from a torn-down layout. Fragment code that reads these fields after unbind sees null.
    target.mineHead = null;
    target.mineNickname = null;
    target.mineAgeSex = null;
    target.mineCity = null;
    target.mineUserid = null;
    target.mineUseridCopy = null;
    target.mineEditInfo = null;
    target.mineAmountCount = null;
    target.mineAmount = null;
    target.mineWalletCount = null;
    target.mineWallet = null;
    target.mineWithdrawAble = null;
    target.mineMyFollowCount = null;
    target.mineBeauty = null;
    target.mineMyFollow = null;
    target.mineMyfans = null;
    target.mineMyfansCount = null;
    target.mineAlbum = null;
    target.mineAlbumCount = null;
    target.mineMydynamicCount = null;
    target.mineMydynamic = null;
    target.mineIntegral = null;
    target.mineIntegralCount = null;
    target.mineReceivegifts = null;
    target.mineReceivegiftsCount = null;
    target.mineTaskcenter = null;
    target.mineMylevelNum = null;
    target.mineMylevel = null;
    target.mineNoble = null;
    target.mineService = null;
    target.mineSetting = null;
    target.mineAuthcenter = null;
    target.mineFeeset = null;
    target.mineFeedback = null;

    // Removing each listener drops the anonymous listener from the view, and with it the captured
    // fragment; the binder's own reference to the view is then cleared too.
    viewMineUseridCopy.setOnClickListener(null);
    viewMineUseridCopy = null;
    viewMineEditInfo.setOnClickListener(null);
    viewMineEditInfo = null;
    viewMineAmount.setOnClickListener(null);
    viewMineAmount = null;
    viewMineWallet.setOnClickListener(null);
    viewMineWallet = null;
    viewMineBeauty.setOnClickListener(null);
    viewMineBeauty = null;
    viewMineMyFollow.setOnClickListener(null);
    viewMineMyFollow = null;
    viewMineMyfans.setOnClickListener(null);
    viewMineMyfans = null;
    viewMineAlbum.setOnClickListener(null);
    viewMineAlbum = null;
    viewMineMydynamic.setOnClickListener(null);
    viewMineMydynamic = null;
    viewMineIntegral.setOnClickListener(null);
    viewMineIntegral = null;
    viewMineReceivegifts.setOnClickListener(null);
    viewMineReceivegifts = null;
    viewMineTaskcenter.setOnClickListener(null);
    viewMineTaskcenter = null;
    viewMineMylevel.setOnClickListener(null);
    viewMineMylevel = null;
    viewMineNoble.setOnClickListener(null);
    viewMineNoble = null;
    viewMineService.setOnClickListener(null);
    viewMineService = null;
    viewMineSetting.setOnClickListener(null);
    viewMineSetting = null;
    viewMineAuthcenter.setOnClickListener(null);
    viewMineAuthcenter = null;
    viewMineFeeset.setOnClickListener(null);
    viewMineFeeset = null;
    viewMineFeedback.setOnClickListener(null);
    viewMineFeedback = null;
    // The visitors listener is removed here as well, even though the fragment never held a field
    // for that view.
    viewMineVisitors.setOnClickListener(null);
    viewMineVisitors = null;
  }
}
