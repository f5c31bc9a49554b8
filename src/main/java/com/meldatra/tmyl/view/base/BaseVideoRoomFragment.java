/*
 * Base fragment for a live video room screen: it binds the room's controls, fills them from
 * RoomManager's current room info, and updates them from room, chat, gift and red-envelope
 * callbacks. View clicks and list-item clicks enter through onClick and onItemClick, which wrap
 * the call in an AspectJ join point and pass it to single-click checks; only then do
 * dispatchViewClick or dispatchItemClick run the action. onViewCreated needs an active room,
 * registers this fragment as RoomManager listener and phone-state observer, then onNewBundle gives
 * the extras to the subclass before initRoomViews builds the shared UI. release undoes those
 * registrations, and subclasses supply room-specific views, mic state, exit handling and
 * phone-call reactions through abstract hooks.
 */
package com.meldatra.tmyl.view.base;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.comm.lib.app.AppManager;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.bus.EventBus;
import com.comm.lib.utils.ClickUtil;
import com.comm.lib.view.base.BaseFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.OnItemSingleClick;
import com.meldatra.tmyl.bean.aop.OnItemSingleClickVerifyAspect;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.aop.SingleClickAspect;
import com.meldatra.tmyl.bean.emums.AnimationType;
import com.meldatra.tmyl.bean.emums.GiftVersion;
import com.meldatra.tmyl.bean.emums.MemberTab;
import com.meldatra.tmyl.bean.emums.MicCmd;
import com.meldatra.tmyl.bean.emums.MicState;
import com.meldatra.tmyl.bean.emums.RedEnvelopeTime;
import com.meldatra.tmyl.bean.emums.RedEnvelopeType;
import com.meldatra.tmyl.bean.emums.Role;
import com.meldatra.tmyl.bean.emums.RoomCmd;
import com.meldatra.tmyl.bean.emums.RoomMenu;
import com.meldatra.tmyl.bean.emums.RoomMode;
import com.meldatra.tmyl.bean.emums.SendType;
import com.meldatra.tmyl.bean.other.MemberCountInfo;
import com.meldatra.tmyl.bean.other.MicVO;
import com.meldatra.tmyl.bean.response.GetRedEnvelopeListResponse;
import com.meldatra.tmyl.bean.response.GetRedEnvelopeResponse;
import com.meldatra.tmyl.bean.response.PartyRoom;
import com.meldatra.tmyl.bean.response.PartyRoomListResponse;
import com.meldatra.tmyl.bean.response.RoomInfoResponse;
import com.meldatra.tmyl.bean.response.RoomSwitchConfig;
import com.meldatra.tmyl.bean.rxbus.AtPersonEvent;
import com.meldatra.tmyl.bean.rxbus.FollowStatusEvent;
import com.meldatra.tmyl.bean.rxbus.UnreadMsgEvent;
import com.meldatra.tmyl.bean.vo.CreatorVO;
import com.meldatra.tmyl.callback.ValueObserver;
import com.meldatra.tmyl.listener.RoomListener;
import com.meldatra.tmyl.chatroom.ChatRoomManager;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.chatroom.callback.RoomCallback;
import com.meldatra.tmyl.chatroom.gift.GiftView;
import com.meldatra.tmyl.chatroom.mode.ChatRoomMode;
import com.meldatra.tmyl.comm.AnimationManager;
import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.comm.Logger;
import com.meldatra.tmyl.comm.UserManager;

import com.meldatra.tmyl.comm.CountdownManager;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.contract.PresenterContract;
import com.meldatra.tmyl.stats.EventTracker;
import com.meldatra.tmyl.presenter.RoomPresenter;
import com.meldatra.tmyl.hybrid.CommFloatBrowserActivity;
import com.meldatra.tmyl.hybrid.HybridRouter;
import com.meldatra.tmyl.message.content.AngelEffectMsg;
import com.meldatra.tmyl.message.content.RedEnvelopeMsg;
import com.meldatra.tmyl.message.content.RoomBeAngelMessage;
import com.meldatra.tmyl.message.content.RoomGameAnimationMsg;
import com.meldatra.tmyl.message.content.RoomGameWindowChangeMsg;
import com.meldatra.tmyl.message.content.RoomGiftMessage;
import com.meldatra.tmyl.message.content.RoomInfoChangedMessage;
import com.meldatra.tmyl.message.content.RoomJoinMessage;
import com.meldatra.tmyl.message.content.RoomKtvChangeSongMessage;
import com.meldatra.tmyl.message.content.RoomLuckRedPacketMessage;
import com.meldatra.tmyl.message.content.RoomMemberCountInfoMessage;
import com.meldatra.tmyl.message.content.RoomMicPositionControlMessage;
import com.meldatra.tmyl.receiver.PhoneStateManager;
import com.meldatra.tmyl.utils.CountFormatter;
import com.meldatra.tmyl.view.activity.dating.AssessAnchorActivity;
import com.meldatra.tmyl.view.activity.dating.LiveEndActivity;
import com.meldatra.tmyl.view.activity.dating.LiveRoomActivity;
import com.meldatra.tmyl.view.activity.family.FamilyDetailActivity;
import com.meldatra.tmyl.view.activity.message.FloatMessageActivity;
import com.meldatra.tmyl.view.adapter.AdsPictureBannerHolder;
import com.meldatra.tmyl.view.adapter.RoomDatelistAdapter;
import com.meldatra.tmyl.view.adapter.room.CommTopRankingAdapter;
import com.meldatra.tmyl.view.adapter.room.RoomChatListAdapter;
import com.meldatra.tmyl.view.adapter.room.RoomMenuAdapter;
import com.meldatra.tmyl.view.widget.chat.InputPopupWindow;
import com.meldatra.tmyl.view.widget.dating.EnterRoomView;
import com.meldatra.tmyl.view.widget.dialog.GrabRedPackageDialog;
import com.meldatra.tmyl.view.widget.BTextView;
import com.meldatra.tmyl.view.widget.others.PartyDailyTaskView;

import io.agora.rtc.IRtcEngineEventHandler;
import io.rong.callkit.util.CallKitUtils;
import io.rong.imkit.model.ChatSource;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import top.androidman.SuperButton;
import top.androidman.SuperConstraintLayout;

/**
 * Implements the room, adapter-click, chat-room and presenter view interfaces, so RoomManager,
 * ChatRoomManager, the list adapters and the presenter all call back into this one object; many
 * callbacks are empty defaults that subclasses may override.
 */
public abstract class BaseVideoRoomFragment extends BaseFragment implements
        RoomListener, OnItemClickListener,
        ChatRoomManager.Listener, PresenterContract.View {

  /**
   * Static join point descriptions built once by initJoinPoints; each click combines one of them
   * with the live target and arguments, and the single-click checks read the method signature from
   * it.
   */
  private static JoinPoint.StaticPart onClickJoinPoint = null;
  private static JoinPoint.StaticPart onItemClickJoinPoint = null;

  @BindView(R.id.room_input_tv)
  protected TextView roomInputTv;
  @BindView(R.id.room_people)
  protected SuperButton roomPeople;
  @BindView(R.id.room_redpkg)
  protected ImageView roomRedpkg;
  @BindView(R.id.room_msg)
  protected ImageView roomMsg;
  @BindView(R.id.room_msg_unred)
  protected BTextView roomMsgUnred;

  @BindView(R.id.room_gift)
  protected ImageView roomGift;

  @BindView(R.id.room_msg_list)
  protected RecyclerView roomMsgList;

  @BindView(R.id.room_apply_list)
  protected ImageView roomApplyList;

  /**
   * Pending mic-apply badge; updateMemberCount writes it only when the current user owns the room.
   */
  @BindView(R.id.room_apply_list_count)
  protected BTextView roomApplyListCount;

  @BindView(R.id.room_mic_up)
  protected TextView roomMicUp;

  @BindView(R.id.room_apply_list_layout)
  protected FrameLayout roomApplyListLayout;

  @BindView(R.id.room_top_ranking_list)
  protected RecyclerView roomTopRankingList;

  @BindView(R.id.room_ad)
  protected ConvenientBanner roomAd;

  @BindView(R.id.room_pick_song)
  protected ImageView roomPickSong;

  @BindView(R.id.room_mic)
  protected ImageView roomMic;

  @BindView(R.id.room_menu)
  protected ImageView roomMenu;

  @BindView(R.id.room_bottom_view)
  protected LinearLayout roomBottomView;

  @BindView(R.id.room_owner_avatar)
  protected ImageView roomOwnerAvatar;
  @BindView(R.id.room_owner_name)
  protected TextView roomOwnerName;
  @BindView(R.id.room_owner_follow)
  protected SuperButton roomOwnerFollow;
  @BindView(R.id.room_owner_wish_gift)
  protected SuperButton roomOwnerWishGift;
  @BindView(R.id.room_hot)
  protected TextView roomHot;
  @BindView(R.id.room_msg_layout)
  protected FrameLayout roomMsgLayout;

  /**
   * Gift banner area, set to three slots in initRoomViews; onMessageEvent pushes each
   * RoomGiftMessage into it.
   */
  @BindView(R.id.room_gift_view)
  protected GiftView roomGiftview;
  @BindView(R.id.family_avatar)
  protected ImageView familyAvatar;
  @BindView(R.id.family_name)
  protected TextView familyName;

  /**
   * Entry point for grabbing a red envelope; its click opens the envelope ChatRoomManager
   * currently holds, if any.
   */
  @BindView(R.id.btn_open_red_package)
  protected ImageView btnOpenRedPackage;

  @BindView(R.id.room_owner_family_info)
  protected SuperConstraintLayout roomOwnerFamilyInfo;

  @BindView(R.id.room_owner_info)
  protected ConstraintLayout roomOwnerInfo;

  /**
   * Shows the seconds left before a timed red envelope can be grabbed; hidden whenever the grab
   * dialog is shown directly.
   */
  @BindView(R.id.tv_counting)
  protected TextView tvCountDown;

  /**
   * Queue view for arrival notices; onMessageEvent enqueues every RoomJoinMessage into it.
   */
  @BindView(R.id.room_enterroom_view)
  protected EnterRoomView roomEnterroomView;

  @BindView(R.id.party_daily_task_view)
  PartyDailyTaskView partyDailyTaskView;
  @BindView(R.id.room_menu_list)
  RecyclerView roomMenuList;
  @BindView(R.id.room_date_list)
  RecyclerView roomDateList;
  /**
   * Overlay that holds the room menu grid and the recommended room list; onBackPressed uses its
   * visibility to decide between opening the menu and exiting.
   */
  @BindView(R.id.room_menu_layout)
  FrameLayout roomMenuLayout;
  @BindView(R.id.room_date_list_refresh)
  SmartRefreshLayout roomDateListRefresh;
  @BindView(R.id.tv_recommend)
  TextView tvRecommend;
  @BindView(R.id.csl_top)
  ConstraintLayout cslTop;

  /**
   * Created lazily on the first showInput call and reused afterwards; release dismisses it if it
   * is still showing.
   */
  protected InputPopupWindow inputPopup;
  protected CommTopRankingAdapter topRankingAdapter;
  protected RoomChatListAdapter chatListAdapter;
  /**
   * Built once in initRoomViews; onPartyRoomListLoaded ignores results until it exists.
   */
  private RoomDatelistAdapter dateListAdapter;

  /**
   * Last grab dialog opened from any path; release dismisses it with state loss allowed and clears
   * the reference.
   */
  protected GrabRedPackageDialog grabRedPackageDialog;

  protected long pendingTime = 0;
  private RoomMenuAdapter menuAdapter;
  @BindView(R.id.ll_red_package)
  protected LinearLayout llRedPackage;
  protected final String addChildSuccMsg = "add_child_succ";

  static {
    // Join point descriptions must exist before the first click, so they are built when the class
    // loads.
    initJoinPoints();
  }

  private static void initJoinPoints() {
    // The signature strings give the method name, declaring class, parameter types and names, and
    // return type, so the join point's MethodSignature can resolve the real onClick and
    // onItemClick methods and read their annotations.
    Factory factory = new Factory("BaseVideoRoomFragment.java", BaseVideoRoomFragment.class);
    onClickJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory
            .makeMethodSig("1", "onClick", "com.meldatra.tmyl.view.base.BaseVideoRoomFragment", "android.view.View", "view", "", "void"),
            279);
    onItemClickJoinPoint = factory
            .makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onItemClick",
                    "com.meldatra.tmyl.view.base.BaseVideoRoomFragment", "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int",
                    "adapter:view:position", "", "void"), 362);
  }

  @OnClick
  public void onClick(View v) {
    // The fragment is both this and target, and the clicked view is the only argument, which is
    // where checkSingleClick later looks for it.
    JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
    checkSingleClick(this, v, joinPoint, SingleClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
  }

  /**
   * The adapter's click callback; before any action it passes through the single-click
   * verification aspect.
   */
  @Override
  @OnItemSingleClick
  public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
    // The int position is boxed with Conversions.intObject because join point arguments are an
    // Object array.
    JoinPoint joinPoint = Factory.makeJP(onItemClickJoinPoint, this, this, new Object[]{adapter, view, Conversions.intObject(position)});
    checkItemSingleClick(this, adapter, view, position, joinPoint, OnItemSingleClickVerifyAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
  }

  private static final void checkItemSingleClick(BaseVideoRoomFragment fragment, BaseQuickAdapter adapter, View view,
          int position,
          JoinPoint joinPoint, OnItemSingleClickVerifyAspect aspectVideoCall, ProceedingJoinPoint proceedingJoinPoint) {
    try {
      Signature signature = proceedingJoinPoint.getSignature();
      if (!(signature instanceof MethodSignature)) {
        Logger.i("method is no MethodSignature, so proceed it");
        dispatchItemClick(fragment, adapter, view, position, proceedingJoinPoint);
        return;
      }

      MethodSignature methodSignature = (MethodSignature) signature;
      Method method = methodSignature.getMethod();
      // onItemClick above carries @OnItemSingleClick, so for clicks arriving through it this check
      // passes on to the aspect.
      if (!method.isAnnotationPresent(OnItemSingleClick.class)) {
        return;
      }
      if (aspectVideoCall.isAllowClick()) {
        dispatchItemClick(fragment, adapter, view, position, proceedingJoinPoint);
      }
    } catch (Throwable e) {
      e.printStackTrace();
      dispatchItemClick(fragment, adapter, view, position, proceedingJoinPoint);
    }
  }

  private static final void checkSingleClick(BaseVideoRoomFragment fragment, View view, JoinPoint joinPoint, SingleClickAspect aspectVideoCall,
          ProceedingJoinPoint proceedingJoinPoint) {
    try {
      int time = 500;
      // The cast throws if the signature is not a MethodSignature; the catch below then dispatches
      // the click anyway.
      MethodSignature methodSignature = (MethodSignature) proceedingJoinPoint.getSignature();
      Method method = methodSignature.getMethod();
      boolean annotationPresent = method != null && method.isAnnotationPresent(SingleClick.class);
      if (annotationPresent) {
        SingleClick singleClick = method.getAnnotation(SingleClick.class);
        time = singleClick.value();
      }
      // The clicked view is taken from the join point arguments; onClick passes v there, so its id
      // is what the exemption lists are compared with.
      View findViewById = aspectVideoCall.findViewInMethodArgs(proceedingJoinPoint.getArgs());
      if (findViewById != null) {
        int id = findViewById.getId();
        if (annotationPresent) {
          SingleClick singleClick = method.getAnnotation(SingleClick.class);
          int[] exceptId = singleClick.except();
          for (int i : exceptId) {
            if (i == id) {
              SingleClickAspect.setLastClickTime(System.currentTimeMillis());
              dispatchViewClick(fragment, view, proceedingJoinPoint);
              return;
            }
          }
          String[] exceptNames = singleClick.exceptIdName();
          Resources resources = findViewById.getResources();
          for (String name : exceptNames) {
            // Id names are resolved in the app's own package with the "id" resource type; a name
            // that does not resolve gives 0 and cannot match a real view id.
            int idByExceptName = resources.getIdentifier(name, "id", findViewById.getContext().getPackageName());
            if (idByExceptName == id) {
              SingleClickAspect.setLastClickTime(System.currentTimeMillis());
              dispatchViewClick(fragment, view, proceedingJoinPoint);
              return;
            }
          }
        }
        // Every dispatch path records the current time first, so the aspect's next canClick check
        // measures its window from this click.
        boolean canClick = aspectVideoCall.canClick(time);
        if (canClick) {
          SingleClickAspect.setLastClickTime(System.currentTimeMillis());
          dispatchViewClick(fragment, view, proceedingJoinPoint);
          return;
        }
      }
      // Reached when no view was found among the arguments, or when the check above refused; the
      // same window test then decides alone.
      boolean canClick = aspectVideoCall.canClick(time);
      if (canClick) {
        SingleClickAspect.setLastClickTime(System.currentTimeMillis());
        dispatchViewClick(fragment, view, proceedingJoinPoint);
      }
    } catch (Exception e) {
      // Any exception in the check path still runs the click action.
      dispatchViewClick(fragment, view, proceedingJoinPoint);
    }
  }

  /**
   * Delegates to providePresenter so a subclass can supply its own presenter; the base default is
   * RoomPresenter.
   */
  @Override
  protected BasePresenter createPresenter() {
    return providePresenter();
  }

  /**
   * Whatever is returned must implement PresenterContract.Presenter, because the click handlers
   * and initRoomViews cast presenter to that type.
   */
  protected PresenterContract.Presenter providePresenter() {
    return new RoomPresenter();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    // Without an active room there is no room info to render, so the fragment finishes before any
    // view setup or listener registration happens.
    if (!RoomManager.getInstance().isInRoom()) {
      Logger.e("current is not in room,finish");
      finish();
      return;
    }
    super.onViewCreated(view, savedInstanceState);
    // ImmersionBar adjusts the top bar view for the status bar so the top controls are not drawn
    // under it.
    ImmersionBar.with(this).titleBar(cslTop).init();
    // Registered before onNewBundle, so the listener is in place when initRoomViews starts
    // loadRoomInfo and the other room calls.
    RoomManager.getInstance().setListener(this);
    // The observer is registered with true here and unregistered with false in release. Both
    // calls must stay paired, or phone events would reach a fragment that has left.
    PhoneStateManager.getInstance().register(integerObserver, true);
    // The creation arguments go through the same path as later bundles, so first entry and
    // re-entry share one setup route.
    onNewBundle(getArguments());
  }

  /**
   * Null extras only produce a log line and a toast; the subclass hook and initRoomViews are
   * skipped, leaving the views unfilled.
   */
  @Override
  public void onNewBundle(Bundle extras) {
    super.onNewBundle(extras);
    if (extras == null) {
      Logger.e("onNewBundle---room info error,extras null");
      UiHelper.getToast().showToast(getActivity(), "room info error,extras null");
      return;
    }
    // The subclass reads its extras first, because initRoomViews ends by calling
    // initRoomSpecificViews, which may depend on them.
    handleRoomExtras(extras);
    initRoomViews();
  }

  @Override
  protected void registerEvents() {
    // Each registration is keyed by event class; the handlers declare throws Exception to match
    // the bus callback type.
    EventBus.register(this, AtPersonEvent.class, (t) -> {
      onAtPersonEvent(t);
    });
    EventBus.register(this, UnreadMsgEvent.class, (t) -> {
      onUnreadMsgEvent(t);
    });
    EventBus.register(this, FollowStatusEvent.class, (t) -> {
      onFollowStatusEvent(t);
    });
  }

  private void onAtPersonEvent(AtPersonEvent event) throws Exception {
    showInput(event.getAtName());
  }

  /**
   * The badge hides at zero and caps its text: a count of 5 shows "5", a count of 150 shows "99".
   */
  private void onUnreadMsgEvent(UnreadMsgEvent event) throws Exception {
    roomMsgUnred.setVisibility(event.getMessageCount() > 0 ? View.VISIBLE : View.GONE);
    roomMsgUnred.setText((event.getMessageCount() > 99) ? "99" : "" + event.getMessageCount());
  }

  /**
   * Follow changes made elsewhere re-run refreshOwnerInfo, which hides the follow button when the
   * creator is now followed.
   */
  private void onFollowStatusEvent(FollowStatusEvent event) throws Exception {
    refreshOwnerInfo();
  }

  /**
   * Static target of checkItemSingleClick that picks the action by adapter type. Ranking taps open
   * the member dialog for the room creator; menu taps close the overlay and open the chosen
   * dialog; recommended room taps close the overlay and enter that room.
   */
  private static final void dispatchItemClick(BaseVideoRoomFragment fragment, BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i,
          JoinPoint joinPoint) {
    if (baseQuickAdapter instanceof CommTopRankingAdapter) {
      UiHelper.getDialogHelper().showMemberDialog(fragment.getChildFragmentManager(), 1, RoomManager.getInstance().getRoomInfo().getCreator().getId(),
              null);
    } else if (baseQuickAdapter instanceof RoomMenuAdapter) {
      fragment.roomMenuLayout.setVisibility(View.GONE);
      RoomMenu roomMenu = fragment.menuAdapter.getItem(i);
      switch (roomMenu) {
        case ROOM_MODE:
          UiHelper.getDialogHelper().showMode(fragment.getParentFragmentManager());
          break;
        case ROOM_SET:
          UiHelper.getDialogHelper().showSet(fragment.getParentFragmentManager());
          break;
        case ROOM_AWARD:
          UiHelper.getDialogHelper().showAward(fragment.getActivity());
          break;
        case ROOM_BEAUTY:
          UiHelper.getDialogHelper().showBeauty(fragment.getParentFragmentManager());
          break;
        case ROOM_INVITE:
          UiHelper.getDialogHelper().showInvite(fragment.getParentFragmentManager());
          break;
        case ROOM_EXIT:
          // The subclass returns true when it handled the exit itself; false means nothing took
          // over, so the fragment simply finishes.
          if (!fragment.onExitRoom(false)) {
            fragment.finish();
          }
          break;
      }
    } else if (baseQuickAdapter instanceof RoomDatelistAdapter) {
      fragment.roomMenuLayout.setVisibility(View.GONE);
      RoomManager.getInstance().enterRoom(fragment.getActivity(), ((PartyRoom) fragment.dateListAdapter.getItem(i)).getRoomId(), null, false);
    }
  }

  /**
   * Static target of checkSingleClick that maps the clicked view id to its action; ids without a
   * case do nothing.
   */
  private static final void dispatchViewClick(BaseVideoRoomFragment fragment, View view, JoinPoint joinPoint) {
    switch (view.getId()) {
      case R.id.room_gift:
        fragment.openGiftDialog();
        break;
      case R.id.btn_open_red_package:
        // The dialog is kept in grabRedPackageDialog so release can dismiss it later; with no
        // current envelope the tap does nothing.
        if (ChatRoomManager.getInstance().getRedEnvelope() != null) {
          fragment.grabRedPackageDialog = UiHelper.getDialogHelper()
                  .showGrabRedPackage(fragment.getChildFragmentManager(), ChatRoomManager.getInstance().getRedEnvelope());
        }
        break;
      case R.id.room_apply_list:
        // Owners and other users open the same apply dialog and differ only in the boolean flag;
        // applyForMic passes true for its non-manager callers as well.
        if (RoomManager.getInstance().isOwner()) {
          UiHelper.getDialogHelper().showMicApplyDialog(fragment.getChildFragmentManager(), null, false);
        } else {
          UiHelper.getDialogHelper().showMicApplyDialog(fragment.getChildFragmentManager(), null, true);
        }
        break;
      case R.id.room_hot:
        // The hot-value rule dialog appears only when the room info carries non-empty rule text.
        if (!TextUtils.isEmpty(RoomManager.getInstance().getRoomInfo().getHotRule())) {
          UiHelper.getDialogHelper().showCommonDialog(fragment.getActivity(), "直播间热力值", R.color.color_333333,
                  RoomManager.getInstance().getRoomInfo().getHotRule(), R.color.text_common_gray,
                  null, 0, fragment.getString(R.string.i_known), view1 -> onHotRuleClick(view1), null);
        }
        break;
      case R.id.room_input_tv:
        fragment.showInput(null);
        break;
      case R.id.room_menu:
        fragment.showRoomMenu();
        break;
      case R.id.room_owner_family_info:
        // A user with no family, or one from a different family than the creator, goes to the
        // creator's family page; a member of the same family opens the family group chat instead.
        if (TextUtils.isEmpty(UserManager.getInstance().getUser().getFamilyId()) || !TextUtils
                .equals(UserManager.getInstance().getUser().getFamilyId(), RoomManager.getInstance().getRoomInfo().getCreator().getFamilyId())) {
          FamilyDetailActivity.start(fragment.getActivity(), RoomManager.getInstance().getRoomInfo().getCreator().getFamilyId(), null);
        } else {
          UserManager.getInstance()
                  .startChat(fragment.getContext(), Conversation.ConversationType.GROUP,
                          RoomManager.getInstance().getRoomInfo().getCreator().getFamilyId(),
                          ChatSource.OTHER);
        }
        break;
      case R.id.room_owner_avatar:
        UiHelper.getDialogHelper().getUserInfoDialog()
                .setRoomId(RoomManager.getInstance().getRoomInfo().getId())
                .setUserId(RoomManager.getInstance().getRoomInfo().getCreator().getId())
                .show(fragment.getChildFragmentManager());
        break;
      case R.id.room_owner_follow:
        ((PresenterContract.Presenter) fragment.presenter).followUser(RoomManager.getInstance().getRoomInfo().getCreator().getId());
        break;
      case R.id.room_owner_wish_gift:
        UiHelper.getDialogHelper()
                .showWishGift(fragment.getChildFragmentManager(), RoomManager.getInstance().getRoomInfo().getId(),
                        RoomManager.getInstance().getRoomInfo().getCreator().getId());
        break;
      case R.id.room_mic:
        fragment.onMicClick();
        break;
      case R.id.room_msg:
        FloatMessageActivity.start(fragment.getActivity());
        break;
      case R.id.room_notice:
        UiHelper.getDialogHelper().showNotice(fragment.getActivity());
        break;
      case R.id.room_redpkg:
        UiHelper.getDialogHelper().showRedPackageList(fragment.getChildFragmentManager());
        break;
      case R.id.room_people:
        // The CHAT_7P mode opens the same creator-focused member dialog as the ranking list; every
        // other mode opens the in-room member tab.
        if (RoomManager.getInstance().getRoomInfo().getMode() == RoomMode.CHAT_7P) {
          UiHelper.getDialogHelper()
                  .showMemberDialog(fragment.getChildFragmentManager(), 1, RoomManager.getInstance().getRoomInfo().getCreator().getId(), null);
        } else {
          UiHelper.getDialogHelper().showMemberDialog(fragment.getChildFragmentManager(), MemberTab.IN_ROOM);
        }
        break;
    }
  }

  /**
   * Builds the shared room UI from RoomManager's room info and runs on every onNewBundle. The
   * ranking, chat and date list adapters are guarded by null checks and created only once, while
   * the menu adapter, its grid layout manager and the refresh listener are rebuilt on each call.
   * Subclass views come last through initRoomSpecificViews.
   */
  private void initRoomViews() {
    roomGiftview.setViewCount(3);
    roomGiftview.init();

    RoomManager.getInstance().loadRoomInfo();

    refreshOwnerInfo();

    roomOwnerWishGift.setVisibility(View.GONE);

    // The member count is written directly here, and updateMemberCount below writes it again and
    // also sets the owner's apply badge.
    roomPeople.setText(RoomManager.getInstance().getRoomInfo().getMemberCountInfo().getTotalPersonCount() + "");

    updateMemberCount(RoomManager.getInstance().getRoomInfo().getMemberCountInfo());

    // Created only once; later bundles do not reload its ranking list, which after that changes
    // only through onRoomInfoChanged.
    if (this.topRankingAdapter == null) {
      this.topRankingAdapter = new CommTopRankingAdapter(R.layout.item_autiontopranking);
      this.topRankingAdapter.setOnItemClickListener(this);
      this.roomTopRankingList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
      this.roomTopRankingList.setAdapter(this.topRankingAdapter);
      this.topRankingAdapter.setList(RoomManager.getInstance().getRoomInfo().getRankList());
    }

    if (this.chatListAdapter == null) {
      this.roomMsgList.setLayoutManager(new LinearLayoutManager(getActivity()));
      // The current room messages are copied into a new list, so the adapter works on its own list
      // rather than on the message manager's.
      List<Message> messages = new ArrayList<>();
      messages.addAll(RoomManager.getInstance().getMessageManager().getMessages());
      this.chatListAdapter = new RoomChatListAdapter(messages);
      this.roomMsgList.setAdapter(this.chatListAdapter);
    }
    if (RoomManager.getInstance().getRoomInfo().getAdsPictures().size() > 0) {
      roomAd.setVisibility(View.VISIBLE);
      roomAd.setPages(new CBViewHolderCreator() {
        @Override
        public Holder createHolder(View itemView) {
          return new AdsPictureBannerHolder(itemView);
        }

        @Override
        public int getLayoutId() {
          return R.layout.vb_room_ad;
        }
      }, RoomManager.getInstance().getRoomInfo().getAdsPictures());
      // ClickUtil.isAllowClick stops rapid repeat taps; the tapped picture is opened through
      // HybridRouter together with the room id.
      roomAd.setOnItemClickListener((position) -> {
        if (!ClickUtil.isAllowClick()) {
          return;
        }
        HybridRouter.open(getActivity(), null, RoomManager.getInstance().getRoomInfo().getId(), RoomManager.getInstance().getRoomInfo().getAdsPictures().get(position),
                true, true);
      });
      // Paging dots and auto-turning every 3000 ms are set up only when there are at least two
      // pictures.
      if (RoomManager.getInstance().getRoomInfo().getAdsPictures().size() > 1) {
        roomAd.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                .startTurning(3000);
      }
    } else {
      roomAd.setVisibility(View.GONE);
    }

    RoomSwitchConfig switchConfig = RoomManager.getInstance().getRoomInfo().getSwitchConfig();
    // The apply list, song pick and mic-up controls start hidden here, before
    // initRoomSpecificViews runs; the switch config then hides chat, gift or red-envelope buttons
    // per room.
    roomApplyListLayout.setVisibility(View.GONE);
    roomPickSong.setVisibility(View.GONE);
    roomMicUp.setVisibility(View.GONE);
    roomMsgLayout.setVisibility(switchConfig.isHideChatBtn() ? View.GONE : View.VISIBLE);
    roomGift.setVisibility(switchConfig.isHideGiftBtn() ? View.GONE : View.VISIBLE);
    roomRedpkg.setVisibility(switchConfig.isHideRedEnvelopesBtn() ? View.GONE : View.VISIBLE);

    ((PresenterContract.Presenter) presenter).loadRoomConfig();

    // Menu entries sit in a three-column grid that cannot scroll vertically, so every entry must
    // fit inside the overlay.
    this.menuAdapter = new RoomMenuAdapter(R.layout.item_room_menu);
    this.menuAdapter.setOnItemClickListener(this);
    roomMenuList.setLayoutManager(new GridLayoutManager(getActivity(), 3) {
      @Override
      public boolean canScrollVertically() {
        return false;
      }
    });
    roomMenuList.setAdapter(menuAdapter);

    // Tapping the overlay backdrop closes the menu.
    roomMenuLayout.setOnClickListener(v -> {
      roomMenuLayout.setVisibility(View.GONE);
    });

    // Pull-to-refresh asks the presenter for the first page (true), and load-more asks for the
    // next page (false); both go to onPartyRoomListLoaded.
    roomDateListRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        ((PresenterContract.Presenter) presenter).loadDateList(RoomManager.getInstance().getRoomInfo().getId(), false);
      }

      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        ((PresenterContract.Presenter) presenter).loadDateList(RoomManager.getInstance().getRoomInfo().getId(), true);
      }
    });
    // Load-more is turned off, so in this setup only pull-to-refresh and showRoomMenu trigger
    // date-list loads.
    roomDateListRefresh.setEnableLoadMore(false);

    if (dateListAdapter == null) {
      dateListAdapter = new RoomDatelistAdapter(R.layout.item_roomdatelist);
      // Uses its own listener instead of this fragment, with the same close-then-enter behaviour
      // as the date-list branch of dispatchItemClick.
      dateListAdapter.setOnItemClickListener((adapter, view, position) -> {
        roomMenuLayout.setVisibility(View.GONE);
        RoomManager.getInstance().enterRoom(getActivity(), ((PartyRoom) dateListAdapter.getItem(position)).getRoomId(), null, false);
      });
      roomDateList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
      roomDateList.setAdapter(dateListAdapter);
    }

    // Mic state is refreshed and pending red envelopes are loaded before the subclass builds its
    // own views.
    refreshMicState();

    loadRedEnvelopes();

    initRoomSpecificViews();

    // The call prompt is shown once per room info: the flag is cleared right after, so a later
    // bundle does not show it again.
    if (RoomManager.getInstance().getRoomInfo().isCall()) {
      UiHelper.getDialogHelper().showCallDialog(getActivity(), "好友召唤", "点击一键召唤即可召唤您的粉丝", "稍后再说", "一键召唤", null, (v) -> {
        onCallClick(v);
      });
      RoomManager.getInstance().getRoomInfo().setCall(false);
    }
    // Daily party tasks are shown and bound only when the room info asks for them.
    if (RoomManager.getInstance().getRoomInfo().isShowPartyTasks()) {
      partyDailyTaskView.setVisibility(View.VISIBLE);
      partyDailyTaskView.bindTaskModel(RoomManager.getInstance().getRoomInfo().getPartyTaskModel());
    } else {
      partyDailyTaskView.setVisibility(View.GONE);
    }
  }

  /**
   * The presenter starts the friend call; onCallFriendsSuccess and onOperateFailed hide the
   * loading state afterwards.
   */
  private void onCallClick(View v) {
    ((PresenterContract.Presenter) presenter).callFriends();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Runs again on each resume so follow and family changes made on other screens show up here.
    refreshOwnerInfo();
  }

  protected void refreshOwnerInfo() {
    // Called from onResume and bus events, which can arrive after leaving the room or after the
    // view is gone, so both cases return early.
    if (!RoomManager.getInstance().isInRoom() || isViewDestroyed()) {
      return;
    }
    showHotValue(RoomManager.getInstance().getRoomInfo().getHotValue());
    CreatorVO creator = RoomManager.getInstance().getRoomInfo().getCreator();
    if (creator != null) {
      ImageLoader.load(creator.getAvatar(), roomOwnerAvatar);
      // The creator's nickname is cut to at most five characters by CallKitUtils.textRestrict
      // before it is shown.
      roomOwnerName.setText(CallKitUtils.textRestrict(creator.getNickname(), 5));
      boolean isOwner = TextUtils.equals(creator.getId(), UserManager.getInstance().getUser().getId());
      // The follow button is hidden when the viewer is the creator or already follows them.
      roomOwnerFollow.setVisibility(isOwner || creator.isFollow() ? View.GONE : View.VISIBLE);
      if (!TextUtils.isEmpty(creator.getFamilyId())) {
        roomOwnerFamilyInfo.setVisibility(View.VISIBLE);
        ImageLoader.load(creator.getFamilyCover(), familyAvatar);
        familyName.setText(creator.getFamilyName());
      } else {
        // INVISIBLE keeps the family block's space in the layout, so the owner info row does not
        // shift when there is no family.
        roomOwnerFamilyInfo.setVisibility(View.INVISIBLE);
      }
    }
  }

  protected void openGiftDialog() {
    // Opens the V1 gift dialog with the live send type, bound to the current room id.
    UiHelper.getDialogHelper().getGiftDialog().setVersion(GiftVersion.V1).setSendType(SendType.SEND_LIVE).setRoomId(RoomManager.getInstance().getRoomId()).show(getActivity());
  }

  /**
   * Lets managers toggle the room's mic: CLOSE sends UN_FORBID, HOLD sends FORBID, and FORBID only
   * shows a toast. The loading dialog is created first, shown in onStart and dismissed on success
   * or error.
   */
  private void onMicClick() {
    if (!RoomManager.getInstance().isManager()) {
      return;
    }
    MicVO mic = RoomManager.getInstance().getMic();
    MicCmd cmd = null;
    switch (MicState.valueOf(mic.getState())) {
      case CLOSE:
        cmd = MicCmd.UN_FORBID;
        break;
      case HOLD:
        cmd = MicCmd.FORBID;
        break;
      case FORBID:
        UiHelper.getToast().showToast(getContext(), R.string.mic_have_forbid);
        return;
    }
    Dialog dialog = UiHelper.getLoading().showWaitingDialog(getContext(), getContext().getString(R.string.waitting));
    RoomManager.getInstance().operateMic(null, mic.getMicPos(), mic.getUserId(), cmd, new RoomCallback<Object>() {
      @Override
      public void onStart() {
        dialog.show();
      }

      @Override
      public void onSuccess(Object value) {
        dialog.dismiss();
        UiHelper.getToast().showToast(getContext(), R.string.operate_success);
      }

      @Override
      public void onError(String message) {
        dialog.dismiss();
        UiHelper.getToast().showToast(getContext(), message);
      }
    });
  }

  public void applyForMic() {
    // Managers never apply; a user whose room info already has an application opens the apply
    // dialog instead of sending a second request.
    if (RoomManager.getInstance().isManager()) {
      return;
    }
    if (RoomManager.getInstance().getRoomInfo().isHasApply()) {
      UiHelper.getDialogHelper().showMicApplyDialog(getChildFragmentManager(), null, true);
      return;
    }
    RoomManager.getInstance().applyMic(this, null, true, new RoomCallback<Object>() {
      @Override
      public void onStart() {
        showLoading(R.string.waitting);
      }

      @Override
      public void onSuccess(Object value) {
        // Marks the application locally and refreshes mic state; onMemberCountMessage clears the
        // mark again on rejection or cancellation.
        RoomManager.getInstance().getRoomInfo().setHasApply(true);
        refreshMicState();
        hideLoading();
        UiHelper.getToast().showToast(getActivity(), R.string.mic_apply_success);
      }

      @Override
      public void onError(String message) {
        hideLoading();
        UiHelper.getToast().showToast(getActivity(), message);
      }
    });
  }

  /**
   * Null counts are ignored; the apply badge is updated only for the owner and is hidden when the
   * total is zero.
   */
  protected void updateMemberCount(MemberCountInfo memberCountInfo) {
    if (memberCountInfo == null) {
      return;
    }
    roomPeople.setText("" + memberCountInfo.getTotalPersonCount());
    if (RoomManager.getInstance().isOwner()) {
      int totalApplyCount = memberCountInfo.getTotalApplyCount();
      roomApplyListCount.setVisibility(totalApplyCount > 0 ? View.VISIBLE : View.GONE);
      roomApplyListCount.setText("" + totalApplyCount);
    }
  }

  /**
   * Opens the chat input with an optional @ name. A popup that is already showing is dismissed and
   * then shown again with the new atName; the first call creates the popup and wires its send
   * listener.
   */
  protected void showInput(String atName) {
    if (inputPopup != null && inputPopup.isShowing()) {
      inputPopup.dismiss();
    } else if (inputPopup == null) {
      inputPopup = new InputPopupWindow(getActivity());
      inputPopup.setOnSendListener(text -> sendLiveMessage(text));
    }
    inputPopup.show(this.getActivity().getWindow().getDecorView(), atName);
  }

  /**
   * Records a tracking event, then sends the text through the room's message manager.
   */
  private static void sendLiveMessage(String text) {
    EventTracker.getInstance().track("LIVE-MESSAGE");
    RoomManager.getInstance().getMessageManager().sendText(text);
  }

  /**
   * Refresh results replace the list, or show the empty layout when the page is null or empty.
   * Load-more results are appended, and an empty page shows the no-more-data toast instead. Each
   * branch first ends the matching refresh animation.
   */
  @Override
  public void onPartyRoomListLoaded(PartyRoomListResponse response, boolean isrefresh) {
    if (dateListAdapter == null) {
      return;
    }
    if (isrefresh) {
      roomDateListRefresh.finishRefresh();
      if (response.getList() == null || response.getList().size() == 0) {
        dateListAdapter.setEmptyView(R.layout.view_datelist_empty);
      } else {
        dateListAdapter.replaceData(response.getList());
      }
    } else {
      roomDateListRefresh.finishLoadMore();
      if (response.getList() == null || response.getList().size() == 0) {
        UiHelper.getToast().showToast(getActivity(), R.string.no_more_data);
        return;
      }
      dateListAdapter.addData(response.getList());
    }

  }

  /**
   * Counts are always updated; the current user's apply mark is cleared only when they are the
   * target and the command is REJECT_MIC or APPLY_CANCEL.
   */
  @Override
  public void onMemberCountMessage(RoomMemberCountInfoMessage memberCountMsg) {
    updateMemberCount(memberCountMsg.getMemberCountInfo());
    // 更新自己的申请状态
    if (memberCountMsg.getTargetUserId().equals(UserManager.getInstance().getUser().getId()) &&
            memberCountMsg.getCmd() != null &&
            (memberCountMsg.getCmd() == RoomCmd.REJECT_MIC || memberCountMsg.getCmd() == RoomCmd.APPLY_CANCEL)) {
      RoomManager.getInstance().getRoomInfo().setHasApply(false);
      refreshMicState();
    }
  }

  @Override
  public void showMessageError(Message message, String msg) {
    UiHelper.getToast().showToast(getActivity(), msg);
  }

  @Override
  public void onMessageEvent(Message message) {
    // Messages that arrive after the view is destroyed are dropped, so no unbound view is touched.
    if (isViewDestroyed()) {
      return;
    }
    if (chatListAdapter != null) {
      chatListAdapter.addData(message);
      // The scroll is posted 16 ms later so the list has laid out the new item before scrolling to
      // it.
      roomMsgList.postDelayed(this::scrollToLatestMessage, 16);
    }
    // Besides the chat line, gifts also feed the gift banner and the animation player, and join
    // messages go to the enter-room queue.
    if (message.getContent() instanceof RoomGiftMessage) {
      RoomGiftMessage gift = (RoomGiftMessage) message.getContent();
      if (roomGiftview != null) {
        roomGiftview.addGift(gift);
      }
      AnimationManager.getInstance().play(gift);
    } else if (message.getContent() instanceof RoomJoinMessage) {
      roomEnterroomView.enqueue(message);
    }
  }

  private void scrollToLatestMessage() {
    if (roomApplyList == null) {
      return;
    }
    // Scrolls to the adapter's item count, which is the end of the current message list.
    roomMsgList.smoothScrollToPosition(chatListAdapter.getItemCount());
  }

  @Override
  public void onRoomMicPositionControl(RoomMicPositionControlMessage message) {
    refreshMicState();
  }

  /**
   * Registers this fragment as the chat room listener, then passes each VOICE_PARTY envelope from
   * the room's pending list to ChatRoomManager. The list is cleared afterwards, so a later
   * initRoomViews does not handle the same envelopes again.
   */
  private void loadRedEnvelopes() {
    ChatRoomManager.getInstance().setListener(this);
    GetRedEnvelopeListResponse response = RoomManager.getInstance().getRoomInfo().getGetRedEnvelopeListResponse();
    if (response != null && response.getRedEnvelopeResponses() != null && !response.getRedEnvelopeResponses()
            .isEmpty()) {
      for (GetRedEnvelopeResponse redResponse : response.getRedEnvelopeResponses()) {
        if (redResponse.getRedEnvelopeType() == RedEnvelopeType.VOICE_PARTY) {
          ChatRoomManager.getInstance().handleRedEnvelope(redResponse);
        }
      }
      RoomManager.getInstance().getRoomInfo().setGetRedEnvelopeListResponse(null);
    }
  }

  @Override
  public void onRedEnvelope(RedEnvelopeMsg redEnvelopeMsg) {
    if (isViewDestroyed()) {
      return;
    }
    // Only VOICE_PARTY envelopes are handled in this room; other types are ignored.
    if (redEnvelopeMsg.getRedEnvelopeType() != RedEnvelopeType.VOICE_PARTY) {
      return;
    }
    ChatRoomManager.getInstance().handleRedEnvelope(redEnvelopeMsg, false);
  }

  /**
   * Shows the envelope entry and decides when the grab dialog appears; null hides the entry.
   * Remaining seconds are the envelope's seconds minus whole seconds elapsed since it was
   * received. For example, 60 seconds and 25,400 ms elapsed gives 60 - 25 = 35, so a 35-second
   * countdown runs; 0 or less opens the dialog at once.
   */
  @Override
  public void showRedEnvelope(RedEnvelopeMsg redEnvelopeMsg, boolean immediately) {
    if (isViewDestroyed()) {
      return;
    }
    if (redEnvelopeMsg == null) {
      llRedPackage.setVisibility(View.GONE);
      return;
    }
    llRedPackage.setVisibility(View.VISIBLE);
    if (redEnvelopeMsg.getRedEnvelopeTime() == RedEnvelopeTime.IMMEDIATELY) {
      tvCountDown.setVisibility(View.GONE);
      grabRedPackageDialog = UiHelper.getDialogHelper().showGrabRedPackage(getChildFragmentManager(), redEnvelopeMsg);
    } else {
      long countdown = System.currentTimeMillis() - redEnvelopeMsg.getReceivingTime();
      long s = redEnvelopeMsg.getSeconds() - countdown / 1000L;
      if (s <= 0) {
        tvCountDown.setVisibility(View.GONE);
        grabRedPackageDialog = UiHelper.getDialogHelper().showGrabRedPackage(getChildFragmentManager(), redEnvelopeMsg);
      } else {
        // With immediately true the dialog opens now and the countdown only updates the label;
        // with false it opens when the countdown finishes. These two dialogs use the activity's
        // fragment manager rather than the child one.
        CountdownManager.getInstance().startCountdown(s, new CountdownManager.Listener() {
          @Override
          public void onTick(long second) {
            tvCountDown.setVisibility(View.VISIBLE);
            tvCountDown.setText(CountFormatter.formatCountdown(second));
          }

          @Override
          public void onFinish() {
            tvCountDown.setVisibility(View.GONE);
            if (!immediately) {
              grabRedPackageDialog = UiHelper.getDialogHelper().showGrabRedPackage(getActivity().getSupportFragmentManager(), redEnvelopeMsg);
            }
          }
        });
        if (immediately) {
          grabRedPackageDialog = UiHelper.getDialogHelper().showGrabRedPackage(getActivity().getSupportFragmentManager(), redEnvelopeMsg);
        }
      }
    }
  }

  private static void onHotRuleClick(View v) {

  }

  /**
   * A null hot value hides the label; any other value is shown as plain text.
   */
  private void showHotValue(Integer hotValue) {
    if (hotValue == null) {
      roomHot.setVisibility(View.GONE);
    } else {
      roomHot.setVisibility(View.VISIBLE);
      roomHot.setText("" + hotValue);
    }
  }

  @Override
  public void onRoomInfoChanged(RoomInfoChangedMessage roomInfoChangedMessage) {
    // The ranking list is replaced only when the message carries one, while the hot value is
    // always applied, so a null hot value hides the label.
    if (roomInfoChangedMessage.getRankList() != null) {
      topRankingAdapter.setList(roomInfoChangedMessage.getRankList());
    }
    showHotValue(roomInfoChangedMessage.getHotValue());
  }

  @Override
  public void onBannedByOwner() {
    // Being banned shows a toast and closes the fragment.
    UiHelper.getToast().showToast(getActivity(), R.string.hint_ban_by_owner);
    finish();
  }

  @Override
  public void onGameAnimation(RoomGameAnimationMsg roomGameAnimateMessage) {
    // Only CUSTOM animations with a non-empty URL are played.
    if (roomGameAnimateMessage.getAnimationType() == AnimationType.CUSTOM && !TextUtils.isEmpty(roomGameAnimateMessage.getAnimateUrl())) {
      AnimationManager.getInstance().play(roomGameAnimateMessage.getAnimateUrl());
    }
  }

  @Override
  public void onAngelEffect(AngelEffectMsg angelEffectMsg) {
    // Only ANGEL_EFFECT messages with a non-empty URL are played.
    if (angelEffectMsg.getAnimationType() == AnimationType.ANGEL_EFFECT && !TextUtils.isEmpty(angelEffectMsg.getAnimateUrl())) {
      AnimationManager.getInstance().play(angelEffectMsg);
    }
  }

  @Override
  public void onRoomInfo(RoomInfoResponse response) {
    // Room info is forwarded only when the host activity is a LiveRoomActivity; otherwise it is
    // ignored.
    if (getActivity() instanceof LiveRoomActivity) {
      ((LiveRoomActivity) getActivity()).showRoomInfo(response);
    }
  }

  @Override
  public void onChatListRefresh() {
    // The chat list is replaced with RoomManager's chat messages, but only once the adapter
    // exists.
    if (this.chatListAdapter != null) {
      this.chatListAdapter.setList(RoomManager.getInstance().getChatMessages());
    }
  }

  @Override
  public void onRoomClosed() {
    // The live-end screen opens first; the anchor rating screen also opens only for NORMAL-role
    // users when RoomManager asks for it.
    LiveEndActivity.start(getActivity());

    if (RoomManager.getInstance().shouldShowAssess() &&
            UserManager.getInstance().getUser().getRole() == Role.NORMAL) {
      AssessAnchorActivity.start(getActivity());
    }
    // Any floating browser activity is closed along with the room.
    AppManager.getInstance().finishActivity(CommFloatBrowserActivity.class);
    finish();
  }

  /*---------------------------------------------------------------------------------------*/

  /**
   * 子类实现抽象方法
   */
  protected abstract void handleRoomExtras(Bundle extras);

  /**
   * Called last in initRoomViews, after the shared views, mic state and red envelopes are set up.
   */
  protected abstract void initRoomSpecificViews();

  /**
   * Gets true from a back press, whose result onBackPressed returns, and false from the menu's
   * exit entry, where false makes the fragment finish.
   */
  protected abstract boolean onExitRoom(boolean isKeyboard);

  /**
   * Called when the phone-state observer reports event 0.
   */
  protected abstract void onLocalPhoneStart();

  /**
   * Called when the phone-state observer reports event 1.
   */
  protected abstract void onLocalPhoneEnd();

  /**
   * Called after the first setup, after a successful mic application, when an application is
   * rejected or cancelled, and on every mic position control message.
   */
  protected abstract void refreshMicState();

  /**
   * Empty default implementations of the remaining listener callbacks, left for subclasses that
   * need them.
   */
  @Override
  public void onMicStateChanged() {
  }

  @Override
  public void onRoomStateChanged() {
  }

  @Override
  public void onBeAngel(RoomBeAngelMessage message) {
  }

  @Override
  public void onGameWindowChange(RoomGameWindowChangeMsg msg) {
  }

  @Override
  public void onKtvChangeSong(RoomKtvChangeSongMessage message) {
  }

  @Override
  public void onLuckRedPacket(RoomLuckRedPacketMessage message) {
  }

  @Override
  public void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] infos, int totalVolume) {
  }

  @Override
  public void onShowWaiting() {
    // Presenter operations show the shared loading state here, and the failure and success
    // callbacks below hide it again.
    showLoading(R.string.waitting);
  }

  @Override
  public void onOperateFailed(String msg) {
    hideLoading();
    UiHelper.getToast().showToast(getActivity(), msg);
  }

  @Override
  public void onCallFriendsSuccess() {
    hideLoading();
  }

  @Override
  public void onFollowSuccess() {
    hideLoading();
    // The follow button is hidden at once, without waiting for refreshOwnerInfo.
    roomOwnerFollow.setVisibility(View.GONE);
    UiHelper.getToast().showToast(getActivity(), "关注成功");
  }

  /*---------------------------------------------------------------------------------------*/
  private void showRoomMenu() {
    // Room modes other than ChatRoomMode show the recommended room list and load its first page
    // each time the menu opens; chat mode hides the list. The menu entries are then updated.
    roomMenuLayout.setVisibility(View.VISIBLE);
    if (!(RoomManager.getInstance().getRoomMode() instanceof ChatRoomMode)) {
      roomDateListRefresh.setVisibility(View.VISIBLE);
      tvRecommend.setVisibility(View.VISIBLE);
      ((PresenterContract.Presenter) presenter).loadDateList(RoomManager.getInstance().getRoomInfo().getId(), true);
    } else {
      roomDateListRefresh.setVisibility(View.GONE);
    }
    menuAdapter.update();
  }

  @Override
  public boolean onBackPressed() {
    // In a room with the menu closed, the first back press opens the menu and is consumed; with
    // the menu already open, or outside a room, the subclass's exit handling decides.
    if (RoomManager.getInstance().isInRoom() && roomMenuLayout.getVisibility() == View.GONE) {
      showRoomMenu();
      return true;
    }
    return onExitRoom(true);
  }

  /**
   * Leaves the room only when finishing; everything else is always torn down. The phone observer
   * is unregistered with the same instance that was registered, both managers drop this listener,
   * and the countdown is cancelled so its ticks stop touching views. Dialogs are dismissed with
   * state loss allowed because this may run after state is saved.
   */
  @Override
  public void release(boolean finish) {
    super.release(finish);
    if (finish) {
      RoomManager.getInstance().leaveRoom(null, null);
    }
    PhoneStateManager.getInstance().register(integerObserver, false);
    RoomManager.getInstance().setListener(null);
    ChatRoomManager.getInstance().setListener((ChatRoomManager.Listener) null);
    CountdownManager.getInstance().cancel();
    ChatRoomManager.getInstance().release();
    if (grabRedPackageDialog != null) {
      grabRedPackageDialog.dismissAllowingStateLoss();
      grabRedPackageDialog = null;
    }
    if (inputPopup != null && inputPopup.isShowing()) {
      inputPopup.dismiss();
    }
  }

  /**
   * Created with the fragment and never replaced, so the same instance is passed to both register
   * calls.
   */
  private ValueObserver<Integer> integerObserver = this::onLocalPhoneEvent;

  /**
   * Maps phone events to the subclass hooks: 0 calls onLocalPhoneStart, 1 calls onLocalPhoneEnd,
   * and any other value is only logged.
   */
  private void onLocalPhoneEvent(Integer event) {
    if (event == 0) {
      onLocalPhoneStart();
    } else if (event == 1) {
      onLocalPhoneEnd();
    } else {
      Logger.i("localPhoneObserver onEvent " + event);
    }
  }

}
