/*
 * Wires the views of one fragment layout into a CommMineFragment and later takes that wiring
 * apart. The constructor looks up each view by resource id in the source view and assigns it to
 * the matching field of the target. For each clickable view it installs a debouncing click
 * listener that forwards the click to the single target.onViewClicked handler, and it keeps its
 * own reference to that view. unbind must run once, after the constructor, and reverses both
 * steps: it nulls the target's view fields and removes the listeners through the kept references,
 * so neither object still holds the other or the view tree.
 */
package com.meldatra.tmyl.view.fragment.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * One instance belongs to one target fragment and one inflated view tree, and it is the Unbinder
 * through which that fragment releases the bindings.
 */
public class CommMineFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind. A null value means the bindings were
   * already released, which unbind treats as an error.
   */
  private CommMineFragment target;

  /**
   * Each of these fields keeps the same view that gets a click listener below, even when the
   * target also holds it in a typed field. This lets unbind remove the listener without going
   * through the target, whose fields it has already nulled by then.
   */
  private View mineUseridCopyView;
  private View mineEditInfoView;
  private View mineAmountView;
  private View mineWalletView;
  private View mineBeautyView;
  private View mineMyFollowView;
  private View mineMyfansView;
  private View mineAlbumView;
  private View mineMydynamicView;
  private View mineIntegralView;
  private View mineInvitefriendView;
  private View mineReceivegiftsView;
  private View mineTaskcenterView;
  private View mineMylevelView;
  private View mineServiceView;
  private View mineSettingView;
  private View mineAuthcenterView;
  private View mineFeesetView;
  private View mineFeedbackView;
  private View mineMatcherCenterView;
  private View greetingSettingsView;
  private View mineVipView;
  private View mygradesView;
  private View bindingTheTeacherView;
  private View mineAristocraticView;
  private View mineBecomeAnchorView;
  /**
   * The visitors entry is the only clickable view kept here with no counterpart field on the
   * target, so this reference is the only way unbind can reach its listener.
   */
  private View visitorsView;

  /**
   * Binds every view at once, and any id missing from source makes the Utils lookup throw. A
   * layout that drops one of these ids therefore fails when the binding is made, not later when a
   * null field is touched. Views that only display data get a typed field on the target, and
   * clickable ones also get a listener.
   */
  public CommMineFragment_ViewBinding(final CommMineFragment target, View source) {
    this.target = target;

    // Reused for each clickable view. It holds the untyped lookup result so that result can be
    // cast into the target field and also stored in the matching field of this class.
    View view;
    // findRequiredViewAsType combines the required lookup with a cast to the given class. The
    // quoted text names the field in the exception thrown when the id is absent or the view has
    // another type, for example a mine_head that is not a CircleImageView.
    target.mineHead = Utils.findRequiredViewAsType(source, R.id.mine_head, "field 'mineHead'", CircleImageView.class);
    target.mineNickname = Utils.findRequiredViewAsType(source, R.id.mine_nickname, "field 'mineNickname'", TextView.class);
    target.mineAgeSex = Utils.findRequiredViewAsType(source, R.id.mine_age_sex, "field 'mineAgeSex'", TextView.class);
    target.mineCity = Utils.findRequiredViewAsType(source, R.id.mine_city, "field 'mineCity'", TextView.class);
    target.mineUserid = Utils.findRequiredViewAsType(source, R.id.mine_userid, "field 'mineUserid'", TextView.class);
    // The description names both the field and the method because this view serves both roles. It
    // is only used in the error message if mine_userid_copy is missing.
    view = Utils.findRequiredView(source, R.id.mine_userid_copy, "field 'mineUseridCopy' and method 'onViewClicked'");
    // The cast is separate from the lookup so the same untyped view can also be kept below for
    // unbind. TextView here must match the widget declared in the layout, or the cast throws.
    target.mineUseridCopy = Utils.castView(view, R.id.mine_userid_copy, "field 'mineUseridCopy'", TextView.class);
    mineUseridCopyView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled. Its enabled flag is shared by all its instances, so a tap on one entry of this
    // screen briefly blocks taps on every other entry as well.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener forwards to the same method with the clicked view, so onViewClicked has
        // to tell the entries apart from v itself. Adding a clickable entry here means handling
        // its view there too.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_edit_info, "field 'mineEditInfo' and method 'onViewClicked'");
    target.mineEditInfo = Utils.castView(view, R.id.mine_edit_info, "field 'mineEditInfo'", RelativeLayout.class);
    mineEditInfoView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound only as a field, with no listener. It therefore has no reference in this class, and
    // unbind only nulls it on the target.
    target.mineCoinWallet = Utils.findRequiredViewAsType(source, R.id.mine_coin_wallet, "field 'mineCoinWallet'", LinearLayout.class);
    target.mineAmountCount = Utils.findRequiredViewAsType(source, R.id.mine_amount_count, "field 'mineAmountCount'", TextView.class);
    // mine_amount and mine_wallet are clickable rows, while their counts are bound separately as
    // display TextViews. Updating mineAmountCount or mineWalletCount never touches these
    // listeners.
    view = Utils.findRequiredView(source, R.id.mine_amount, "field 'mineAmount' and method 'onViewClicked'");
    target.mineAmount = Utils.castView(view, R.id.mine_amount, "field 'mineAmount'", RelativeLayout.class);
    mineAmountView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mineWalletCount = Utils.findRequiredViewAsType(source, R.id.mine_wallet_count, "field 'mineWalletCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_wallet, "field 'mineWallet' and method 'onViewClicked'");
    target.mineWallet = Utils.castView(view, R.id.mine_wallet, "field 'mineWallet'", RelativeLayout.class);
    mineWalletView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mineWithdrawAble = Utils.findRequiredViewAsType(source, R.id.mine_withdraw_able, "field 'mineWithdrawAble'", TextView.class);
    target.mineMyFollowCount = Utils.findRequiredViewAsType(source, R.id.mine_my_follow_count, "field 'mineMyFollowCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_beauty, "field 'mineBeauty' and method 'onViewClicked'");
    target.mineBeauty = Utils.castView(view, R.id.mine_beauty, "field 'mineBeauty'", TextView.class);
    mineBeautyView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_my_follow, "field 'mineMyFollow' and method 'onViewClicked'");
    target.mineMyFollow = Utils.castView(view, R.id.mine_my_follow, "field 'mineMyFollow'", RelativeLayout.class);
    mineMyFollowView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_myfans, "field 'mineMyfans' and method 'onViewClicked'");
    target.mineMyfans = Utils.castView(view, R.id.mine_myfans, "field 'mineMyfans'", RelativeLayout.class);
    mineMyfansView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mineMyfansCount = Utils.findRequiredViewAsType(source, R.id.mine_myfans_count, "field 'mineMyfansCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_album, "field 'mineAlbum' and method 'onViewClicked'");
    target.mineAlbum = Utils.castView(view, R.id.mine_album, "field 'mineAlbum'", RelativeLayout.class);
    mineAlbumView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mineAlbumCount = Utils.findRequiredViewAsType(source, R.id.mine_album_count, "field 'mineAlbumCount'", TextView.class);
    target.mineMydynamicCount = Utils.findRequiredViewAsType(source, R.id.mine_mydynamic_count, "field 'mineMydynamicCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_mydynamic, "field 'mineMydynamic' and method 'onViewClicked'");
    target.mineMydynamic = Utils.castView(view, R.id.mine_mydynamic, "field 'mineMydynamic'", RelativeLayout.class);
    mineMydynamicView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_integral, "field 'mineIntegral' and method 'onViewClicked'");
    target.mineIntegral = Utils.castView(view, R.id.mine_integral, "field 'mineIntegral'", RelativeLayout.class);
    mineIntegralView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mineIntegralCount = Utils.findRequiredViewAsType(source, R.id.mine_integral_count, "field 'mineIntegralCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_invitefriend, "field 'mineInvitefriend' and method 'onViewClicked'");
    target.mineInvitefriend = Utils.castView(view, R.id.mine_invitefriend, "field 'mineInvitefriend'", TextView.class);
    mineInvitefriendView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_receivegifts, "field 'mineReceivegifts' and method 'onViewClicked'");
    target.mineReceivegifts = Utils.castView(view, R.id.mine_receivegifts, "field 'mineReceivegifts'", RelativeLayout.class);
    mineReceivegiftsView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mineReceivegiftsCount = Utils.findRequiredViewAsType(source, R.id.mine_receivegifts_count, "field 'mineReceivegiftsCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_taskcenter, "field 'mineTaskcenter' and method 'onViewClicked'");
    target.mineTaskcenter = Utils.castView(view, R.id.mine_taskcenter, "field 'mineTaskcenter'", RelativeLayout.class);
    mineTaskcenterView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mineMylevelNum = Utils.findRequiredViewAsType(source, R.id.mine_mylevel_num, "field 'mineMylevelNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_mylevel, "field 'mineMylevel' and method 'onViewClicked'");
    target.mineMylevel = Utils.castView(view, R.id.mine_mylevel, "field 'mineMylevel'", RelativeLayout.class);
    mineMylevelView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The settings-style entries from here on (service, setting, authcenter, feeset, feedback,
    // matcher center, greeting settings) are cast to TextView rather than RelativeLayout. Changing
    // the widget in the layout means changing both the class passed to castView and the field type
    // in the fragment.
    view = Utils.findRequiredView(source, R.id.mine_service, "field 'mineService' and method 'onViewClicked'");
    target.mineService = Utils.castView(view, R.id.mine_service, "field 'mineService'", TextView.class);
    mineServiceView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_setting, "field 'mineSetting' and method 'onViewClicked'");
    target.mineSetting = Utils.castView(view, R.id.mine_setting, "field 'mineSetting'", TextView.class);
    mineSettingView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_authcenter, "field 'mineAuthcenter' and method 'onViewClicked'");
    target.mineAuthcenter = Utils.castView(view, R.id.mine_authcenter, "field 'mineAuthcenter'", TextView.class);
    mineAuthcenterView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_feeset, "field 'mineFeeset' and method 'onViewClicked'");
    target.mineFeeset = Utils.castView(view, R.id.mine_feeset, "field 'mineFeeset'", TextView.class);
    mineFeesetView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_feedback, "field 'mineFeedback' and method 'onViewClicked'");
    target.mineFeedback = Utils.castView(view, R.id.mine_feedback, "field 'mineFeedback'", TextView.class);
    mineFeedbackView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only, like mineInfoAudit, noBindingTheTeacher and mylevel below. It is bound on the
    // target but gets no listener and no field here.
    target.userLevel = Utils.findRequiredViewAsType(source, R.id.userLevel, "field 'userLevel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_matcher_center, "field 'mineMatcherCenter' and method 'onViewClicked'");
    target.mineMatcherCenter = Utils.castView(view, R.id.mine_matcher_center, "field 'mineMatcherCenter'", TextView.class);
    mineMatcherCenterView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.greeting_settings, "field 'greetingSettings' and method 'onViewClicked'");
    target.greetingSettings = Utils.castView(view, R.id.greeting_settings, "field 'greetingSettings'", TextView.class);
    greetingSettingsView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mineInfoAudit = Utils.findRequiredViewAsType(source, R.id.mine_info_audit, "field 'mineInfoAudit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_vip, "field 'mineVip' and method 'onViewClicked'");
    target.mineVip = Utils.castView(view, R.id.mine_vip, "field 'mineVip'", RelativeLayout.class);
    mineVipView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mygrades, "field 'mygrades' and method 'onViewClicked'");
    target.mygrades = Utils.castView(view, R.id.mygrades, "field 'mygrades'", RelativeLayout.class);
    mygradesView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.binding_the_teacher, "field 'bindingTheTeacher' and method 'onViewClicked'");
    target.bindingTheTeacher = Utils.castView(view, R.id.binding_the_teacher, "field 'bindingTheTeacher'", RelativeLayout.class);
    bindingTheTeacherView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_aristocratic, "field 'mineAristocratic' and method 'onViewClicked'");
    target.mineAristocratic = Utils.castView(view, R.id.mine_aristocratic, "field 'mineAristocratic'", RelativeLayout.class);
    mineAristocraticView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_become_anchor, "field 'mineBecomeAnchor' and method 'onViewClicked'");
    // mine_become_anchor is the only ImageView among the clickable entries, and the cast fails if
    // the layout uses another widget for it.
    target.mineBecomeAnchor = Utils.castView(view, R.id.mine_become_anchor, "field 'mineBecomeAnchor'", ImageView.class);
    mineBecomeAnchorView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.noBindingTheTeacher = Utils.findRequiredViewAsType(source, R.id.no_binding_the_teacher, "field 'noBindingTheTeacher'", TextView.class);
    target.mylevel = Utils.findRequiredViewAsType(source, R.id.mylevel, "field 'mylevel'", TextView.class);
    // Bound for its click only. The description mentions just the method, nothing is assigned on
    // the target, and the view lives solely in visitorsView.
    view = Utils.findRequiredView(source, R.id.mine_visitors, "method 'onViewClicked'");
    visitorsView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases everything the constructor set up. A second call throws instead of being ignored.
   */
  @Override
  public void unbind() {
    CommMineFragment target = this.target;
    // The local copy lets the method keep working on the fragment after this.target is cleared on
    // the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before anything else means any later call hits the exception above, even
    // if a step below throws.
    this.target = null;

    // Nulling the target's fields drops its references to the old view tree. The fragment must not
    // read these fields after unbind.
    target.mineHead = null;
    target.mineNickname = null;
    target.mineAgeSex = null;
    target.mineCity = null;
    target.mineUserid = null;
    target.mineUseridCopy = null;
    target.mineEditInfo = null;
    target.mineCoinWallet = null;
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
    target.mineInvitefriend = null;
    target.mineReceivegifts = null;
    target.mineReceivegiftsCount = null;
    target.mineTaskcenter = null;
    target.mineMylevelNum = null;
    target.mineMylevel = null;
    target.mineService = null;
    target.mineSetting = null;
    target.mineAuthcenter = null;
    target.mineFeeset = null;
    target.mineFeedback = null;
    target.userLevel = null;
    target.mineMatcherCenter = null;
    target.greetingSettings = null;
    target.mineInfoAudit = null;
    target.mineVip = null;
    target.mygrades = null;
    target.bindingTheTeacher = null;
    target.mineAristocratic = null;
    target.mineBecomeAnchor = null;
    target.noBindingTheTeacher = null;
    target.mylevel = null;

    // Removing each listener breaks the link from the view to its anonymous listener, which
    // captures the final target parameter and therefore the fragment. The kept reference is then
    // dropped as well. The constructor set each of these fields, so none is null on the first
    // call.
    mineUseridCopyView.setOnClickListener(null);
    mineUseridCopyView = null;
    mineEditInfoView.setOnClickListener(null);
    mineEditInfoView = null;
    mineAmountView.setOnClickListener(null);
    mineAmountView = null;
    mineWalletView.setOnClickListener(null);
    mineWalletView = null;
    mineBeautyView.setOnClickListener(null);
    mineBeautyView = null;
    mineMyFollowView.setOnClickListener(null);
    mineMyFollowView = null;
    mineMyfansView.setOnClickListener(null);
    mineMyfansView = null;
    mineAlbumView.setOnClickListener(null);
    mineAlbumView = null;
    mineMydynamicView.setOnClickListener(null);
    mineMydynamicView = null;
    mineIntegralView.setOnClickListener(null);
    mineIntegralView = null;
    mineInvitefriendView.setOnClickListener(null);
    mineInvitefriendView = null;
    mineReceivegiftsView.setOnClickListener(null);
    mineReceivegiftsView = null;
    mineTaskcenterView.setOnClickListener(null);
    mineTaskcenterView = null;
    mineMylevelView.setOnClickListener(null);
    mineMylevelView = null;
    mineServiceView.setOnClickListener(null);
    mineServiceView = null;
    mineSettingView.setOnClickListener(null);
    mineSettingView = null;
    mineAuthcenterView.setOnClickListener(null);
    mineAuthcenterView = null;
    mineFeesetView.setOnClickListener(null);
    mineFeesetView = null;
    mineFeedbackView.setOnClickListener(null);
    mineFeedbackView = null;
    mineMatcherCenterView.setOnClickListener(null);
    mineMatcherCenterView = null;
    greetingSettingsView.setOnClickListener(null);
    greetingSettingsView = null;
    mineVipView.setOnClickListener(null);
    mineVipView = null;
    mygradesView.setOnClickListener(null);
    mygradesView = null;
    bindingTheTeacherView.setOnClickListener(null);
    bindingTheTeacherView = null;
    mineAristocraticView.setOnClickListener(null);
    mineAristocraticView = null;
    mineBecomeAnchorView.setOnClickListener(null);
    mineBecomeAnchorView = null;
    // visitorsView is released like the others, even though the target never had a field for it.
    visitorsView.setOnClickListener(null);
    visitorsView = null;
  }
}
