/*
 * Looks up the fragment's child views in a given root View by resource id, stores each one in a
 * field of the fragment, and wires the clickable ones to the fragment's single onClick handler.
 * The constructor does all binding at once, and unbind undoes it. For each clickable view, the
 * binder also keeps its own reference so it can detach the listener later. State is shared between
 * the two methods through those references and the target field, which must be bound before unbind
 * is called and can be unbound only once.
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

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.chatroom.gift.GiftView;
import com.meldatra.tmyl.view.widget.dating.EnterRoomView;
import com.meldatra.tmyl.view.widget.BTextView;
import com.meldatra.tmyl.view.widget.others.PartyDailyTaskView;

import top.androidman.SuperButton;
import top.androidman.SuperConstraintLayout;

/**
 * Implements Unbinder so the owner can keep this object and release every binding with one unbind
 * call. Constructing it performs the binding; there is no separate bind step.
 */
public class BaseVideoRoomFragment_ViewBinding implements Unbinder {
  /**
   * The fragment receiving the views. It is set in the constructor and cleared first thing in
   * unbind, so a null value means bindings were already released and is what makes a second unbind
   * throw.
   */
  private BaseVideoRoomFragment target;

  /**
   * These View fields hold the clickable views only, one per click listener, so unbind can remove
   * listeners after the fragment's own fields have been nulled. Views bound without a listener are
   * never stored here.
   */
  private View viewRoomOwnerAvatar;

  private View viewRoomHot;

  private View viewRoomOwnerFollow;

  private View viewRoomMenu;

  private View viewRoomOwnerFamilyInfo;

  private View viewRoomPeople;

  private View viewRoomOwnerWishGift;

  private View viewRoomInputTv;

  private View viewRoomMic;

  private View viewRoomRedpkg;

  private View viewRoomGift;

  private View viewRoomApplyList;

  private View viewRoomMsg;

  private View viewBtnOpenRedPackage;

  /**
   * Unlike the other stored views, room_notice has no matching field on the fragment, so this is
   * the binder's only reference to it.
   */
  private View viewRoomNotice;

  /**
   * Binds in a fixed sequence, and the first missing or wrongly typed view throws an
   * IllegalStateException, leaving earlier fields already assigned. Every id used here must
   * therefore exist in the source hierarchy, not merely be declared.
   */
  public BaseVideoRoomFragment_ViewBinding(final BaseVideoRoomFragment target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the library's error message. It names both the field and
    // the handler, so a missing id reports which binding needed it.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.room_owner_avatar, "field 'roomOwnerAvatar' and method 'onClick'");
    // castView checks that the found view is an ImageView and throws with the same kind of
    // descriptive message if the layout gives it another type. The local view variable is reused
    // for each clickable view, so it must be saved before the next lookup overwrites it.
    target.roomOwnerAvatar = butterknife.internal.Utils.castView(view, R.id.room_owner_avatar, "field 'roomOwnerAvatar'", ImageView.class);
    viewRoomOwnerAvatar = view;
    // DebouncingOnClickListener from ButterKnife suppresses a second click that arrives before the
    // main thread has processed the first one, and that guard is shared across these listeners. A
    // tap on the follow button right after a tap on the avatar in the same frame reaches onClick
    // only once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Every listener in this constructor forwards to the same target.onClick, so the fragment
        // must tell the sources apart by the passed view, typically its id.
        target.onClick(view);
      }
    });
    // findRequiredViewAsType does the lookup and type check in one call; it is used for views that
    // need no listener, so no extra reference is kept for them.
    target.roomOwnerName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.room_owner_name, "field 'roomOwnerName'", TextView.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.room_hot, "field 'roomHot' and method 'onClick'");
    target.roomHot = butterknife.internal.Utils.castView(view, R.id.room_hot, "field 'roomHot'", TextView.class);
    viewRoomHot = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.room_owner_follow, "field 'roomOwnerFollow' and method 'onClick'");
    target.roomOwnerFollow = butterknife.internal.Utils.castView(view, R.id.room_owner_follow, "field 'roomOwnerFollow'", SuperButton.class);
    viewRoomOwnerFollow = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // This is a ConstraintLayout container assigned after the header's clickable children; field
    // order does not matter because no lookup depends on an earlier one.
    target.roomOwnerInfo = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.room_owner_info, "field 'roomOwnerInfo'", ConstraintLayout.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.room_menu, "field 'roomMenu' and method 'onClick'");
    target.roomMenu = butterknife.internal.Utils.castView(view, R.id.room_menu, "field 'roomMenu'", ImageView.class);
    viewRoomMenu = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.roomTopRankingList = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.room_top_ranking_list, "field 'roomTopRankingList'", RecyclerView.class);
    target.familyAvatar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.family_avatar, "field 'familyAvatar'", ImageView.class);
    target.familyName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.family_name, "field 'familyName'", TextView.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.room_owner_family_info, "field 'roomOwnerFamilyInfo' and method 'onClick'");
    // The family info row must be a SuperConstraintLayout, a type from an external library, so
    // using a plain layout for this id makes the cast fail.
    target.roomOwnerFamilyInfo = butterknife.internal.Utils.castView(view, R.id.room_owner_family_info, "field 'roomOwnerFamilyInfo'", SuperConstraintLayout.class);
    viewRoomOwnerFamilyInfo = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.room_people, "field 'roomPeople' and method 'onClick'");
    target.roomPeople = butterknife.internal.Utils.castView(view, R.id.room_people, "field 'roomPeople'", SuperButton.class);
    viewRoomPeople = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.room_owner_wish_gift, "field 'roomOwnerWishGift' and method 'onClick'");
    target.roomOwnerWishGift = butterknife.internal.Utils.castView(view, R.id.room_owner_wish_gift, "field 'roomOwnerWishGift'", SuperButton.class);
    viewRoomOwnerWishGift = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The message list is a RecyclerView bound without a listener; the fragment is left to attach
    // its adapter after binding.
    target.roomMsgList = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.room_msg_list, "field 'roomMsgList'", RecyclerView.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.room_input_tv, "field 'roomInputTv' and method 'onClick'");
    target.roomInputTv = butterknife.internal.Utils.castView(view, R.id.room_input_tv, "field 'roomInputTv'", TextView.class);
    viewRoomInputTv = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.room_mic, "field 'roomMic' and method 'onClick'");
    target.roomMic = butterknife.internal.Utils.castView(view, R.id.room_mic, "field 'roomMic'", ImageView.class);
    viewRoomMic = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.roomMicUp = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.room_mic_up, "field 'roomMicUp'", TextView.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.room_redpkg, "field 'roomRedpkg' and method 'onClick'");
    target.roomRedpkg = butterknife.internal.Utils.castView(view, R.id.room_redpkg, "field 'roomRedpkg'", ImageView.class);
    viewRoomRedpkg = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.room_gift, "field 'roomGift' and method 'onClick'");
    target.roomGift = butterknife.internal.Utils.castView(view, R.id.room_gift, "field 'roomGift'", ImageView.class);
    viewRoomGift = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.roomBottomView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.room_bottom_view, "field 'roomBottomView'", LinearLayout.class);
    // GiftView and EnterRoomView are app widgets; the layout must inflate exactly these classes
    // (or subclasses) at these ids for the cast to succeed.
    target.roomGiftview = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.room_giftview, "field 'roomGiftview'", GiftView.class);
    target.roomEnterroomView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.room_enterroom_view, "field 'roomEnterroomView'", EnterRoomView.class);
    // room_pick_song is bound as a field only, without a click listener here, so taps on it do not
    // reach onClick through this binder.
    target.roomPickSong = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.room_pick_song, "field 'roomPickSong'", ImageView.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.room_apply_list, "field 'roomApplyList' and method 'onClick'");
    target.roomApplyList = butterknife.internal.Utils.castView(view, R.id.room_apply_list, "field 'roomApplyList'", ImageView.class);
    viewRoomApplyList = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.roomMsgLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.room_msg_layout, "field 'roomMsgLayout'", FrameLayout.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.room_msg, "field 'roomMsg' and method 'onClick'");
    target.roomMsg = butterknife.internal.Utils.castView(view, R.id.room_msg, "field 'roomMsg'", ImageView.class);
    viewRoomMsg = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.roomMsgUnred = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.room_msg_unred, "field 'roomMsgUnred'", com.meldatra.tmyl.view.widget.BTextView.class);
    target.roomApplyListCount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.room_apply_list_count, "field 'roomApplyListCount'", com.meldatra.tmyl.view.widget.BTextView.class);
    target.roomApplyListLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.room_apply_list_layout, "field 'roomApplyListLayout'", FrameLayout.class);
    target.llRedPackage = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_red_package, "field 'llRedPackage'", LinearLayout.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_open_red_package, "field 'btnOpenRedPackage' and method 'onClick'");
    target.btnOpenRedPackage = butterknife.internal.Utils.castView(view, R.id.btn_open_red_package, "field 'btnOpenRedPackage'", ImageView.class);
    viewBtnOpenRedPackage = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // ConvenientBanner and SmartRefreshLayout come from external libraries; like every other
    // binding here, they are required, so layouts without them cannot use this fragment.
    target.roomAd = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.room_ad, "field 'roomAd'", ConvenientBanner.class);
    target.tvCountDown = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
    target.roomMenuLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.room_menu_layout, "field 'roomMenuLayout'", FrameLayout.class);
    target.roomMenuList = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.room_menu_list, "field 'roomMenuList'", RecyclerView.class);
    target.roomDateListRefresh = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.room_date_list_refresh, "field 'roomDateListRefresh'", SmartRefreshLayout.class);
    target.roomDateList = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.room_date_list, "field 'roomDateList'", RecyclerView.class);
    target.tvRecommend = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    target.cslTop = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.csl_top, "field 'cslTop'", ConstraintLayout.class);
    target.partyDailyTaskView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.party_daily_task_view, "field 'partyDailyTaskView'", PartyDailyTaskView.class);
    // Lookup without any cast or field assignment: room_notice is bound only so its clicks reach
    // onClick, which is why the description mentions only the method.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.room_notice, "method 'onClick'");
    viewRoomNotice = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Releases everything the constructor bound, in two passes: first the fragment's 39 view fields,
   * then the 15 click listeners. Calling it twice throws rather than silently doing nothing.
   */
  @Override
  public void unbind() {
    BaseVideoRoomFragment target = this.target;
    // The null check relies on target being cleared on the line below, so a second unbind fails
    // loudly here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before nulling the views means that if a later step throws, the binder
    // still counts as unbound.
    this.target = null;

    // Nulling the fields drops the fragment's references to the view hierarchy, so any later
    // access to these fields in the fragment returns null.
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
    target.roomAd = null;
    target.tvCountDown = null;
    target.roomMenuLayout = null;
    target.roomMenuList = null;
    target.roomDateListRefresh = null;
    target.roomDateList = null;
    target.tvRecommend = null;
    target.cslTop = null;
    target.partyDailyTaskView = null;

    // Listeners are removed through the binder's own references because the fragment's fields were
    // nulled above. room_notice never had a fragment field at all, and without this step the views
    // would still hold listeners that call back into the fragment.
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
    viewRoomOwnerWishGift.setOnClickListener(null);
    viewRoomOwnerWishGift = null;
    viewRoomInputTv.setOnClickListener(null);
    viewRoomInputTv = null;
    viewRoomMic.setOnClickListener(null);
    viewRoomMic = null;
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
    // The last stored view is cleared like the rest; after this line the binder holds no
    // references to the fragment or its views.
    viewRoomNotice.setOnClickListener(null);
    viewRoomNotice = null;
  }
}
