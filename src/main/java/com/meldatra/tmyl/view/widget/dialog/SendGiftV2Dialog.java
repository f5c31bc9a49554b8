/*
 * Shows a bottom-anchored gift panel where the user picks a gift, a recipient and a count, then
 * sends through AuthNavigator. Builder.show puts itself into the fragment arguments; onViewCreated
 * reads it back, requests the gift list and listens on EventBus for gift and user picks made
 * inside the page fragments. When the list arrives, the tabs, the two popups and the send area are
 * built. Clicks go through onClick and the single-click throttle into dispatchViewClick. Most
 * methods share selectedGift, userIds (at most one id after a pick) and isBackpackTab, which
 * updateSendButtons and updateSendLayout read to restyle the controls.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.comm.lib.bus.EventBus;
import com.comm.lib.storage.SharedPrefsHelper;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.comm.lib.util.DensityUtil;
import com.faceunity.ui.adapter.SpaceItemDecoration;
import com.flyco.tablayout.SlidingTabLayout2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.aop.SingleClickAspect;
import com.meldatra.tmyl.bean.emums.GiftType;
import com.meldatra.tmyl.bean.emums.GiftVersion;
import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.bean.emums.SendType;
import com.meldatra.tmyl.bean.other.MicUser;
import com.meldatra.tmyl.bean.other.MicVO;
import com.meldatra.tmyl.bean.request.GiftsRequest;
import com.meldatra.tmyl.bean.request.GroupMemberListRequest;
import com.meldatra.tmyl.bean.response.GiftsResponse;
import com.meldatra.tmyl.bean.response.GroupMemberListResponse;
import com.meldatra.tmyl.bean.rxbus.SendGiftEvent;
import com.meldatra.tmyl.bean.rxbus.SendGiftNotSelectEvent;
import com.meldatra.tmyl.bean.rxbus.SendUserEvent;
import com.meldatra.tmyl.bean.vo.GiftVO;
import com.meldatra.tmyl.bean.vo.MemberListVO;
import com.meldatra.tmyl.bean.vo.MemberVO;
import com.meldatra.tmyl.callback.RequestCallback;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.chatroom.callback.RoomCallback;
import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.comm.Logger;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.comm.helper.ApiHelper;
import com.meldatra.tmyl.model.AuthNavigator;
import com.meldatra.tmyl.hybrid.HybridRouter;
import com.blankj.utilcode.util.SpanUtils;
import com.meldatra.tmyl.view.activity.family.GroupMemberListActivity;
import com.meldatra.tmyl.view.adapter.FragmentCollectionAdapter;
import com.meldatra.tmyl.view.adapter.SendGiftGroupListAdapter;
import com.meldatra.tmyl.view.adapter.SendGiftNumAdapter;
import com.meldatra.tmyl.view.adapter.SendGiftUserListAdapter;
import com.meldatra.tmyl.view.fragment.sendgift.SendGiftListPageFragment;
import com.meldatra.tmyl.view.fragment.sendgift.SendGiftTypeFragment;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;
import com.meldatra.tmyl.view.widget.gift.ComboGiftView;
import com.meldatra.tmyl.view.widget.others.MaxLineLinearLayoutManager;

import io.reactivex.disposables.Disposable;
import io.rong.callkit.view.RoundAngleImageView;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

import top.androidman.SuperButton;

public class SendGiftV2Dialog
  extends BaseDialog
{
  /**
   * Built once in the static initializer. It describes the public onClick(View) execution so that
   * each click can produce a JoinPoint for SingleClickAspect.
   */
  private static JoinPoint.StaticPart joinPoint = null;
  @BindView(R.id.btn_all_user)
  TextView btnAllUser;
  @BindView(R.id.btn_capsule_machine)
  ImageView btnCapsuleMachine;
  @BindView(R.id.btn_go_buy_svip_v2)
  ImageView btnGoBuySvipV2;
  @BindView(R.id.btn_open_user)
  ImageView btnOpenUser;
  @BindView(R.id.btn_send)
  SuperButton btnSend;
  @BindView(R.id.btn_send_all_mic)
  SuperButton btnSendAllMic;
  @BindView(R.id.btn_send_backpack_all)
  SuperButton btnSendBackpackAll;
  @BindView(R.id.btn_user_coin)
  TextView btnUserCoin;
  @BindView(R.id.combo_gift_view)
  ComboGiftView comboGiftView;
  /**
   * Read from the "builder" argument in onViewCreated. It supplies sendType, userId, groupId,
   * giftVersion and keepSelection to the rest of the dialog, so it must be present before
   * loadGifts runs.
   */
  private Builder builder;
  /**
   * Set by SendGiftEvent. It is cleared when a live-mode dialog moves between the backpack tab and
   * the other tabs. While it is null, every send path stops with a toast and the send buttons are
   * dimmed.
   */
  private GiftVO selectedGift;
  private PopupWindow userListPopup;
  /**
   * Stays null until the gift request succeeds. The backpack-send click reads its backpack list.
   */
  private GiftsResponse giftsResponse;
  /**
   * Copied from builder in initUserInfo. sendGift switches on this copy, not on builder directly.
   */
  private SendType sendType;
  private RecyclerView userListRecycler;
  private PopupWindow giftNumPopup;
  private View giftNumView;
  private RecyclerView giftNumRecycler;
  @BindView(R.id.fl_party_send)
  FrameLayout flPartySend;
  @BindView(R.id.iv_header)
  RoundAngleImageView ivHeader;
  @BindView(R.id.ll_backpack_send)
  LinearLayout llBackpackSend;
  @BindView(R.id.ll_party_send)
  LinearLayout llPartySend;
  @BindView(R.id.ll_send_gift_num)
  LinearLayout llSendGiftNum;
  /**
   * Taken from the user popup's layout in initUserPopup. Pull-to-refresh and load-more are both
   * turned off there, and the group path turns load-more off again after filling the list.
   */
  private SmartRefreshLayout refreshData;
  @BindView(R.id.rl_select_user)
  RelativeLayout rlSelectUser;
  @BindView(R.id.tab_gift_type)
  SlidingTabLayout2 tabGiftType;
  @BindView(R.id.tv_gift_num)
  TextView tvGiftNum;
  @BindView(R.id.tv_selected_user)
  TextView tvSelectedUser;
  /**
   * userAvatar and userNickName describe the current recipient. The nickname fills the backpack
   * confirm text, and the avatar is passed to the recharge page.
   */
  private String userAvatar;
  private String userNickName;
  @BindView(R.id.vp_content)
  ViewPager2 vpContent;
  /**
   * Recipient ids. selectUser clears the list before adding, so it holds zero or one id. Zero
   * means no recipient is chosen, and the send and backpack paths refuse to act.
   */
  private List<String> userIds = new ArrayList<>();
  private SendGiftUserListAdapter userListAdapter = new SendGiftUserListAdapter();
  private SendGiftGroupListAdapter groupListAdapter = new SendGiftGroupListAdapter();
  private SendGiftNumAdapter giftNumAdapter = new SendGiftNumAdapter();
  /**
   * True while the page titled "背包" is shown. It changes the send layout, forces a count of 1 in
   * live sends and is passed to every AuthNavigator call.
   */
  private boolean isBackpackTab = false;
  
  static
  {
    initJoinPoints();
  }
  
  /**
   * Called from the static block. The signature strings name this class's onClick with a single
   * View parameter and a void return.
   */
  private static void initJoinPoints()
  {
    Factory factory;
    joinPoint = (factory = new Factory("SendGiftV2Dialog.java", SendGiftV2Dialog.class)).makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.meldatra.tmyl.view.widget.dialog.SendGiftV2Dialog", "android.view.View", "view", "", "void"), 282);
  }
  
  @OnClick
  public void onClick(View view)
  {
    // The clicked view is the join point's only argument, which lets the aspect find it again
    // through getArgs in handleSingleClick.
    JoinPoint call = Factory.makeJP(joinPoint, this, this, view);
    handleSingleClick(this, view, call, SingleClickAspect.aspectOf(), (ProceedingJoinPoint) call);
  }
  
  // Throttles repeated clicks according to @SingleClick before dispatching them.
  private static final void handleSingleClick(SendGiftV2Dialog dialog, View view, JoinPoint joinPoint, SingleClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint)
  {
    try
    {
      Method method = ((MethodSignature)proceedingJoinPoint.getSignature()).getMethod();
      int annotated;
      // annotated is used as a flag: 1 when onClick carries @SingleClick, 0 when it does not or
      // when the method cannot be resolved.
      if ((method != null) && (method.isAnnotationPresent(SingleClick.class)))
      {
        annotated = 1;
      }
      else
      {
        annotated = 0;
      }
      // Default throttle window in milliseconds. A @SingleClick value replaces it, for example
      // @SingleClick(1000) gives 1000.
      int clickInterval = 500;
      if (annotated != 0)
      {
        SingleClick singleClick = method.getAnnotation(SingleClick.class);
        clickInterval = singleClick.value();
      }
      View clickedView = aspect.findViewInMethodArgs(proceedingJoinPoint.getArgs());
      if (clickedView != null)
      {
        int id = clickedView.getId();
        if (annotated != 0)
        {
          SingleClick annotation = method.getAnnotation(SingleClick.class);
          int[] exceptIds = annotation.except();
          // A view whose id is listed in except skips the canClick check entirely. It still stamps
          // the last-click time, so a throttled click right after it is measured from this moment.
          for (int exceptId : exceptIds)
          {
            if (exceptId == id)
            {
              SingleClickAspect.setLastClickTime(System.currentTimeMillis());
              dispatchViewClick(dialog, view, proceedingJoinPoint);
              return;
            }
          }
          // Names are turned into ids with getIdentifier in the app's own package. A name with no
          // match resolves to 0, which does not equal any real view id.
          String[] exceptIdNames = annotation.exceptIdName();
          Resources resources = clickedView.getResources();
          int length = exceptIdNames.length;
          for (int i = 0; i < length; i++) {
            if (resources.getIdentifier(exceptIdNames[i], "id", clickedView.getContext().getPackageName()) == id)
            {
              SingleClickAspect.setLastClickTime(System.currentTimeMillis());
              dispatchViewClick(dialog, view, proceedingJoinPoint);
              return;
            }
          }
        }
        // This is the normal throttled path for a found view. When canClick refuses, control falls
        // through to the second check below with the same interval.
        if (aspect.canClick(clickInterval))
        {
          SingleClickAspect.setLastClickTime(System.currentTimeMillis());
          dispatchViewClick(dialog, view, proceedingJoinPoint);
          return;
        }
      }
      // Reached when no View was found among the arguments, or after a refused check above. Only a
      // passing check dispatches the click; otherwise the click is dropped.
      if (aspect.canClick(clickInterval))
      {
        SingleClickAspect.setLastClickTime(System.currentTimeMillis());
        dispatchViewClick(dialog, view, proceedingJoinPoint);
      }
    }
    catch (Exception e)
    {
      dispatchViewClick(dialog, view, proceedingJoinPoint);
    }
  }
  
  @Override
  public void onViewCreated(View view, Bundle bundle)
  {
    super.onViewCreated(view, bundle);
    // Without arguments there is no Builder, and loadGifts would fail on builder.userId. The
    // dialog therefore toasts and closes at once.
    Bundle arguments = getArguments();
    if (arguments == null)
    {
      UiHelper.getToaster().showText(getActivity(), getString(R.string.error_null_data));
      dismissAllowingStateLoss();
      return;
    }
    this.builder = ((Builder)arguments.getSerializable("builder"));
    // The gift request starts before the bus subscriptions. Both subscriptions are keyed by this
    // dialog and removed together in onDestroy.
    loadGifts();
    EventBus.subscribe(this, SendGiftEvent.class, event -> this.onSendGiftEvent(event));
    EventBus.subscribe(this, SendUserEvent.class, event -> this.onSendUserEvent(event));
  }
  
  private void onSendGiftEvent(SendGiftEvent event) throws Exception
  {
    GiftVO selectedGift = this.selectedGift;
    int visible = 0;
    // When a different gift is picked while the combo view is showing, the count row comes back
    // and the combo view hides. The combo then applies only to the gift that was just sent.
    if ((selectedGift != null) && (!TextUtils.equals(selectedGift.getId(), event.getGiftVO().getId())))
    {
      if (this.comboGiftView.getVisibility() == View.VISIBLE)
      {
        this.llSendGiftNum.setVisibility(View.VISIBLE);
        this.comboGiftView.setVisibility(View.GONE);
      }
    }
    this.selectedGift = event.getGiftVO();
    ImageView imageView = this.btnCapsuleMachine;
    // visible starts at 0 (View.VISIBLE) and becomes 4 (View.INVISIBLE) unless the gift is a
    // random-gift entry. The capsule button therefore keeps its space but shows only for such
    // gifts.
    if (!this.selectedGift.isRandomGiftEntry()) {
      visible = 4;
    }
    imageView.setVisibility(visible);
    updateSendButtons();
  }
  
  private void onSendUserEvent(SendUserEvent event) throws Exception
  {
    List<String> userIds = this.userIds;
    // Same combo reset as for gifts, here triggered when the new recipient differs from the
    // current one, which is userIds.get(0).
    if ((userIds != null) && (!userIds.isEmpty()) && (!TextUtils.equals(event.getUserId(), this.userIds.get(0))) && (this.comboGiftView.getVisibility() == View.VISIBLE))
    {
      this.llSendGiftNum.setVisibility(View.VISIBLE);
      this.comboGiftView.setVisibility(View.GONE);
    }
    selectUser(event.getUserId());
    this.userAvatar = event.getUserAvatar();
    this.userNickName = event.getUserNickName();
    // The recipient label is a fixed prefix followed by the nickname in the highlight colour
    // #29FFD0. The same span is built in initUserInfo and both popup click handlers.
    SpanUtils.with(this.tvSelectedUser).append("送给 ").append(event.getUserNickName()).setForegroundColor(Color.parseColor("#29FFD0")).create();
    ImageLoader.loadAvatar(event.getUserAvatar(), this.ivHeader);
    // Turns off the picker's "open" styling, because this pick came from outside the popup.
    setUserSelected(false);
    updateSendButtons();
  }
  
  /**
   * Replaces the recipient instead of adding one, which keeps userIds at a single id. For example,
   * picking "7" and then "9" leaves ["9"].
   */
  private void selectUser(String userId)
  {
    this.userIds.clear();
    this.userIds.add(userId);
  }
  
  private void loadGifts()
  {
    // The request carries the preset recipient id and the gift version from the Builder, and
    // either may be null if the caller never set it.
    GiftsRequest request = new GiftsRequest(this.builder.userId, this.builder.giftVersion);
    ApiHelper.getApi().giftsList2(request).compose(MainScheduler.bind(this)).subscribe(new ApiObserver()
    {
      @Override
      public void onNext(Object data)
      {
        onGiftsResponse((GiftsResponse)data);
      }
      
      @Override
      public void onError(ApiException error)
      {
        // Without a gift list the panel has nothing to show, so an error hides the loader, shows
        // the server message and closes the dialog.
        hideLoading();
        UiHelper.getToaster().showText(UiHelper.getContext(), error.getMessage());
        SendGiftV2Dialog.this.dismissAllowingStateLoss();
      }
      
      @Override
      public void onSubscribe(Disposable disposable)
      {
        // The loader appears on subscribe and is hidden on both the success and error paths.
        showLoading(R.string.waitting);
      }
      
      public void onGiftsResponse(GiftsResponse response)
      {
        hideLoading();
        SendGiftV2Dialog.this.giftsResponse = response;
        // A null vpContent means the bound views are gone, so setup is skipped. giftsResponse is
        // still stored first.
        if (vpContent == null) {
          return;
        }
        // initUserInfo runs before the popups and sets the preset recipient. Tabs are built before
        // updateSendLayout reads isBackpackTab. The content view is revealed only after every part
        // is ready.
        updateBanner();
        initUserInfo();
        initUserPopup();
        initGiftNumPopup();
        initViewPager();
        updateSendLayout();
        contentView.setVisibility(View.VISIBLE);
      }
    });
  }
  
  private static final void dispatchViewClick(SendGiftV2Dialog dialog, View view, JoinPoint joinPoint)
  {
    // Called after the throttle check in handleSingleClick. It routes by view id, and ids not
    // listed here do nothing.
    switch (view.getId())
    {
    default: 
      break;
    case R.id.btn_all_user: 
      // The Builder is passed on, wrapped in a Bundle under "builder" that is itself stored as the
      // "data" extra, so the member list screen sees the same send settings.
      Intent intent = new Intent(dialog.getActivity(), GroupMemberListActivity.class);
      Bundle bundle = new Bundle();
      bundle.putSerializable("builder", dialog.builder);
      intent.putExtra("data", bundle);
      dialog.startActivity(intent);
      break;
    case R.id.btn_user_coin: 
      HybridRouter.openRecharge(PayEntry.SEND_GIFT, dialog.userAvatar);
      break;
    case R.id.btn_send_backpack_all: 
      // Backpack send-all checks, in order: a recipient is chosen, the recipient is not the
      // current user, the backpack is not empty, and at least one gift is not READ_ONLY_GIFT.
      if (dialog.userIds.isEmpty())
      {
        UiHelper.getToaster().showText(UiHelper.getContext(), "请选择送礼物对象");
        return;
      }
      if (dialog.userIds.contains(UserManager.getInstance().getUser().getId()))
      {
        UiHelper.getToaster().showRes(UiHelper.getContext(), R.string.you_can_give_yourself_gift);
        return;
      }
      if ((dialog.giftsResponse.getBackpackGifts() != null) && (!dialog.giftsResponse.getBackpackGifts().isEmpty()))
      {
        // Only gifts that are not READ_ONLY_GIFT are sent. For example, a backpack of [rose,
        // readOnlyBadge] sends [rose], and a backpack holding only read-only items shows the
        // empty-backpack toast.
        List<GiftVO> list = new ArrayList<>();
        for (GiftVO gift : dialog.giftsResponse.getBackpackGifts()) {
          if (gift.getGiftType() != GiftType.READ_ONLY_GIFT) {
            list.add(gift);
          }
        }
        if (list.isEmpty())
        {
          UiHelper.getToaster().showText(dialog.getActivity(), "背包中还没有可赠送的礼物哦~");
          return;
        }
        // The recipient's nickname is put into the confirm text through %s. The filtered list
        // reaches confirmSendBackpackAll only when the user confirms.
        UiHelper.getDialogHelper().confirmDialog().setContent(String.format("确定要把背包中的所有礼物都送给%s吗？", dialog.userNickName)).setCancelText("取消").setConfirmText("确认").show(dialog.getActivity(), () -> dialog.confirmSendBackpackAll(view, list));
      }
      else
      {
        UiHelper.getToaster().showText(dialog.getActivity(), "背包中还没有可赠送的礼物哦~");
      }
      break;
    case R.id.btn_send_all_mic: 
      // Sending to every mic needs a chosen gift but no chosen recipient. The recipients are
      // gathered after the user confirms.
      if (dialog.selectedGift == null)
      {
        UiHelper.getToaster().showRes(UiHelper.getContext(), R.string.please_choose_the_gift_to_give);
        return;
      }
      UiHelper.getDialogHelper().confirmDialog().setContent("确认要把礼物送给所有麦位上的用户吗？").setCancelText("取消").setConfirmText("确认").show(dialog.getActivity(), () -> dialog.sendToAllMic());
      break;
    case R.id.btn_send: 
      // The main send button passes true, so a successful live send closes the dialog.
      dialog.sendGift(true);
      break;
    case R.id.btn_party_send: 
    case R.id.combo_gift_view: 
      // The party button and the combo view pass false, so a successful live send keeps the dialog
      // open and restarts the combo view for repeat sends.
      dialog.sendGift(false);
      break;
    case R.id.rl_select_user: 
      dialog.showUserPicker();
      break;
    case R.id.btn_capsule_machine: 
      // Opens the capsule dialog for the selected gift's id. The button is made visible only when
      // that gift is a random entry.
      UiHelper.getDialogHelper().showCapsuleMachineDialog(dialog.getChildFragmentManager(), dialog.selectedGift.getId());
      break;
    case R.id.btn_go_buy_svip_v2: 
      HybridRouter.openSvip(dialog.getActivity());
      break;
    case R.id.fl_capsule_machine: 
      dialog.dismissAllowingStateLoss();
      break;
    case R.id.tv_gift_num: 
      // measure(0, 0) uses UNSPECIFIED specs, which gives the popup's height before it is shown.
      dialog.giftNumView.measure(0, 0);
      int measuredHeight = dialog.giftNumView.getMeasuredHeight();
      // The negative y offset lifts the popup above the count label. For example, a 300px list, a
      // 60px label and 2dp at density 3 (6px) give -366, plus a 10dp shift to the right.
      dialog.giftNumPopup.showAsDropDown(dialog.tvGiftNum, DensityUtil.dp2px(dialog.getActivity(), 10.0F), -measuredHeight - dialog.tvGiftNum.getHeight() - DensityUtil.dp2px(dialog.getActivity(), 2.0F));
      break;
    }
  }
  
  private void sendToAllMic()
  {
    // The list includes the current user (collectMicMembers(false)) so that the two toasts can
    // differ. For example, mics [A, me] send to [A], while mics [me] alone give the
    // can't-gift-yourself toast.
    List<String> list = new ArrayList<>();
    for (MemberVO vo : collectMicMembers(false)) {
      list.add(vo.getId());
    }
    if (list.isEmpty())
    {
      UiHelper.getToaster().showText(UiHelper.getContext(), "麦位上还没有用户哦");
      return;
    }
    if (list.contains(UserManager.getInstance().getUser().getId())) {
      list.remove(UserManager.getInstance().getUser().getId());
    }
    if (list.isEmpty())
    {
      UiHelper.getToaster().showRes(UiHelper.getContext(), R.string.you_can_give_yourself_gift);
      return;
    }
    sendGiftToUsers(list);
  }
  
  /**
   * Runs from the confirm dialog's callback and passes the already filtered backpack list on to
   * sendBackpackGifts.
   */
  private void confirmSendBackpackAll(View view, List list)
  {
    sendBackpackGifts(view, list);
  }
  
  private void updateSendLayout()
  {
    // In live modes a non-backpack tab shows the party send row, while the backpack tab shows the
    // backpack row with send-all. Every other send type shows the backpack row without send-all.
    switch (builder.getSendType())
    {
    default: 
      llPartySend.setVisibility(View.GONE);
      llBackpackSend.setVisibility(View.VISIBLE);
      btnSendBackpackAll.setVisibility(View.GONE);
      break;
    case SEND_LIVE_USER: 
    case SEND_LIVE: 
      if (isBackpackTab)
      {
        llPartySend.setVisibility(View.GONE);
        llBackpackSend.setVisibility(View.VISIBLE);
        btnSendBackpackAll.setVisibility(View.VISIBLE);
      }
      else
      {
        llPartySend.setVisibility(View.VISIBLE);
        llBackpackSend.setVisibility(View.GONE);
      }
      break;
    }
  }
  
  private void initViewPager()
  {
    List<String> tabTitles = new ArrayList<>();
    List<Fragment> fragments = new ArrayList<>();
    // The activity tab exists only when the activity block and its gift list are both present and
    // non-empty. It is then always the first page and carries the activity icon and an isActivity
    // flag.
    boolean hasActivityGift = (giftsResponse.getActivityGiftVO() != null) && (giftsResponse.getActivityGiftVO().getActivityGift() != null) && (!giftsResponse.getActivityGiftVO().getActivityGift().isEmpty());
    if (hasActivityGift)
    {
      SendGiftListPageFragment fragment = new SendGiftListPageFragment();
      Bundle bundle = new Bundle();
      bundle.putSerializable("data", (Serializable) giftsResponse.getActivityGiftVO().getActivityGift());
      bundle.putString("actImg", giftsResponse.getActivityGiftVO().getActivityIcon());
      bundle.putBoolean("isActivity", true);
      fragment.setArguments(bundle);
      fragments.add(fragment);
      tabTitles.add(getString(R.string.activity_gift));
    }
    // Normal, VIP and noble tabs are added in that order and only when their lists are non-empty.
    // The backpack tab is always last, even when its list is empty or null.
    addGiftTab(tabTitles, fragments, getString(R.string.ordinary_gift), giftsResponse.getNormal());
    addGiftTab(tabTitles, fragments, getString(R.string.membership_gift), giftsResponse.getVip());
    addGiftTab(tabTitles, fragments, getString(R.string.noble_exclusivep_gift), giftsResponse.getNoble());
    fragments.add(SendGiftTypeFragment.newInstance(giftsResponse.getBackpackGifts()));
    tabTitles.add(getString(R.string.backpack));
    FragmentCollectionAdapter fragmentAdapter = new FragmentCollectionAdapter(getActivity(), fragments);
    // Swiping is off, so only the tab strip changes pages. The offscreen limit equals the page
    // count, which keeps every page alive when switching.
    vpContent.setUserInputEnabled(false);
    vpContent.setOffscreenPageLimit(fragmentAdapter.getItemCount());
    vpContent.setAdapter(fragmentAdapter);
    tabGiftType.setViewPager(vpContent, tabTitles);
    vpContent.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback()
    {
      @Override
      public void onPageSelected(int position)
      {
        // A live-mode dialog crossing between the backpack and any other tab drops the selected
        // gift and posts SendGiftNotSelectEvent. The match uses the literal title, so it depends
        // on R.string.backpack resolving to that same text.
        if ((isBackpackTab != TextUtils.equals(tabTitles.get(position), "背包")) && ((builder.sendType == SendType.SEND_LIVE) || (builder.sendType == SendType.SEND_LIVE_USER)))
        {
          selectedGift = null;
          btnCapsuleMachine.setVisibility(View.INVISIBLE);
          EventBus.post(new SendGiftNotSelectEvent());
        }
        isBackpackTab = TextUtils.equals(tabTitles.get(position), "背包");
        updateSendButtons();
        updateSendLayout();
        super.onPageSelected(position);
      }
    });
  }
  
  private void addGiftTab(List<String> titles, List<Fragment> fragments, String title, ArrayList<GiftVO> gifts)
  {
    // Null or empty lists add neither a page nor a title, which keeps the titles and fragments
    // lists aligned by index.
    if ((gifts == null) || (gifts.isEmpty())) {
      return;
    }
    fragments.add(SendGiftTypeFragment.newInstance(gifts));
    titles.add(title);
  }
  
  private void showUserPicker()
  {
    // SEND_LIVE shows the mic users without the current user straight away. SEND_GROUP fetches the
    // members first. Other send types open no picker.
    switch (builder.sendType)
    {
    default: 
      break;
    case SEND_LIVE: 
      userListAdapter.setList(collectMicMembers(true));
      userListPopup.showAsDropDown(rlSelectUser);
      setUserSelected(true);
      break;
    case SEND_GROUP: 
      loadGroupMembers();
      break;
    }
  }
  
  private void loadGroupMembers()
  {
    GroupMemberListRequest request = new GroupMemberListRequest();
    // Members are requested for the Builder's group id with sort value 0.
    request.setGroupId(builder.groupId);
    request.setSort(0);
    ApiHelper.getApi().getFamilyRoomFriend(request).compose(MainScheduler.bind(this)).subscribe(new ApiObserver()
    {
      @Override
      public void onNext(Object data)
      {
        onGroupMembersResponse((GroupMemberListResponse)data);
      }
      
      @Override
      public void onError(ApiException error)
      {
        UiHelper.getToaster().showText(UiHelper.getContext(), error.getMessage());
      }
      
      public void onGroupMembersResponse(GroupMemberListResponse response)
      {
        // An empty member list shows a toast and the popup stays closed. Otherwise the popup
        // opens, already marked as selected.
        if (groupListAdapter == null) {
          return;
        }
        if ((response.getMembers() == null) || (response.getMembers().isEmpty()))
        {
          UiHelper.getToaster().showText(UiHelper.getContext(), "当前暂无可赠送的人");
          return;
        }
        setUserSelected(true);
        // excludeSelf removes the current user from the response's own list before it is handed to
        // the adapter.
        groupListAdapter.setList(excludeSelf(response.getMembers()));
        userListPopup.showAsDropDown(rlSelectUser);
        refreshData.setEnableLoadMore(false);
      }
      
      @Override
      public void onSubscribe(Disposable disposable) {}
    });
  }
  
  private void updateBanner()
  {
    // The SVIP banner shows only when the response has a picture URL, and it then loads that
    // image.
    if (TextUtils.isEmpty(giftsResponse.getPic())) {
      btnGoBuySvipV2.setVisibility(View.GONE);
    } else {
      btnGoBuySvipV2.setVisibility(View.VISIBLE);
      ImageLoader.loadImage(giftsResponse.getPic(), btnGoBuySvipV2);
    }
  }
  
  private void initUserInfo()
  {
    sendType = builder.sendType;
    // The coin balance comes from the locally cached wallet. It is shown here and refreshed after
    // a combo send.
    btnUserCoin.setText("" + UserManager.getInstance().getUser().getWallet().getCoins());

    // A preset recipient from the response is selected at once, so a send can happen without
    // opening the picker.
    if (giftsResponse.getUser() != null)
    {
      SpanUtils.with(tvSelectedUser).append("送给 ").append(giftsResponse.getUser().getNickname()).setForegroundColor(Color.parseColor("#29FFD0")).create();
      ImageLoader.loadAvatar(giftsResponse.getUser().getAvatar(), ivHeader);
      selectUser(giftsResponse.getUser().getId());

      userNickName = giftsResponse.getUser().getNickname();
      userAvatar = giftsResponse.getUser().getAvatar();
    }
    // SEND_ONLY_USER and SEND_LIVE_USER fix the recipient, so the picker arrow and the all-members
    // button are hidden.
    if ((builder.sendType == SendType.SEND_ONLY_USER) || (builder.sendType == SendType.SEND_LIVE_USER))
    {
      btnOpenUser.setVisibility(View.GONE);
      btnAllUser.setVisibility(View.GONE);
    }
    else
    {
      btnOpenUser.setVisibility(View.VISIBLE);
      btnAllUser.setVisibility(View.VISIBLE);
    }
  }
  
  private void initUserPopup()
  {
    userListPopup = new PopupWindow(getActivity());
    userListPopup.setContentView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_send_gift_user_list, null));
    userListPopup.setWidth(DensityUtil.dp2px(getActivity(), 170.0F));
    // -2 is WRAP_CONTENT. ColorDrawable(0) is transparent. Focusable plus outside-touchable lets a
    // tap outside close the popup, which runs the listener below.
    userListPopup.setHeight(-2);
    userListPopup.setBackgroundDrawable(new ColorDrawable(0));
    userListPopup.setFocusable(true);
    userListPopup.setTouchable(true);
    userListPopup.setOutsideTouchable(true);
    userListPopup.setOnDismissListener(() -> this.onUserPopupDismissed());

    View contentView = userListPopup.getContentView();
    refreshData = (SmartRefreshLayout)contentView.findViewById(R.id.refresh_data);
    refreshData.setEnableRefresh(false);
    refreshData.setEnableLoadMore(false);
    userListRecycler = (RecyclerView)contentView.findViewById(R.id.rcv_data);
    userListRecycler.setLayoutManager(new MaxLineLinearLayoutManager(getActivity(), 8));
    userListRecycler.addItemDecoration(new SpaceItemDecoration(0, DensityUtil.dp2px(getActivity(), 4.0F)));
    // The group adapter serves SEND_GROUP and the member adapter serves every other type. Each
    // adapter gets its own click handler, which reads its item from that same adapter.
    if (builder.sendType == SendType.SEND_GROUP)
    {
      userListRecycler.setAdapter(groupListAdapter);
      groupListAdapter.setOnItemClickListener((adapter, view, position) -> this.onGroupUserClick(adapter, view, position));
    }
    else
    {
      userListRecycler.setAdapter(userListAdapter);
      userListAdapter.setOnItemClickListener((adapter, view, position) -> this.onMemberClick(adapter, view, position));
    }
  }
  
  private void onUserPopupDismissed()
  {
    setUserSelected(false);
  }
  
  private void onGroupUserClick(BaseQuickAdapter adapter, View view, int position)
  {
    // Picks a group member as the only recipient, refreshes the label and avatar, then closes the
    // popup. This path does not reset the combo view.
    MemberListVO item = groupListAdapter.getItem(position);
    selectUser(item.getUserId());
    userAvatar = item.getAvatar();
    userNickName = item.getNickName();
    SpanUtils.with(tvSelectedUser).append("送给 ").append(item.getNickName()).setForegroundColor(Color.parseColor("#29FFD0")).create();
    ImageLoader.loadAvatar(item.getAvatar(), ivHeader);
    updateSendButtons();
    userListPopup.dismiss();
  }
  
  private void onMemberClick(BaseQuickAdapter adapter, View view, int position)
  {
    MemberVO item = userListAdapter.getItem(position);
    // As in onSendUserEvent, choosing a different recipient while the combo view is showing brings
    // back the count row.
    List<String> userIds = this.userIds;
    if (((userIds != null) && (!userIds.isEmpty())) &&
        (!TextUtils.equals(item.getId(), this.userIds.get(0))) &&
        (this.comboGiftView.getVisibility() == View.VISIBLE))
    {
      this.llSendGiftNum.setVisibility(View.VISIBLE);
      this.comboGiftView.setVisibility(View.GONE);
    }
    selectUser(item.getId());
    userAvatar = item.getAvatar();
    userNickName = item.getNickname();
    SpanUtils.with(tvSelectedUser).append("送给 ").append(item.getNickname()).setForegroundColor(Color.parseColor("#29FFD0")).create();
    ImageLoader.loadAvatar(item.getAvatar(), ivHeader);
    updateSendButtons();
    userListPopup.dismiss();
  }
  
  private void initGiftNumPopup()
  {
    giftNumPopup = new PopupWindow(getActivity());
    giftNumView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_send_gift_num_list, null);
    giftNumPopup.setContentView(giftNumView);
    giftNumPopup.setWidth(DensityUtil.dp2px(getActivity(), 55.0F));
    giftNumPopup.setHeight(-2);
    giftNumPopup.setBackgroundDrawable(new ColorDrawable(0));
    giftNumPopup.setFocusable(true);
    giftNumPopup.setTouchable(true);
    giftNumPopup.setOutsideTouchable(true);
    giftNumRecycler = (RecyclerView)giftNumPopup.getContentView().findViewById(R.id.rcv_data);
    // Orientation 1 is vertical and reverseLayout is true, so the first item ("1") is drawn at the
    // bottom, next to the label the popup sits above.
    giftNumRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), 1, true));
    giftNumRecycler.setAdapter(giftNumAdapter);
    giftNumAdapter.setOnItemClickListener((adapter, view, position) -> this.onGiftNumClick(adapter, view, position));

    // The counts are kept as strings because the chosen one is written into tvGiftNum, and
    // sendGift later parses that text back with Integer.parseInt.
    List list = new ArrayList();
    list.add("1");
    list.add("10");
    list.add("30");
    list.add("99");
    list.add("188");
    list.add("520");
    list.add("1314");
    giftNumAdapter.setList(list);
  }
  
  private void onGiftNumClick(BaseQuickAdapter adapter, View view, int position)
  {
    // The chosen count is marked in the adapter and copied to the label that the live send reads.
    String item = giftNumAdapter.getItem(position);
    giftNumAdapter.setSelectedNum(item);
    tvGiftNum.setText(item);
    giftNumPopup.dismiss();
  }
  
  private void sendGiftToUsers(List<String> list)
  {
    // Nothing is sent, and no message is shown, when the user is not in a room.
    if (!RoomManager.getInstance().isInRoom()) {
      return;
    }
    // Sending to every mic always sends a count of 1 to the whole list in one call, tagged with
    // the current room id.
    AuthNavigator.getInstance().sendGift(getActivity(), isBackpackTab, selectedGift, 1, list, RoomManager.getInstance().getRoomInfo().getId(), null, null, new RequestCallback<Object>()
    {
      @Override
      public void onSuccess(Object result)
      {
        if (builder.isKeepSelection()) {
          if ((userIds != null) && (!userIds.isEmpty())) {
            // The keep-selection flag is keyed by the current user's id and the first recipient,
            // for example "sp.sendgift_7-42".
            SharedPrefsHelper.getInstance().put("sp.sendgift_" + UserManager.getInstance().getUser().getId() + "-" + userIds.get(0), true);
          }
        }
        SendGiftV2Dialog.this.dismissAllowingStateLoss();
      }
    });
  }
  
  private void sendBackpackGifts(View view, List<GiftVO> list)
  {
    // The filtered backpack list and the clicked view are passed on. Only success closes the
    // dialog, and the start and failure callbacks do nothing.
    AuthNavigator.getInstance().sendBackpackGifts(getActivity(), isBackpackTab, list, userIds, RoomManager.getInstance().getRoomInfo().getId(), view, new RoomCallback<Object>()
    {
      @Override
      public void onSuccess(Object data)
      {
        SendGiftV2Dialog.this.dismissAllowingStateLoss();
      }
      
      @Override
      public void onStart() {}
      
      @Override
      public void onFailure(String msg) {}
    });
  }
  
  private void sendGift(boolean dismissAfterSend)
  {
    // The checks run in this order: recipient, gift, the gift is not read-only, and the recipient
    // is not the current user. The first failed check shows its own toast and stops.
    if (userIds.isEmpty())
    {
      UiHelper.getToaster().showText(UiHelper.getContext(), "请选择送礼物对象");
      return;
    }
    GiftVO selectedGift = this.selectedGift;
    if (selectedGift == null)
    {
      UiHelper.getToaster().showRes(UiHelper.getContext(), R.string.please_choose_the_gift_to_give);
      return;
    }
    if (selectedGift.getGiftType() == GiftType.READ_ONLY_GIFT)
    {
      UiHelper.getToaster().showText(UiHelper.getContext(), "当前物品不可赠送");
      return;
    }
    if (userIds.contains(UserManager.getInstance().getUser().getId()))
    {
      UiHelper.getToaster().showRes(UiHelper.getContext(), R.string.you_can_give_yourself_gift);
      return;
    }
    switch (sendType)
    {
    default: 
      break;
    case SEND_ONLY_USER: 
      // The one-to-one send uses a count of 1, with no room id and no group id.
      AuthNavigator.getInstance().sendGift(getActivity(), isBackpackTab, selectedGift, 1, userIds, null, null, null, new RequestCallback<Object>()
      {
        @Override
        public void onSuccess(Object result)
        {
          if (builder.isKeepSelection()) {
            // String.valueOf on the list gives the bracketed form, so recipients ["42"] store
            // "sp.sendgift_7-[42]", while the live path stores "sp.sendgift_7-42".
            SharedPrefsHelper.getInstance().put("sp.sendgift_" + UserManager.getInstance().getUser().getId() + "-" + String.valueOf(userIds), true);
          }
          SendGiftV2Dialog.this.dismissAllowingStateLoss();
        }
      });
      break;
    case SEND_LIVE_USER: 
    case SEND_LIVE: 
      if (!RoomManager.getInstance().isInRoom()) {
        return;
      }
      // Backpack sends always use a count of 1. Other tabs parse the label, for example "99"
      // becomes 99.
      AuthNavigator.getInstance().sendGift(getActivity(), isBackpackTab, this.selectedGift, isBackpackTab ? 1 : Integer.parseInt(tvGiftNum.getText().toString()), userIds, RoomManager.getInstance().getRoomInfo().getId(), null, null, new RequestCallback<Object>()
      {
        @Override
        public void onSuccess(Object result)
        {
          if (builder.isKeepSelection()) {
            if ((userIds != null) && (!userIds.isEmpty())) {
              SharedPrefsHelper.getInstance().put("sp.sendgift_" + UserManager.getInstance().getUser().getId() + "-" + userIds.get(0), true);
            }
          }
          // When the dialog stays open, the coin label is refreshed, the count row is swapped for
          // the combo view and the combo is restarted. The null checks guard against views that
          // are no longer bound.
          if (dismissAfterSend)
          {
            SendGiftV2Dialog.this.dismissAllowingStateLoss();
          }
          else if ((btnUserCoin != null) && (llSendGiftNum != null) && (comboGiftView != null))
          {
            btnUserCoin.setText("" + UserManager.getInstance().getUser().getWallet().getCoins());
            llSendGiftNum.setVisibility(View.GONE);
            comboGiftView.setVisibility(View.VISIBLE);
            comboGiftView.setListener(() -> resetComboView());
            comboGiftView.restart();
          }
        }
        
        // This is the combo view's listener. It puts the count row back once the combo ends.
        private void resetComboView()
        {
          if ((llSendGiftNum != null) && (comboGiftView != null))
          {
            llSendGiftNum.setVisibility(View.VISIBLE);
            comboGiftView.setVisibility(View.GONE);
          }
        }
      });
      break;
    case SEND_GROUP: 
      // Group sends use a count of 1 and pass groupId where the live sends pass the room id.
      AuthNavigator.getInstance().sendGift(getActivity(), isBackpackTab, this.selectedGift, 1, userIds, null, builder.groupId, null, new RequestCallback<Object>()
      {
        @Override
        public void onSuccess(Object result)
        {
          if (builder.isKeepSelection()) {
            if ((userIds != null) && (!userIds.isEmpty())) {
              SharedPrefsHelper.getInstance().put("sp.sendgift_" + UserManager.getInstance().getUser().getId() + "-" + String.valueOf(userIds), true);
            }
          }
          SendGiftV2Dialog.this.dismissAllowingStateLoss();
        }
      });
    }
  }
  
  /**
   * Marks the picker as open (true) or closed (false), setting its background and turning the
   * arrow by 180 degrees. The avatar border colour changes only when a recipient exists.
   */
  private void setUserSelected(boolean selected)
  {
    rlSelectUser.setBackgroundResource(selected ? R.drawable.bg_send_gift_person_selected : R.drawable.bg_send_gift_person_not_selected);
    btnOpenUser.setRotation(selected ? 180.0F : 0.0F);
    if (userIds.isEmpty()) {
      return;
    }
    ivHeader.setBackgroundColor(Color.parseColor(selected ? "#FF4281" : "#ffffff"));
  }
  
  /**
   * The controls are only dimmed, not disabled, and the click paths still show their own toasts.
   * Send and the count row need a gift and a recipient, while send-to-all-mics needs only a gift.
   */
  private void updateSendButtons()
  {
    // A null btnSend or llPartySend means the views are not bound, for example when a bus event
    // arrives after the views are gone.
    if ((btnSend == null) || (llPartySend == null)) {
      return;
    }
    if ((selectedGift != null) && (!userIds.isEmpty()))
    {
      btnSend.setAlpha(1.0F);
      llSendGiftNum.setAlpha(1.0F);
    }
    else
    {
      btnSend.setAlpha(0.5F);
      llSendGiftNum.setAlpha(0.5F);
    }
    if (selectedGift != null) {
      btnSendAllMic.setAlpha(1.0F);
    } else {
      btnSendAllMic.setAlpha(0.5F);
    }
  }
  
  @Override
  public void onDestroy()
  {
    // Removes both bus subscriptions made in onViewCreated, so no events reach a destroyed dialog.
    EventBus.unsubscribe(this);
    super.onDestroy();
  }
  
  private List<MemberListVO> excludeSelf(List<MemberListVO> list)
  {
    // Changes the given list and returns that same list. Breaking right after remove keeps the
    // for-each loop from advancing over a list it just changed, which would throw
    // ConcurrentModificationException.
    for (MemberListVO vo : list) {
      if (TextUtils.equals(vo.getUserId(), UserManager.getInstance().getUser().getId()))
      {
        list.remove(vo);
        break;
      }
    }
    return list;
  }
  
  /**
   * Empty mic seats are skipped. With skipSelf, the first entry matching the current user is
   * removed. Users are then made distinct by id and copied into MemberVO, so seats [A, empty, me,
   * A] with skipSelf give [A].
   */
  private List<MemberVO> collectMicMembers(boolean skipSelf)
  {
    List<MemberVO> list = new ArrayList<>();
    List<MicUser> micUsers = new ArrayList<>();
    for (MicVO vo : RoomManager.getInstance().getRoomInfo().getMicList()) {
      if (vo.getUser() != null) {
        micUsers.add(vo.getUser());
      }
    }
    if (skipSelf) {
      for (MicUser user : micUsers) {
        if (TextUtils.equals(user.getId(), UserManager.getInstance().getUser().getId()))
        {
          micUsers.remove(user);
          break;
        }
      }
    }
    for (MicUser user : distinctMicUsers(micUsers))
    {
      MemberVO vo = new MemberVO();
      vo.setId(user.getId());
      vo.setAvatar(user.getAvatar());
      vo.setGender(user.getGender());
      vo.setNickname(user.getNickname());
      vo.setRole(user.getRole());
      list.add(vo);
    }
    return list;
  }
  
  private List<MicUser> distinctMicUsers(List<MicUser> list)
  {
    // The TreeSet keeps the first user for each id and orders the result by String.compareTo on
    // ids. For example, ids "9", "10", "9" give ["10", "9"].
    Set<MicUser> set = new TreeSet<>(new Comparator<MicUser>()
    {
      @Override
      public int compare(MicUser user, MicUser other)
      {
        return user.getId().compareTo(other.getId());
      }
    });
    set.addAll(list);
    return new ArrayList<>(set);
  }
  
  @Override
  protected int getWindowWidth()
  {
    // -1 equals ViewGroup.LayoutParams.MATCH_PARENT, -2 equals WRAP_CONTENT, and 80 equals
    // Gravity.BOTTOM.
    return -1;
  }
  
  @Override
  protected int getWindowHeight()
  {
    return -2;
  }
  
  @Override
  protected int getGravity()
  {
    return 80;
  }
  
  @Override
  protected int getLayoutId()
  {
    return R.layout.dialog_send_gift_v2;
  }
  
  /**
   * Holds the send settings and is Serializable because it travels in the fragment arguments and
   * in the member list Intent. Setters return this so calls can be chained before show.
   */
  public static class Builder
    implements Serializable
  {
    private boolean keepSelection;
    private SendType sendType;
    private GiftVersion giftVersion;
    private String groupId;
    private String userId;
    
    public SendType getSendType()
    {
      return sendType;
    }
    
    public Builder setSendType(SendType sendType)
    {
      this.sendType = sendType;
      return this;
    }
    
    public Builder setUserId(String userId)
    {
      this.userId = userId;
      return this;
    }
    
    public String getGroupId()
    {
      return groupId;
    }
    
    public Builder setGroupId(String groupId)
    {
      this.groupId = groupId;
      return this;
    }
    
    public Builder setGiftVersion(GiftVersion giftVersion)
    {
      this.giftVersion = giftVersion;
      return this;
    }
    
    public Builder setKeepSelection(boolean keepSelection)
    {
      this.keepSelection = keepSelection;
      return this;
    }
    
    public boolean isKeepSelection()
    {
      return keepSelection;
    }
    
    public void show(Activity activity)
    {
      if ((activity instanceof FragmentActivity))
      {
        FragmentActivity fragmentActivity = (FragmentActivity)activity;
        // Any dialog already shown under the "send_gift" tag is closed first, so only one panel is
        // open at a time.
        SendGiftV2Dialog dialog = (SendGiftV2Dialog)fragmentActivity.getSupportFragmentManager().findFragmentByTag("send_gift");
        if (dialog != null) {
          dialog.dismissAllowingStateLoss();
        }
        dialog = new SendGiftV2Dialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("builder", this);
        dialog.setArguments(bundle);
        dialog.show(fragmentActivity.getSupportFragmentManager(), "send_gift");
      }
      else
      {
        // For any other Activity type nothing is shown, and only an error is logged.
        Logger.e("show---activity is not FragmentActivity");
      }
    }
  }
}
