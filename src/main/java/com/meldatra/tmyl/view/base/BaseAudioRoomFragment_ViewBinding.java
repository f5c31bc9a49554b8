/*
 * Connects the audio room fragment's view fields to views looked up by id under a given root, and
 * sends clicks on fifteen of them to the fragment's one onViewClicked handler through debouncing
 * listeners. The constructor does every lookup at once. Each lookup throws if the id is absent
 * from the layout or the view has an unexpected type. Each clickable view is also kept in a field
 * here so that unbind can detach its listener. unbind clears the fragment's view fields and those
 * listeners, and it may run only once per binding.
 */
package com.meldatra.tmyl.view.base;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.chatroom.gift.GiftView;
import com.meldatra.tmyl.view.widget.dating.EnterRoomView;
import com.meldatra.tmyl.view.widget.BTextView;
import com.meldatra.tmyl.view.widget.others.PartyDailyTaskView;

import top.androidman.SuperButton;
import top.androidman.SuperConstraintLayout;

public class BaseAudioRoomFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled in. unbind sets it to null, and that null is how a second unbind
   * call is detected.
   */
  private BaseAudioRoomFragment target;

  /**
   * Each clickable view is kept in a field like this one, solely so unbind can take its listener
   * off again.
   */
  private View viewRoomOwnerAvatar;

  private View viewRoomHot;

  private View viewRoomOwnerFollow;

  private View viewRoomMenu;

  private View viewRoomOwnerFamilyInfo;

  private View viewRoomPeople;

  private View viewRoomInputTv;

  private View viewRoomMic;

  private View viewRoomMicUp;

  private View viewRoomRedpkg;

  private View viewRoomGift;

  private View viewRoomApplyList;

  private View viewRoomMsg;

  private View viewBtnOpenRedPackage;

  private View viewRoomNotice;

  /**
   * source is the root to search, so the fragment's layout must already be inflated. The
   * fragment's view fields stay null until this constructor has run.
   */
  public BaseAudioRoomFragment_ViewBinding(final BaseAudioRoomFragment target, View source) {
    this.target = target;

    // Reused for each clickable view. It is first found untyped so a listener can be attached,
    // then cast into the fragment's typed field, then saved for unbind.
    View view;
    // The description string only feeds the exception message if the id is missing, naming both
    // the field and the handler that need it.
    view = Utils.findRequiredView(source, R.id.room_owner_avatar, "field 'roomOwnerAvatar' and method 'onViewClicked'");
    target.roomOwnerAvatar = Utils.castView(view, R.id.room_owner_avatar, "field 'roomOwnerAvatar'", ImageView.class);
    viewRoomOwnerAvatar = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a rapid
    // double tap calls onViewClicked once. Every clickable view shares this handler, so the
    // fragment must tell them apart by the id of p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which finds and casts in one step
    // and needs no saved reference, since there is no listener to remove later.
    target.roomOwnerName = Utils.findRequiredViewAsType(source, R.id.room_owner_name, "field 'roomOwnerName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.room_hot, "field 'roomHot' and method 'onViewClicked'");
    target.roomHot = Utils.castView(view, R.id.room_hot, "field 'roomHot'", TextView.class);
    viewRoomHot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike the owner name above, this follow button takes clicks, so it goes through the longer
    // find, cast, save and listen sequence.
    view = Utils.findRequiredView(source, R.id.room_owner_follow, "field 'roomOwnerFollow' and method 'onViewClicked'");
    target.roomOwnerFollow = Utils.castView(view, R.id.room_owner_follow, "field 'roomOwnerFollow'", SuperButton.class);
    viewRoomOwnerFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.roomOwnerInfo = Utils.findRequiredViewAsType(source, R.id.room_owner_info, "field 'roomOwnerInfo'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.room_menu, "field 'roomMenu' and method 'onViewClicked'");
    target.roomMenu = Utils.castView(view, R.id.room_menu, "field 'roomMenu'", ImageView.class);
    viewRoomMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the RecyclerView reference is bound here; nothing in this class gives it an adapter or
    // a layout manager.
    target.roomTopRankingList = Utils.findRequiredViewAsType(source, R.id.room_top_ranking_list, "field 'roomTopRankingList'", RecyclerView.class);
    target.familyAvatar = Utils.findRequiredViewAsType(source, R.id.family_avatar, "field 'familyAvatar'", ImageView.class);
    target.familyName = Utils.findRequiredViewAsType(source, R.id.family_name, "field 'familyName'", TextView.class);
    // The container is the click target. The avatar and name inside it are bound above as plain
    // views, so taps on them are handled through this container's listener.
    view = Utils.findRequiredView(source, R.id.room_owner_family_info, "field 'roomOwnerFamilyInfo' and method 'onViewClicked'");
    target.roomOwnerFamilyInfo = Utils.castView(view, R.id.room_owner_family_info, "field 'roomOwnerFamilyInfo'", SuperConstraintLayout.class);
    viewRoomOwnerFamilyInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.room_people, "field 'roomPeople' and method 'onViewClicked'");
    target.roomPeople = Utils.castView(view, R.id.room_people, "field 'roomPeople'", SuperButton.class);
    viewRoomPeople = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a listener, so a tap on this button never reaches onViewClicked through this
    // binding.
    target.roomOwnerWishGift = Utils.findRequiredViewAsType(source, R.id.room_owner_wish_gift, "field 'roomOwnerWishGift'", SuperButton.class);
    target.roomMsgList = Utils.findRequiredViewAsType(source, R.id.room_msg_list, "field 'roomMsgList'", RecyclerView.class);
    target.roomAd = Utils.findRequiredViewAsType(source, R.id.room_ad, "field 'roomAd'", ConvenientBanner.class);
    view = Utils.findRequiredView(source, R.id.room_input_tv, "field 'roomInputTv' and method 'onViewClicked'");
    target.roomInputTv = Utils.castView(view, R.id.room_input_tv, "field 'roomInputTv'", TextView.class);
    viewRoomInputTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The mic button and the mic-up label each get their own listener but share the handler, so
    // the handler tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.room_mic, "field 'roomMic' and method 'onViewClicked'");
    target.roomMic = Utils.castView(view, R.id.room_mic, "field 'roomMic'", ImageView.class);
    viewRoomMic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.room_mic_up, "field 'roomMicUp' and method 'onViewClicked'");
    target.roomMicUp = Utils.castView(view, R.id.room_mic_up, "field 'roomMicUp'", TextView.class);
    viewRoomMicUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.room_redpkg, "field 'roomRedpkg' and method 'onViewClicked'");
    target.roomRedpkg = Utils.castView(view, R.id.room_redpkg, "field 'roomRedpkg'", ImageView.class);
    viewRoomRedpkg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.room_gift, "field 'roomGift' and method 'onViewClicked'");
    target.roomGift = Utils.castView(view, R.id.room_gift, "field 'roomGift'", ImageView.class);
    viewRoomGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.roomBottomView = Utils.findRequiredViewAsType(source, R.id.room_bottom_view, "field 'roomBottomView'", LinearLayout.class);
    target.roomGiftview = Utils.findRequiredViewAsType(source, R.id.room_giftview, "field 'roomGiftview'", GiftView.class);
    target.roomEnterroomView = Utils.findRequiredViewAsType(source, R.id.room_enterroom_view, "field 'roomEnterroomView'", EnterRoomView.class);
    // Bound without a listener, unlike the gift and apply-list icons next to it.
    target.roomPickSong = Utils.findRequiredViewAsType(source, R.id.room_pick_song, "field 'roomPickSong'", ImageView.class);
    // The icon is the click target, and its count badge and wrapping layout further down are bound
    // as plain views.
    view = Utils.findRequiredView(source, R.id.room_apply_list, "field 'roomApplyList' and method 'onViewClicked'");
    target.roomApplyList = Utils.castView(view, R.id.room_apply_list, "field 'roomApplyList'", ImageView.class);
    viewRoomApplyList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.roomMsgLayout = Utils.findRequiredViewAsType(source, R.id.room_msg_layout, "field 'roomMsgLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.room_msg, "field 'roomMsg' and method 'onViewClicked'");
    target.roomMsg = Utils.castView(view, R.id.room_msg, "field 'roomMsg'", ImageView.class);
    viewRoomMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // BTextView is a project widget, so the cast check confirms that the layout really declares
    // that class for this id.
    target.roomMsgUnred = Utils.findRequiredViewAsType(source, R.id.room_msg_unred, "field 'roomMsgUnred'", BTextView.class);
    target.roomApplyListCount = Utils.findRequiredViewAsType(source, R.id.room_apply_list_count, "field 'roomApplyListCount'", BTextView.class);
    target.roomApplyListLayout = Utils.findRequiredViewAsType(source, R.id.room_apply_list_layout, "field 'roomApplyListLayout'", FrameLayout.class);
    target.llRedPackage = Utils.findRequiredViewAsType(source, R.id.ll_red_package, "field 'llRedPackage'", LinearLayout.class);
    // Only the open button inside the red-package layout takes clicks. The layout and the
    // countdown text are bound as plain views.
    view = Utils.findRequiredView(source, R.id.btn_open_red_package, "field 'btnOpenRedPackage' and method 'onViewClicked'");
    target.btnOpenRedPackage = Utils.castView(view, R.id.btn_open_red_package, "field 'btnOpenRedPackage'", ImageView.class);
    viewBtnOpenRedPackage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
    // The notice button is the last clickable view. It matches the fifteenth View field, which
    // unbind clears last.
    view = Utils.findRequiredView(source, R.id.room_notice, "field 'roomNotice' and method 'onViewClicked'");
    target.roomNotice = Utils.castView(view, R.id.room_notice, "field 'roomNotice'", SuperButton.class);
    viewRoomNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.roomMenuLayout = Utils.findRequiredViewAsType(source, R.id.room_menu_layout, "field 'roomMenuLayout'", FrameLayout.class);
    target.roomMenuList = Utils.findRequiredViewAsType(source, R.id.room_menu_list, "field 'roomMenuList'", RecyclerView.class);
    // The refresh wrapper and the list it wraps are bound as separate fields, so the fragment can
    // reach each one on its own.
    target.roomDateListRefresh = Utils.findRequiredViewAsType(source, R.id.room_date_list_refresh, "field 'roomDateListRefresh'", SmartRefreshLayout.class);
    target.roomDateList = Utils.findRequiredViewAsType(source, R.id.room_date_list, "field 'roomDateList'", RecyclerView.class);
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    target.cslTop = Utils.findRequiredViewAsType(source, R.id.csl_top, "field 'cslTop'", ConstraintLayout.class);
    target.partyDailyTaskView = Utils.findRequiredViewAsType(source, R.id.party_daily_task_view, "field 'partyDailyTaskView'", PartyDailyTaskView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the method can keep using the fragment after the field is cleared.
    BaseAudioRoomFragment target = this.target;
    // Without this check, a second unbind would reach the already-nulled View fields below and
    // fail with a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so this binding drops its reference to the fragment even if a
    // later step throws.
    this.target = null;

    // After this, any fragment code that reads these fields gets null, and the fragment no longer
    // holds the view hierarchy.
    target.roomOwnerAvatar = null;
    target.roomOwnerName = null;
    target.roomHot = null;
    target.roomOwnerFollow = null;
    target.roomOwnerInfo = null;
    target.roomMenu = null;
    target.roomTopRankingList = null;
    target.familyAvatar = null;
    target.familyName = null;
    target.roomOwnerFamilyInfo = null;
    target.roomPeople = null;
    target.roomOwnerWishGift = null;
    target.roomMsgList = null;
    target.roomAd = null;
    target.roomInputTv = null;
    target.roomMic = null;
    target.roomMicUp = null;
    target.roomRedpkg = null;
    target.roomGift = null;
    target.roomBottomView = null;
    target.roomGiftview = null;
    target.roomEnterroomView = null;
    target.roomPickSong = null;
    target.roomApplyList = null;
    target.roomMsgLayout = null;
    target.roomMsg = null;
    target.roomMsgUnred = null;
    target.roomApplyListCount = null;
    target.roomApplyListLayout = null;
    target.llRedPackage = null;
    target.btnOpenRedPackage = null;
    target.tvCountDown = null;
    target.roomNotice = null;
    target.roomMenuLayout = null;
    target.roomMenuList = null;
    target.roomDateListRefresh = null;
    target.roomDateList = null;
    target.tvRecommend = null;
    target.cslTop = null;
    target.partyDailyTaskView = null;

    // Each anonymous listener captures target, so a view that outlived the binding would keep the
    // fragment reachable until its listener is removed. Nulling the saved reference then also
    // drops this binding's hold on the view.
    viewRoomOwnerAvatar.setOnClickListener(null);
    viewRoomOwnerAvatar = null;
    viewRoomHot.setOnClickListener(null);
    viewRoomHot = null;
    viewRoomOwnerFollow.setOnClickListener(null);
    viewRoomOwnerFollow = null;
    viewRoomMenu.setOnClickListener(null);
    viewRoomMenu = null;
    viewRoomOwnerFamilyInfo.setOnClickListener(null);
    viewRoomOwnerFamilyInfo = null;
    viewRoomPeople.setOnClickListener(null);
    viewRoomPeople = null;
    viewRoomInputTv.setOnClickListener(null);
    viewRoomInputTv = null;
    viewRoomMic.setOnClickListener(null);
    viewRoomMic = null;
    viewRoomMicUp.setOnClickListener(null);
    viewRoomMicUp = null;
    viewRoomRedpkg.setOnClickListener(null);
    viewRoomRedpkg = null;
    viewRoomGift.setOnClickListener(null);
    viewRoomGift = null;
    viewRoomApplyList.setOnClickListener(null);
    viewRoomApplyList = null;
    viewRoomMsg.setOnClickListener(null);
    viewRoomMsg = null;
    viewBtnOpenRedPackage.setOnClickListener(null);
    viewBtnOpenRedPackage = null;
    viewRoomNotice.setOnClickListener(null);
    viewRoomNotice = null;
  }
}
