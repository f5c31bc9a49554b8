/*
 * Runs the shared screen of a voice party room. It refuses to build its view unless RoomManager
 * reports that the user is in a room; after that, setupRoom fills the owner header, chat list,
 * ranking strip, ad banner, menu and recommended-room grid from RoomManager's current room info.
 * The room and chat-room singletons call back through RoomListener and ChatRoomManager.Listener to
 * push messages, mic changes, member counts and red envelopes, and most of those callbacks redraw
 * the views they affect. Clicks on the bound buttons pass a single-click throttle before
 * handleViewClick dispatches them by view id. Network work goes through the presenter, whose
 * results return through the PresenterContract.View methods, and release unregisters the callbacks
 * and closes any dialogs still open.
 */
package com.meldatra.tmyl.view.base;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.comm.lib.app.AppManager;
import com.comm.lib.bus.EventBus;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.utils.ClickUtil;
import com.comm.lib.view.base.BaseFragment;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.stats.EventTracker;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.aop.SingleClickAspect;
import com.meldatra.tmyl.bean.emums.AnimationType;
import com.meldatra.tmyl.bean.emums.GiftVersion;
import com.meldatra.tmyl.bean.emums.MicCmd;
import com.meldatra.tmyl.bean.emums.MicState;
import com.meldatra.tmyl.bean.emums.RedEnvelopeTime;
import com.meldatra.tmyl.bean.emums.RedEnvelopeType;
import com.meldatra.tmyl.bean.emums.RoomCmd;
import com.meldatra.tmyl.bean.emums.RoomMenu;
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
import com.meldatra.tmyl.bean.vo.AdsPictureVO;
import com.meldatra.tmyl.bean.vo.CreatorVO;
import com.meldatra.tmyl.callback.RequestCallback;
import com.meldatra.tmyl.listener.RoomListener;
import com.meldatra.tmyl.chatroom.ChatRoomManager;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.chatroom.callback.RoomCallback;
import com.meldatra.tmyl.chatroom.floating.FloatRoomManager;
import com.meldatra.tmyl.chatroom.gift.GiftView;
import com.meldatra.tmyl.chatroom.ktv.KtvPlayerManager;
import com.meldatra.tmyl.chatroom.mic.ChatRoomMode;

import com.meldatra.tmyl.comm.AnimationManager;
import com.meldatra.tmyl.comm.CountdownManager;
import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.comm.Logger;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.contract.PresenterContract;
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
import com.meldatra.tmyl.presenter.RoomPresenter;
import com.meldatra.tmyl.utils.CountFormatter;
import com.meldatra.tmyl.utils.OverlayPermissionUtil;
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
import com.meldatra.tmyl.view.widget.dialog.CommBtnLeftAndRightDialog;
import com.meldatra.tmyl.view.widget.dialog.GrabRedPackageDialog;
import com.meldatra.tmyl.view.widget.BTextView;
import com.meldatra.tmyl.view.widget.others.PartyDailyTaskView;

import io.rong.callkit.util.CallKitUtils;
import io.rong.imkit.model.ChatSource;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

import top.androidman.SuperButton;
import top.androidman.SuperConstraintLayout;

/**
 * Abstract base for audio room screens. Subclasses must supply initRoomViews, which setupRoom
 * calls after the shared views are ready, and they may override createRoomPresenter. Almost every
 * handler reads live room state from the RoomManager singleton rather than keeping a copy in
 * fields, so values such as isOnMic or isHost reflect the moment the handler runs.
 */
public abstract class BaseAudioRoomFragment extends BaseFragment implements OnItemClickListener, RoomListener, ChatRoomManager.Listener, PresenterContract.View {
    /**
     * Static description of the onViewClicked execution. It is built once by the static
     * initializer and reused to make a fresh join point for every click.
     */
    private static JoinPoint.StaticPart joinPoint;
    @BindView(R.id.csl_top)
    ConstraintLayout cslTop;
    @BindView(R.id.family_avatar)
    protected ImageView familyAvatar;
    @BindView(R.id.family_name)
    protected TextView familyName;
    /**
     * Created only on the first setupRoom; onRoomInfoChanged later replaces its list and calls it
     * without a null check, so it relies on setupRoom having run.
     */
    protected CommTopRankingAdapter topRankingAdapter;
    protected RoomChatListAdapter chatListAdapter;
    /**
     * Feeds the recommended-room grid inside the menu overlay; onItemClick reads tapped rows from
     * it by position.
     */
    private RoomDatelistAdapter dateListAdapter;
    private RoomMenuAdapter menuAdapter;
    /**
     * Last grab-red-envelope dialog shown. It is kept so that showRoomInfo and release can dismiss
     * it with state loss allowed and then reset it to null.
     */
    protected GrabRedPackageDialog redPackageDialog;
    /**
     * Member list dialog opened from the people button or the ranking strip, held so that release
     * can dismiss it.
     */
    protected DialogFragment peopleDialog;
    /**
     * Created lazily by the first showInputPopup and reused afterwards, so its send listener is
     * attached only once.
     */
    protected InputPopupWindow inputPopupWindow;
    @BindView(R.id.btn_open_red_package)
    protected ImageView btnOpenRedPackage;
    @BindView(R.id.ll_red_package)
    protected LinearLayout llRedPackage;
    @BindView(R.id.party_daily_task_view)
    PartyDailyTaskView partyDailyTaskView;
    @BindView(R.id.room_ad)
    ConvenientBanner roomAd;
    @BindView(R.id.room_apply_list)
    protected ImageView roomApplyList;
    @BindView(R.id.room_apply_list_count)
    protected BTextView roomApplyListCount;
    @BindView(R.id.room_apply_list_layout)
    protected FrameLayout roomApplyListLayout;
    @BindView(R.id.room_bottom_view)
    protected LinearLayout roomBottomView;
    @BindView(R.id.room_date_list)
    RecyclerView roomDateList;
    @BindView(R.id.room_date_list_refresh)
    SmartRefreshLayout roomDateListRefresh;
    @BindView(R.id.room_enterroom_view)
    protected EnterRoomView roomEnterroomView;
    @BindView(R.id.room_gift)
    protected ImageView roomGift;
    @BindView(R.id.room_giftview)
    protected GiftView roomGiftview;
    @BindView(R.id.room_hot)
    protected TextView roomHot;
    @BindView(R.id.room_input_tv)
    protected TextView roomInputTv;
    @BindView(R.id.room_menu)
    protected ImageView roomMenu;
    @BindView(R.id.room_menu_layout)
    FrameLayout roomMenuLayout;
    @BindView(R.id.room_menu_list)
    RecyclerView roomMenuList;
    @BindView(R.id.room_mic)
    protected ImageView roomMic;
    @BindView(R.id.room_mic_up)
    protected TextView roomMicUp;
    @BindView(R.id.room_msg)
    protected ImageView roomMsg;
    @BindView(R.id.room_msg_layout)
    protected FrameLayout roomMsgLayout;
    @BindView(R.id.room_msg_list)
    protected RecyclerView roomMsgList;
    @BindView(R.id.room_msg_unred)
    protected BTextView roomMsgUnred;
    @BindView(R.id.room_notice)
    protected SuperButton roomNotice;
    @BindView(R.id.room_owner_avatar)
    protected ImageView roomOwnerAvatar;
    @BindView(R.id.room_owner_family_info)
    protected SuperConstraintLayout roomOwnerFamilyInfo;
    @BindView(R.id.room_owner_follow)
    protected SuperButton roomOwnerFollow;
    @BindView(R.id.room_owner_info)
    protected ConstraintLayout roomOwnerInfo;
    @BindView(R.id.room_owner_name)
    protected TextView roomOwnerName;
    @BindView(R.id.room_owner_wish_gift)
    protected SuperButton roomOwnerWishGift;
    @BindView(R.id.room_people)
    protected SuperButton roomPeople;
    @BindView(R.id.room_pick_song)
    protected ImageView roomPickSong;
    @BindView(R.id.room_redpkg)
    protected ImageView roomRedpkg;
    @BindView(R.id.room_top_ranking_list)
    protected RecyclerView roomTopRankingList;
    @BindView(R.id.tv_count_down)
    protected TextView tvCountDown;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;

    // Woven @SingleClick advice: lets the click through only when it is exempted or not repeated too fast.
    private static void checkSingleClick(BaseAudioRoomFragment baseAudioRoomFragment, View view, JoinPoint joinPoint, SingleClickAspect singleClickAspect, ProceedingJoinPoint proceedingJoinPoint) {
        try {
            // The join point's signature is a MethodSignature because it was made as a
            // method-execution join point, so this cast yields the reflected onViewClicked method.
            Method method = ((MethodSignature) proceedingJoinPoint.getSignature()).getMethod();
            final boolean hasAnnotation = method != null && method.isAnnotationPresent(SingleClick.class);
            // Minimum interval handed to canClick: the annotation's value when onViewClicked
            // carries @SingleClick, otherwise 500.
            final int value = hasAnnotation ? method.getAnnotation(SingleClick.class).value() : 500;
            // Picks the View out of the join point arguments; onViewClicked passed the clicked
            // view as its only argument.
            View clickedView = singleClickAspect.findViewInMethodArgs(proceedingJoinPoint.getArgs());
            if (clickedView != null) {
                int id = clickedView.getId();
                if (hasAnnotation) {
                    SingleClick singleClick = method.getAnnotation(SingleClick.class);
                    // Ids listed in except skip the throttle, but they still stamp the last click
                    // time, so the next click on a view that is not exempt is measured from this
                    // one.
                    for (int exceptId : singleClick.except()) {
                        if (exceptId == id) {
                            SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                            handleViewClick(baseAudioRoomFragment, view, proceedingJoinPoint);
                            return;
                        }
                    }
                    // Exempt ids can also be given as resource names, which are resolved at click
                    // time with getIdentifier against the app's own package and then compared with
                    // the clicked view's id.
                    String[] exceptIdName = singleClick.exceptIdName();
                    Resources resources = clickedView.getResources();
                    int length = exceptIdName.length;
                    int index = 0;
                    while (index < length) {
                        if (resources.getIdentifier(exceptIdName[index], "id", clickedView.getContext().getPackageName()) == id) {
                            SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                            handleViewClick(baseAudioRoomFragment, view, proceedingJoinPoint);
                            return;
                        }
                        index++;
                    }
                }
                // Throttled path for a view that is not exempt: the click proceeds only when
                // canClick accepts the interval, and the time is recorded before the handler runs.
                if (singleClickAspect.canClick(value)) {
                    SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                    handleViewClick(baseAudioRoomFragment, view, proceedingJoinPoint);
                    return;
                }
            }
            // Reached when no View argument was found, and also after the throttle refused the
            // click above; the click proceeds only if canClick accepts it at this point.
            if (singleClickAspect.canClick(value)) {
                SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                handleViewClick(baseAudioRoomFragment, view, proceedingJoinPoint);
            }
        } catch (Exception e) {
            handleViewClick(baseAudioRoomFragment, view, proceedingJoinPoint);
        }
    }

    /**
     * EventBus handler. An @-mention event opens the input popup prefilled with the mentioned name
     * through the same path as tapping the input field.
     */
    private void onAtPersonEvent(AtPersonEvent atPersonEvent) throws Exception {
        showInputPopup(atPersonEvent.getAtName());
    }

    /**
     * EventBus handler for the private-message badge beside the message button.
     */
    private void onUnreadMsgEvent(UnreadMsgEvent unreadMsgEvent) throws Exception {
        int messageCount = unreadMsgEvent.getMessageCount();
        this.roomMsgUnred.setVisibility(messageCount > 0 ? View.VISIBLE : View.GONE);
        BTextView bTextView = this.roomMsgUnred;
        StringBuilder sb = new StringBuilder();
        sb.append("");
        // Counts above 99 are capped. For example, 150 unread shows "99" and 7 shows "7"; at 0 the
        // badge is hidden even though its text becomes "0".
        sb.append(messageCount > 99 ? "99" : Integer.valueOf(messageCount));
        bTextView.setText(sb.toString());
    }

    /**
     * A follow change anywhere in the app reloads the owner header, which is where refreshRoomInfo
     * shows or hides the follow button.
     */
    private void onFollowStatusEvent(FollowStatusEvent followStatusEvent) throws Exception {
        refreshRoomInfo();
    }

    static {
        // Runs once per class load, so joinPoint exists before any instance can receive a click.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        // AspectJ runtime Factory bound to this class; makeSJP records the onViewClicked(View)
        // signature as a method-execution join point.
        Factory factory = new Factory("BaseAudioRoomFragment.java", BaseAudioRoomFragment.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked", "com.meldatra.tmyl.view.base.BaseAudioRoomFragment", "android.view.View", "view", "", "void"), 275);
    }

    /**
     * Each id listed here has a case in handleViewClick. An id added here without a matching case
     * falls to the default branch and does nothing.
     */
    @OnClick({R.id.btn_open_red_package, R.id.room_apply_list, R.id.room_gift, R.id.room_hot, R.id.room_input_tv, R.id.room_menu, R.id.room_mic, R.id.room_mic_up, R.id.room_msg, R.id.room_notice, R.id.room_owner_avatar, R.id.room_owner_family_info, R.id.room_owner_follow, R.id.room_people, R.id.room_redpkg})
    public void onViewClicked(View view) {
        ProceedingJoinPoint proceedingJoinPoint;
        // makeJP binds this fragment and the clicked view as the argument, which is what
        // findViewInMethodArgs later searches to find the view id.
        JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
        proceedingJoinPoint = (ProceedingJoinPoint) clickJoinPoint;
        checkSingleClick(this, view, clickJoinPoint, SingleClickAspect.aspectOf(), proceedingJoinPoint);
    }

    /**
     * Hook that subclasses override to supply a different presenter; it must return an object that
     * also implements BasePresenter, because createPresenter returns it as one.
     */
    protected PresenterContract.Presenter createRoomPresenter() {
        return new RoomPresenter();
    }

    @Override
    protected BasePresenter createPresenter() {
        // The base fragment stores this as presenter, and the handlers here cast it back to
        // PresenterContract.Presenter.
        return createRoomPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The view is inflated only while RoomManager holds an active room. Otherwise the fragment
        // closes itself instead of showing a room with no data.
        if (RoomManager.getInstance().isInRoom()) {
            return super.onCreateView(layoutInflater, viewGroup, bundle);
        }
        Logger.error("current is not in room,finish");
        // Resets the KTV player before closing so that no song state survives the aborted screen.
        KtvPlayerManager.getInstance().reset();
        finish();
        // Returning null gives the fragment no view, so onViewCreated and setupRoom do not run for
        // it.
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Applies ImmersionBar title-bar handling to the top bar so it sits correctly under the
        // status bar.
        ImmersionBar.with(this).titleBar(this.cslTop).init();
        // Registers this fragment as the room callback before setupRoom runs, so room events
        // arriving during setup already reach these handlers.
        RoomManager.getInstance().setRoomCallback(this);
        // The arguments are checked only for null; their contents are never read here, because all
        // room data comes from RoomManager.
        onNewBundle(getArguments());
    }

    @Override
    public void onNewBundle(Bundle bundle) {
        // A missing bundle logs the error and shows a toast, and the room is left unbuilt: no
        // adapters exist, and setupRoom does not run.
        if (bundle == null) {
            Logger.error("onNewBundle---room info error,extras null");
            UiHelper.getToastHelper().showToast(getActivity(), "room info error,extras null");
            return;
        }
        setupRoom();
    }

    @Override
    protected void registerEvents() {
        // The three subscriptions are keyed to this fragment, so the base fragment can remove them
        // together.
        EventBus.subscribe(this, AtPersonEvent.class, event -> onAtPersonEvent(event));
        EventBus.subscribe(this, UnreadMsgEvent.class, event -> onUnreadMsgEvent(event));
        EventBus.subscribe(this, FollowStatusEvent.class, event -> onFollowStatusEvent(event));
    }

    /**
     * Click dispatch that runs only after checkSingleClick lets the tap through. It is static and
     * receives the fragment explicitly, which is why every field access here goes through
     * baseAudioRoomFragment.
     */
    private static void handleViewClick(BaseAudioRoomFragment baseAudioRoomFragment, View view, JoinPoint clickJoinPoint) {
        switch (view.getId()) {
            case R.id.btn_open_red_package:
                // The grab dialog opens only while ChatRoomManager holds a pending envelope;
                // otherwise the tap does nothing.
                if (ChatRoomManager.getInstance().getPendingRedEnvelope() != null) {
                    baseAudioRoomFragment.redPackageDialog = UiHelper.getDialogHelper().showGrabRedPackageDialog(baseAudioRoomFragment.getChildFragmentManager(), ChatRoomManager.getInstance().getPendingRedEnvelope());
                    return;
                }
                return;
            case R.id.room_apply_list:
                // Hosts and other users open the same apply dialog, with false for the host and
                // true for everyone else.
                if (RoomManager.getInstance().isHost()) {
                    UiHelper.getDialogHelper().showApplyDialog(baseAudioRoomFragment.getChildFragmentManager(), null, false);
                    return;
                } else {
                    UiHelper.getDialogHelper().showApplyDialog(baseAudioRoomFragment.getChildFragmentManager(), null, true);
                    return;
                }
            case R.id.room_gift:
                // Opens the V1 gift panel aimed at the room creator, or with an empty target id
                // when the room has no creator.
                UiHelper.getDialogHelper().getGiftBuilder().setVersion(GiftVersion.V1).setSendType(SendType.SEND_LIVE).setTargetUserId(RoomManager.getInstance().getRoomInfo().getCreator() != null ? RoomManager.getInstance().getRoomInfo().getCreator().getId() : "").show(baseAudioRoomFragment.getActivity());
                return;
            case R.id.room_hot:
                // The hot-value explanation dialog opens only when the room info carries rule
                // text, and its confirm button only closes it.
                if (!TextUtils.isEmpty(RoomManager.getInstance().getRoomInfo().getHotRule())) {
                    UiHelper.getDialogHelper().showTipDialog(baseAudioRoomFragment.getActivity(), "直播间热力值", R.color.color_333333, RoomManager.getInstance().getRoomInfo().getHotRule(), R.color.text_common_gray, null, 0, baseAudioRoomFragment.getString(R.string.i_known), view1 -> { }, null);
                    return;
                }
                return;
            case R.id.room_input_tv:
                baseAudioRoomFragment.showInputPopup(null);
                return;
            case R.id.room_menu:
                baseAudioRoomFragment.showRoomMenu();
                return;
            case R.id.room_mic:
                baseAudioRoomFragment.onMicClick();
                return;
            case R.id.room_mic_up:
                // The apply dialog opens only when the mic is not free, the user is not already on
                // the mic, and an application is already pending. In every other case upMic runs,
                // which either requests the mic or, when the user is seated, asks to step down.
                if (!(RoomManager.getInstance().getRoomInfo().isFreeMic() || RoomManager.getInstance().isOnMic() || !RoomManager.getInstance().getRoomInfo().isHasApply())) {
                    UiHelper.getDialogHelper().showApplyDialog(baseAudioRoomFragment.getChildFragmentManager(), null, true);
                    return;
                }
                baseAudioRoomFragment.upMic(null);
                return;
            case R.id.room_msg:
                FloatMessageActivity.start(baseAudioRoomFragment.getActivity());
                return;
            case R.id.room_notice:
                UiHelper.getDialogHelper().showNoticeDialog(baseAudioRoomFragment.getActivity());
                return;
            case R.id.room_owner_avatar:
                // The owner card reads the creator's id without a null check, unlike the gift case
                // above.
                UiHelper.getDialogHelper().getOwnerCardBuilder().setRoomId(RoomManager.getInstance().getRoomInfo().getId()).setUserId(RoomManager.getInstance().getRoomInfo().getCreator().getId()).show(baseAudioRoomFragment.getChildFragmentManager());
                return;
            case R.id.room_owner_family_info:
                // Users with no family, or with a family other than the owner's, get the family
                // detail page. Members of the owner's family go straight to that family's group
                // conversation.
                if (TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getFamilyId()) || !TextUtils.equals(UserManager.getInstance().getUserInfo().getFamilyId(), RoomManager.getInstance().getRoomInfo().getCreator().getFamilyId())) {
                    FamilyDetailActivity.start(baseAudioRoomFragment.getActivity(), RoomManager.getInstance().getRoomInfo().getCreator().getFamilyId(), null);
                    return;
                } else {
                    UserManager.getConversationHelper().openConversation(baseAudioRoomFragment.getContext(), Conversation.ConversationType.GROUP, RoomManager.getInstance().getRoomInfo().getCreator().getFamilyId(), ChatSource.OTHER);
                    return;
                }
            case R.id.room_owner_follow:
                ((PresenterContract.Presenter) baseAudioRoomFragment.presenter).followUser(RoomManager.getInstance().getRoomInfo().getCreator().getId());
                return;
            case R.id.room_people:
                // Kept in peopleDialog so that release can dismiss it.
                baseAudioRoomFragment.peopleDialog = UiHelper.getDialogHelper().showPeopleDialog(baseAudioRoomFragment.getChildFragmentManager());
                return;
            case R.id.room_redpkg:
                UiHelper.getDialogHelper().showRedPackageDialog(baseAudioRoomFragment.getChildFragmentManager());
                return;
            default:
                return;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        // One listener serves three adapters, told apart by type. The ranking strip opens the
        // member list instead of a single profile.
        if (baseQuickAdapter instanceof CommTopRankingAdapter) {
            this.peopleDialog = UiHelper.getDialogHelper().showPeopleDialog(getChildFragmentManager());
        } else if (baseQuickAdapter instanceof RoomMenuAdapter) {
            // The menu overlay is hidden before the chosen action runs, so any dialog opened next
            // is not covered by it.
            this.roomMenuLayout.setVisibility(View.GONE);
            switch (this.menuAdapter.getItem(i)) {
                case ROOM_AWARD:
                    UiHelper.getDialogHelper().showRoomAwardDialog(getActivity());
                    return;
                case ROOM_MODE:
                    UiHelper.getDialogHelper().showRoomModeDialog(getParentFragmentManager());
                    return;
                case ROOM_INVITE:
                    UiHelper.getDialogHelper().showInviteDialog(getParentFragmentManager());
                    return;
                case ROOM_BEAUTY:
                    UiHelper.getDialogHelper().showBeautyDialog(getParentFragmentManager());
                    return;
                case ROOM_SET:
                    UiHelper.getDialogHelper().showRoomSetDialog(getParentFragmentManager());
                    return;
                // Minimizing needs the overlay permission. Without it, the dialog offers to leave
                // the room (left button) or to open the overlay settings (right button).
                case ROOM_MIN:
                    if (!OverlayPermissionUtil.isOverlayAllowed(getActivity(), false)) {
                        UiHelper.getDialogHelper().showCloseRoomDialog(getActivity(), "收起房间", "为了方便您在其他界面收听派对语音内容，请打开悬浮窗权限", null, "稍后再说", "立即开启", true, true, new CommBtnLeftAndRightDialog.CommBtnLeftAndRightListener() {
                            @Override
                            public void onLeftBtnClick() {
                                BaseAudioRoomFragment.this.confirmLeaveRoom();
                            }

                            @Override
                            public void onRightBtnClick() {
                                // Sends the user to the system overlay permission page for this
                                // package. Nothing here retries afterwards, so the user has to
                                // choose minimize again.
                                AppManager.getInstance().currentActivity().startActivity(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + UiHelper.getApp().getPackageName())));
                            }
                        });
                        return;
                    } else {
                        // With permission granted, the room is kept and shown as a floating window
                        // while this screen finishes.
                        FloatRoomManager.showFloatWindow(UiHelper.getApp());
                        finish();
                        return;
                    }
                case ROOM_EXIT:
                    confirmLeaveRoom();
                    return;
                default:
                    return;
            }
        } else if (baseQuickAdapter instanceof RoomDatelistAdapter) {
            this.roomMenuLayout.setVisibility(View.GONE);
            // Switches to the tapped recommended room by its room id.
            RoomManager.getInstance().enterRoom(getActivity(), ((PartyRoom) this.dateListAdapter.getItem(i)).getRoomId(), null, false);
        }
    }

    /**
     * Builds the whole screen from RoomManager's current room info. It runs from onNewBundle, so
     * it can run again on the same instance. Adapters guarded by null checks survive a rerun,
     * while the menu adapter and the listeners are recreated every time.
     */
    private void setupRoom() {
        this.roomGiftview.setViewCount(3);
        this.roomGiftview.init();
        // Refreshes the room state before any of the reads below use the room info.
        RoomManager.getInstance().refreshRoomState();
        refreshRoomInfo();
        this.roomOwnerWishGift.setVisibility(RoomManager.getInstance().getRoomInfo().getMode().hasRoomGiftMenu() ? View.VISIBLE : View.GONE);
        SuperButton superButton = this.roomPeople;
        superButton.setText(CountFormatter.formatCount(RoomManager.getInstance().getRoomInfo().getMemberCountInfo().getTotalPersonCount()));
        this.roomNotice.setVisibility(View.VISIBLE);
        // Right after the formatted count is set, updateMemberCount writes the raw total into
        // roomPeople again.
        updateMemberCount(RoomManager.getInstance().getRoomInfo().getMemberCountInfo());
        if (this.topRankingAdapter == null) {
            this.topRankingAdapter = new CommTopRankingAdapter(R.layout.item_autiontopranking);
            this.topRankingAdapter.setOnItemClickListener(this);
            // Orientation 0 is RecyclerView's horizontal layout, which lays the ranking avatars
            // out in one row.
            this.roomTopRankingList.setLayoutManager(new LinearLayoutManager(getActivity(), 0, false));
            this.roomTopRankingList.setAdapter(this.topRankingAdapter);
            // The rank list is loaded only when the adapter is first made; later changes come
            // through onRoomInfoChanged.
            this.topRankingAdapter.setList(RoomManager.getInstance().getRoomInfo().getRankList());
        }
        if (this.chatListAdapter == null) {
            this.roomMsgList.setLayoutManager(new LinearLayoutManager(getActivity()));
            // The adapter gets its own copy of the chat manager's messages, so later changes to
            // that list do not reach the adapter directly.
            List<Message> arrayList = new ArrayList<>();
            arrayList.addAll(RoomManager.getInstance().getChatManager().getMessages());
            this.chatListAdapter = new RoomChatListAdapter(arrayList);
            this.roomMsgList.setAdapter(this.chatListAdapter);
        }
        // When RoomManager holds cached messages, they replace the adapter's contents. The scroll
        // is posted so it runs after the list has laid out the new rows.
        List<Message> messages = RoomManager.getInstance().getCachedMessages();
        if (messages != null && messages.size() > 0) {
            this.chatListAdapter.setList(messages);
            this.roomMsgList.post(new Runnable() {
                @Override
                public void run() {
                    BaseAudioRoomFragment.this.scrollChatToBottom();
                }
            });
        }
        // The banner shows only when the room has at least one ad picture; with none it is hidden.
        if (RoomManager.getInstance().getRoomInfo().getAdsPictures().size() > 0) {
            this.roomAd.setVisibility(View.VISIBLE);
            this.roomAd.setPages(new CBViewHolderCreator() {
                @Override
                public int getLayoutId() {
                    return R.layout.vb_room_ad;
                }

                @Override
                public Holder createHolder(View view) {
                    return new AdsPictureBannerHolder(view);
                }
            }, RoomManager.getInstance().getRoomInfo().getAdsPictures());
            this.roomAd.setOnItemClickListener(position -> BaseAudioRoomFragment.this.onAdClick(position));
            // Page indicators and auto-turning every 3000 ms are added only when there are two or
            // more pictures.
            if (RoomManager.getInstance().getRoomInfo().getAdsPictures().size() > 1) {
                this.roomAd.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused}).startTurning(3000L);
            }
        } else {
            this.roomAd.setVisibility(View.GONE);
        }
        // The switch config can hide the chat, gift and red envelope buttons independently; the
        // mic button is always shown.
        RoomSwitchConfig switchConfig = RoomManager.getInstance().getRoomInfo().getSwitchConfig();
        this.roomMicUp.setVisibility(View.VISIBLE);
        this.roomMsgLayout.setVisibility(switchConfig.isHideChatBtn() ? View.GONE : View.VISIBLE);
        this.roomGift.setVisibility(switchConfig.isHideGiftBtn() ? View.GONE : View.VISIBLE);
        this.roomRedpkg.setVisibility(switchConfig.isHideRedEnvelopesBtn() ? View.GONE : View.VISIBLE);
        ((PresenterContract.Presenter) this.presenter).loadRoomMenu();
        // Recreated on every setupRoom, which drops the previous adapter's items.
        this.menuAdapter = new RoomMenuAdapter(R.layout.item_room_menu);
        this.menuAdapter.setOnItemClickListener(this);
        // A three-column grid with vertical scrolling turned off, so the menu never scrolls on its
        // own.
        this.roomMenuList.setLayoutManager(new GridLayoutManager(getActivity(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        this.roomMenuList.setAdapter(this.menuAdapter);
        // A tap on the overlay outside the menu hides it.
        this.roomMenuLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseAudioRoomFragment.this.hideRoomMenu(view);
            }
        });
        // Pull-to-refresh reloads the first page (true) and load-more appends (false); both
        // results arrive in onPartyRoomList.
        this.roomDateListRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                ((PresenterContract.Presenter) BaseAudioRoomFragment.this.presenter).loadRoomDateList(RoomManager.getInstance().getRoomInfo().getId(), false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                ((PresenterContract.Presenter) BaseAudioRoomFragment.this.presenter).loadRoomDateList(RoomManager.getInstance().getRoomInfo().getId(), true);
            }
        });
        // Load-more is turned off, so only refresh actually requests recommended rooms.
        this.roomDateListRefresh.setEnableLoadMore(false);
        if (this.dateListAdapter == null) {
            this.dateListAdapter = new RoomDatelistAdapter(R.layout.item_roomdatelist);
            this.dateListAdapter.setOnItemClickListener(this);
            this.roomDateList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            this.roomDateList.setAdapter(this.dateListAdapter);
        }
        // Order matters: mic controls first, then restoreRedEnvelopes registers this fragment with
        // ChatRoomManager before replaying saved envelopes, and the subclass builds its views
        // last.
        updateMicView();
        restoreRedEnvelopes();
        initRoomViews();
        // The call-fans dialog appears once. The flag is cleared right after it is shown, so a
        // later setupRoom does not show it again.
        if (RoomManager.getInstance().getRoomInfo().isCall()) {
            UiHelper.getDialogHelper().showCallDialog(getActivity(), "好友召唤", "点击一键召唤即可召唤您的粉丝", "稍后再说", "一键召唤", null, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BaseAudioRoomFragment.this.onCallFriendsClick(view);
                }
            });
            RoomManager.getInstance().getRoomInfo().setCall(false);
        }
        // The daily task view is shown and bound only when the room info asks for it; otherwise it
        // is hidden.
        if (RoomManager.getInstance().getRoomInfo().isShowPartyTasks()) {
            this.partyDailyTaskView.setVisibility(View.VISIBLE);
            this.partyDailyTaskView.bindTaskModel(RoomManager.getInstance().getRoomInfo().getPartyTaskModel());
            return;
        }
        this.partyDailyTaskView.setVisibility(View.GONE);
    }

    private void scrollChatToBottom() {
        // Scrolls the chat list toward its end so the newest message is visible.
        this.roomMsgList.smoothScrollToPosition(this.chatListAdapter.getItemCount());
    }

    private void onAdClick(int i) {
        // ClickUtil's global throttle stops repeated banner taps from opening several pages.
        if (ClickUtil.isAllowClick()) {
            // The banner position indexes the same ads list the banner was built from, which is
            // passed to the hybrid router with this room's id.
            AdsPictureVO adsPictureVO = RoomManager.getInstance().getRoomInfo().getAdsPictures().get(i);
            HybridRouter.open(getActivity(), null, RoomManager.getInstance().getRoomInfo().getId(), adsPictureVO, true, true);
        }
    }

    private void hideRoomMenu(View view) {
        this.roomMenuLayout.setVisibility(View.GONE);
    }

    private void onCallFriendsClick(View view) {
        ((PresenterContract.Presenter) this.presenter).callFriends();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the screen reloads the owner header, picking up follow or family changes
        // made elsewhere.
        refreshRoomInfo();
    }

    /**
     * Opens the menu overlay. Outside ChatRoomMode it also shows the recommended rooms and
     * requests their first page each time it opens; in ChatRoomMode the recommended list is
     * hidden.
     */
    private void showRoomMenu() {
        this.roomMenuLayout.setVisibility(View.VISIBLE);
        if (!(RoomManager.getInstance().getRoomMode() instanceof ChatRoomMode)) {
            this.roomDateListRefresh.setVisibility(View.VISIBLE);
            this.tvRecommend.setVisibility(View.VISIBLE);
            ((PresenterContract.Presenter) this.presenter).loadRoomDateList(RoomManager.getInstance().getRoomInfo().getId(), true);
        } else {
            this.roomDateListRefresh.setVisibility(View.GONE);
        }
        this.menuAdapter.update();
    }

    @Override
    public boolean onBackPressed() {
        // Back press decision. Inside a room with the menu closed, back opens the menu and is
        // consumed. Otherwise, with overlay permission, the room goes to a floating window and
        // false lets back continue normally; without permission, the minimize dialog is shown and
        // back is consumed.
        if (RoomManager.getInstance().isInRoom() && this.roomMenuLayout.getVisibility() == View.GONE) {
            showRoomMenu();
            return true;
        } else if (OverlayPermissionUtil.isOverlayAllowed(getActivity(), false)) {
            FloatRoomManager.showFloatWindow(UiHelper.getApp());
            return false;
        } else {
            UiHelper.getDialogHelper().showCloseRoomDialog(getActivity(), "收起房间", "为了方便您在其他界面收听派对语音内容，请打开悬浮窗权限", null, "稍后再说", "立即开启", true, true, new CommBtnLeftAndRightDialog.CommBtnLeftAndRightListener() {
                @Override
                public void onLeftBtnClick() {
                    BaseAudioRoomFragment.this.confirmLeaveRoom();
                }

                @Override
                public void onRightBtnClick() {
                    AppManager.getInstance().currentActivity().startActivity(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + UiHelper.getApp().getPackageName())));
                }
            });
            return true;
        }
    }

    /**
     * Chooses how to leave. In ChatRoomMode a warning dialog is confirmed first; a seated user in
     * another mode must confirm stepping off the mic; anyone else leaves at once.
     */
    private void confirmLeaveRoom() {
        if (RoomManager.getInstance().getRoomMode() instanceof ChatRoomMode) {
            UiHelper.getDialogHelper().showLeaveConfirmDialog(getActivity(), "提示", "退出房间后，如有用户在您的房间内违规，您将承担相应的责任并受到连带处罚，如您希望关闭房间，可在房间设置中进行关闭房间的操作", getString(R.string.cancel), getString(R.string.i_known), R.color.color_00CEBF, R.color.color_00CEBF, null, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BaseAudioRoomFragment.this.onLeaveRoomConfirmed(view);
                }
            });
        } else if (RoomManager.getInstance().isOnMic()) {
            UiHelper.getDialogHelper().showLeaveConfirmDialog(getActivity(), "", "退出房间将离开麦位，确定退出么？", getString(R.string.continue_to_make_friends), "退出房间", R.color.color_00CEBF, R.color.color_00CEBF, null, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BaseAudioRoomFragment.this.onDownMicAndLeave(view);
                }
            });
        } else {
            leaveRoom();
        }
    }

    private void onLeaveRoomConfirmed(View view) {
        leaveRoom();
    }

    private void onDownMicAndLeave(View view) {
        // Leaving happens only in the success callback, so if stepping down fails, the user stays
        // in the room and on the mic.
        RoomManager.getInstance().downMic(new RequestCallback<Object>() {
            @Override
            public void onSuccess(Object obj) {
                BaseAudioRoomFragment.this.leaveRoom();
            }
        });
    }

    /**
     * Cancels the red envelope countdown and clears ChatRoomManager before leaving the room, so
     * nothing ticks or shows for a room that is gone; finish comes last.
     */
    private void leaveRoom() {
        CountdownManager.getInstance().cancel();
        ChatRoomManager.getInstance().clear();
        RoomManager.getInstance().leaveRoom(null, null);
        finish();
    }

    /**
     * Toggles the input popup. A popup that is already open is dismissed and then shown again with
     * str, so an @-mention replaces any half-typed popup. The popup is created only on first use.
     */
    protected void showInputPopup(String str) {
        InputPopupWindow popupWindow = this.inputPopupWindow;
        if (popupWindow != null && popupWindow.isShowing()) {
            this.inputPopupWindow.dismiss();
        } else if (this.inputPopupWindow == null) {
            this.inputPopupWindow = new InputPopupWindow(getActivity());
            this.inputPopupWindow.setOnSendListener(text -> BaseAudioRoomFragment.sendChatMessage(text));
        }
        this.inputPopupWindow.show(getActivity().getWindow().getDecorView(), str);
    }

    /**
     * Static, so the popup's send listener holds no reference to the fragment. Each send is
     * tracked as a LIVE-MESSAGE event before the text goes to the chat manager.
     */
    private static void sendChatMessage(String str) {
        EventTracker.getInstance().trackEvent("LIVE-MESSAGE");
        RoomManager.getInstance().getChatManager().sendText(str);
    }

    /**
     * Redraws the hot value and owner header. It does nothing when the user is not in a room or
     * the fragment is no longer valid, so it can run from onResume or events at any time.
     */
    protected void refreshRoomInfo() {
        if (!RoomManager.getInstance().isInRoom()) {
            return;
        }
        if (!isFragmentInvalid()) {
            setHotValue(RoomManager.getInstance().getRoomInfo().getHotValue());
            CreatorVO creator = RoomManager.getInstance().getRoomInfo().getCreator();
            if (creator != null) {
                ImageLoader.loadImage(creator.getAvatar(), this.roomOwnerAvatar);
                // The owner's nickname is shortened by CallKitUtils.textRestrict with a limit of
                // 5.
                this.roomOwnerName.setText(CallKitUtils.textRestrict(creator.getNickname(), 5));
                boolean equals = TextUtils.equals(creator.getId(), UserManager.getInstance().getUserInfo().getId());
                SuperButton superButton = this.roomOwnerFollow;
                int i = 0;
                // 8 is View.GONE. The follow button hides when the owner is the current user or is
                // already followed.
                if (equals || creator.isFollow()) {
                    i = 8;
                }
                superButton.setVisibility(i);
                // The family block is made INVISIBLE, not GONE, when the owner has no family, so
                // its space in the layout is kept.
                if (!TextUtils.isEmpty(creator.getFamilyId())) {
                    this.roomOwnerFamilyInfo.setVisibility(View.VISIBLE);
                    ImageLoader.loadImage(creator.getFamilyCover(), this.familyAvatar);
                    this.familyName.setText(creator.getFamilyName());
                    return;
                }
                this.roomOwnerFamilyInfo.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * A null hot value hides the label; otherwise the number is shown as is, so 1200 displays
     * "1200".
     */
    private void setHotValue(Integer num) {
        if (num == null) {
            this.roomHot.setVisibility(View.GONE);
            return;
        }
        this.roomHot.setVisibility(View.VISIBLE);
        TextView textView = this.roomHot;
        StringBuilder sb = new StringBuilder();
        sb.append("");
        sb.append(num);
        textView.setText(sb.toString());
    }

    /**
     * Brings every mic-dependent control into line with RoomManager: the mic toggle, the up/down
     * label, the host's apply list and the chat input's mute state. Many room callbacks call it.
     */
    protected void updateMicView() {
        if (RoomManager.getInstance().isOnMic()) {
            this.roomMicUp.setText(R.string.mic_down);
            this.roomMic.setVisibility(View.VISIBLE);
            MicVO currentMic = RoomManager.getInstance().getCurrentMic();
            // The view's tag stores the last mic state drawn. The icon and the forbidden flag
            // change only when the state differs, and a null tag (nothing drawn yet) always counts
            // as a change.
            Object tag = this.roomMic.getTag();
            if (tag == null || ((Integer) tag).intValue() != currentMic.getState()) {
                this.roomMic.setTag(Integer.valueOf(currentMic.getState()));
                switch (MicState.valueOf(currentMic.getState())) {
                    case HOLD:
                        this.roomMic.setImageResource(R.drawable.ic_mic_aduioroom);
                        // HOLD clears the local forbidden flag for the seated user; FORBID and
                        // CLOSE both set it, each with its own icon.
                        RoomManager.getInstance().getMicManager().setForbidden(currentMic.getUser().getId(), false);
                        break;
                    case FORBID:
                        this.roomMic.setImageResource(R.drawable.ic_mic_aduioroom_forbid);
                        RoomManager.getInstance().getMicManager().setForbidden(currentMic.getUser().getId(), true);
                        break;
                    case CLOSE:
                        this.roomMic.setImageResource(R.drawable.ic_mic_aduioroom_mute);
                        RoomManager.getInstance().getMicManager().setForbidden(currentMic.getUser().getId(), true);
                        break;
                    default:
                        break;
                }
            }
        } else {
            this.roomMic.setVisibility(View.GONE);
            // Off the mic, the label reads up_mic when no application is pending or the mic is
            // free, and wait_up_mic while an application awaits approval.
            if (!RoomManager.getInstance().getRoomInfo().isHasApply() || RoomManager.getInstance().getRoomInfo().isFreeMic()) {
                this.roomMicUp.setText(R.string.up_mic);
            } else {
                this.roomMicUp.setText(R.string.wait_up_mic);
            }
        }
        // The apply list entry is only for the host, and only in rooms where the mic is not free.
        boolean showApplyList = !RoomManager.getInstance().getRoomInfo().isFreeMic() && RoomManager.getInstance().isHost();
        this.roomApplyListLayout.setVisibility(showApplyList ? View.VISIBLE : View.GONE);
        // When the room is muted, the chat input is disabled and shows the member_mute text.
        boolean isMute = RoomManager.getInstance().getRoomInfo().isMute();
        this.roomInputTv.setEnabled(!isMute);
        this.roomInputTv.setText(isMute ? R.string.member_mute : R.string.chat_something);
    }

    /**
     * Handles the mic toggle for a seated user; when the user is not on the mic, the tap does
     * nothing.
     */
    private void onMicClick() {
        if (RoomManager.getInstance().isOnMic()) {
            final MicVO currentMic = RoomManager.getInstance().getCurrentMic();
            MicCmd micCmd = null;
            // HOLD sends FORBID and CLOSE sends UN_FORBID. FORBID only shows a toast and returns,
            // so a forbidden mic cannot be reopened from here. Any other state leaves micCmd null.
            switch (MicState.valueOf(currentMic.getState())) {
                case HOLD:
                    micCmd = MicCmd.FORBID;
                    break;
                case FORBID:
                    UiHelper.getToastHelper().showToast(getContext(), R.string.mic_have_forbid);
                    return;
                case CLOSE:
                    micCmd = MicCmd.UN_FORBID;
                    break;
                default:
                    break;
            }
            // The loading dialog is made here but shown only when the request reports onStart, and
            // either outcome dismisses it.
            final Dialog loadingDialog = UiHelper.getLoadingHelper().showLoading(getContext(), getContext().getString(R.string.waitting));
            RoomManager instance = RoomManager.getInstance();
            Integer micPos = Integer.valueOf(currentMic.getMicPos());
            String userId = currentMic.getUserId();
            RoomCallback<Object> callback = new RoomCallback<Object>() {
                @Override
                public void onStart() {
                    loadingDialog.show();
                }

                @Override
                public void onSuccess(Object obj) {
                    loadingDialog.dismiss();
                    UiHelper.getToastHelper().showToast(BaseAudioRoomFragment.this.getContext(), R.string.operate_success);
                }

                @Override
                public void onError(String str) {
                    loadingDialog.dismiss();
                    UiHelper.getToastHelper().showToast(BaseAudioRoomFragment.this.getContext(), str);
                }
            };
            // Applies the command to the user's own seat, using the current mic position and user
            // id.
            instance.controlMic(null, micPos, userId, micCmd, callback);
        }
    }

    /**
     * Takes the user on or off the mic. A seated user gets a confirm dialog to step down; anyone
     * else requests the seat, passing num through to requestMic (upMic itself is called with
     * null).
     */
    protected void upMic(Integer num) {
        if (RoomManager.getInstance().isOnMic()) {
            UiHelper.getDialogHelper().showLeaveConfirmDialog(getActivity(), "", getString(R.string.leavemicok), getString(R.string.continue_to_make_friends), getString(R.string.leavemicdunkai), R.color.color_00CEBF, R.color.color_00CEBF, null, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BaseAudioRoomFragment.this.onDownMicConfirm(view);
                }
            });
            return;
        }
        RoomManager.getInstance().requestMic(this, num, true, new RoomCallback<Object>() {
            @Override
            public void onStart() {
                BaseAudioRoomFragment.this.showLoading(R.string.waitting);
            }

            @Override
            public void onSuccess(Object obj) {
                BaseAudioRoomFragment.this.dismissLoading();
                // For a non-host in a room where the mic is not free, success means an application
                // was filed, so hasApply is set and the label switches to the waiting text.
                if (!RoomManager.getInstance().isHost() && !RoomManager.getInstance().getRoomInfo().isFreeMic()) {
                    RoomManager.getInstance().getRoomInfo().setHasApply(true);
                    UiHelper.getToastHelper().showToast(BaseAudioRoomFragment.this.getActivity(), R.string.mic_apply_success);
                }
                BaseAudioRoomFragment.this.updateMicView();
            }

            @Override
            public void onError(String str) {
                BaseAudioRoomFragment.this.dismissLoading();
                UiHelper.getToastHelper().showToast(BaseAudioRoomFragment.this.getActivity(), str);
            }
        });
    }

    /**
     * After a confirmed step-down succeeds, the mic controls are redrawn; nothing happens on
     * failure.
     */
    private void onDownMicConfirm(View view) {
        RoomManager.getInstance().downMic(new RequestCallback<Object>() {
            @Override
            public void onSuccess(Object obj) {
                BaseAudioRoomFragment.this.updateMicView();
            }
        });
    }

    @Override
    public void onPartyRoomList(PartyRoomListResponse partyRoomListResponse, boolean refresh) {
        // A response that arrives before setupRoom has built the adapter is dropped.
        if (this.dateListAdapter != null) {
            // A refresh replaces the list or shows the empty view; otherwise it is a
            // load more, which appends or toasts when nothing came back.
            if (refresh) {
                this.roomDateListRefresh.finishRefresh();
                // A null or empty refresh shows the empty layout and leaves the old rows in the
                // adapter.
                if (partyRoomListResponse.getList() == null || partyRoomListResponse.getList().size() == 0) {
                    this.dateListAdapter.setEmptyView(R.layout.view_datelist_empty);
                } else {
                    this.dateListAdapter.replaceData(partyRoomListResponse.getList());
                }
            } else {
                this.roomDateListRefresh.finishLoadMore();
                if (partyRoomListResponse.getList() == null || partyRoomListResponse.getList().size() == 0) {
                    UiHelper.getToastHelper().showToast(getActivity(), R.string.no_more_data);
                } else {
                    this.dateListAdapter.addData(partyRoomListResponse.getList());
                }
            }
        }
    }

    @Override
    public void onMemberCountInfo(RoomMemberCountInfoMessage roomMemberCountInfoMessage) {
        updateMemberCount(roomMemberCountInfoMessage.getMemberCountInfo());
        if (roomMemberCountInfoMessage.getTargetUserId().equals(UserManager.getInstance().getUserInfo().getId()) && roomMemberCountInfoMessage.getCmd() != null && (roomMemberCountInfoMessage.getCmd() == RoomCmd.REJECT_MIC || roomMemberCountInfoMessage.getCmd() == RoomCmd.APPLY_CANCEL)) {
            RoomManager.getInstance().getRoomInfo().setHasApply(false);
            updateMicView();
        }
    }

    @Override
    public void onMicListChanged() {
        updateMicView();
    }

    /**
     * Null counts are ignored. The apply-count badge is updated only for the host and hides at 0,
     * so 3 applicants show "3".
     */
    protected void updateMemberCount(MemberCountInfo memberCountInfo) {
        if (memberCountInfo != null) {
            this.roomPeople.setText("" + memberCountInfo.getTotalPersonCount());
            if (RoomManager.getInstance().isHost()) {
                int totalApplyCount = memberCountInfo.getTotalApplyCount();
                this.roomApplyListCount.setVisibility(totalApplyCount > 0 ? View.VISIBLE : View.GONE);
                BTextView bTextView = this.roomApplyListCount;
                StringBuilder sb = new StringBuilder();
                sb.append("");
                sb.append(totalApplyCount);
                bTextView.setText(sb.toString());
            }
        }
    }

    @Override
    public void onMessageError(Message message, String str) {
        UiHelper.getToastHelper().showToast(getActivity(), str);
    }

    @Override
    public void onMessageEvent(Message message) {
        // Events are ignored once the fragment is invalid. Each message is appended to the chat
        // list and then, by type, may also drive the gift view, the full-screen animation or the
        // entry banner.
        if (!isFragmentInvalid()) {
            RoomChatListAdapter roomChatListAdapter = this.chatListAdapter;
            if (roomChatListAdapter != null) {
                roomChatListAdapter.addData(message);
                // The scroll runs 16 ms later, which gives the list a moment to lay out the new
                // row first.
                this.roomMsgList.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        BaseAudioRoomFragment.this.scrollChatToBottomDelayed();
                    }
                }, 16L);
            }
            // A gift message goes both to the on-screen gift view and to the AnimationManager.
            if (message.getContent() instanceof RoomGiftMessage) {
                RoomGiftMessage roomGiftMessage = (RoomGiftMessage) message.getContent();
                GiftView giftView = this.roomGiftview;
                if (giftView != null) {
                    giftView.showGift(roomGiftMessage);
                }
                AnimationManager.getInstance().play(roomGiftMessage);
            } else if (message.getContent() instanceof RoomJoinMessage) {
                // A join message drives the entry banner.
                this.roomEnterroomView.show(message);
            }
        }
    }

    private void scrollChatToBottomDelayed() {
        if (this.roomApplyList != null) {
            this.roomMsgList.smoothScrollToPosition(this.chatListAdapter.getItemCount());
        }
    }

    @Override
    public void onRoomInfoChanged(RoomInfoChangedMessage roomInfoChangedMessage) {
        // The rank list is replaced only when the message carries one; the hot value is always
        // applied, so a null value hides the label.
        if (roomInfoChangedMessage.getRankList() != null) {
            this.topRankingAdapter.setList(roomInfoChangedMessage.getRankList());
        }
        updateMicView();
        setHotValue(roomInfoChangedMessage.getHotValue());
    }

    @Override
    public void onMicPositionControl(RoomMicPositionControlMessage roomMicPositionControlMessage) {
        updateMicView();
    }

    /**
     * Replays envelopes saved in the room info. Only VOICE_PARTY envelopes are restored, and the
     * saved response is cleared afterwards so a later setupRoom does not restore them twice.
     */
    private void restoreRedEnvelopes() {
        // Registers as ChatRoomManager's listener first, so restored envelopes can call back into
        // showRedEnvelope.
        ChatRoomManager.getInstance().setListener(this);
        GetRedEnvelopeListResponse getRedEnvelopeListResponse = RoomManager.getInstance().getRoomInfo().getGetRedEnvelopeListResponse();
        if (getRedEnvelopeListResponse != null && getRedEnvelopeListResponse.getRedEnvelopeResponses() != null && !getRedEnvelopeListResponse.getRedEnvelopeResponses().isEmpty()) {
            for (GetRedEnvelopeResponse getRedEnvelopeResponse : getRedEnvelopeListResponse.getRedEnvelopeResponses()) {
                if (getRedEnvelopeResponse.getRedEnvelopeType() == RedEnvelopeType.VOICE_PARTY) {
                    ChatRoomManager.getInstance().restoreRedEnvelope(getRedEnvelopeResponse);
                }
            }
            RoomManager.getInstance().getRoomInfo().setGetRedEnvelopeListResponse(null);
        }
    }

    @Override
    public void onRedEnvelopeMsg(RedEnvelopeMsg redEnvelopeMsg) {
        // Envelopes of any type other than VOICE_PARTY are ignored here.
        if (!isFragmentInvalid() && redEnvelopeMsg.getRedEnvelopeType() == RedEnvelopeType.VOICE_PARTY) {
            ChatRoomManager.getInstance().handleRedEnvelope(redEnvelopeMsg, false);
        }
    }

    @Override
    public void showRedEnvelope(final RedEnvelopeMsg redEnvelopeMsg, final boolean z) {
        // A null message hides the envelope entry; otherwise the entry shows and the dialog timing
        // is chosen.
        if (!isFragmentInvalid()) {
            if (redEnvelopeMsg == null) {
                this.llRedPackage.setVisibility(View.GONE);
                return;
            }
            this.llRedPackage.setVisibility(View.VISIBLE);
            // Immediate envelopes skip the countdown and open the grab dialog straight away.
            if (redEnvelopeMsg.getRedEnvelopeTime() == RedEnvelopeTime.IMMEDIATELY) {
                this.tvCountDown.setVisibility(View.GONE);
                this.redPackageDialog = UiHelper.getDialogHelper().showGrabRedPackageDialog(getChildFragmentManager(), redEnvelopeMsg);
                return;
            }
            // Remaining wait is the envelope's seconds minus whole seconds since it was received.
            // For example, 60 seconds received 25,000 ms ago leaves 35; received 70,000 ms ago
            // gives -10, which opens the dialog at once below.
            long seconds = redEnvelopeMsg.getSeconds() - ((System.currentTimeMillis() - redEnvelopeMsg.getReceivingTime()) / 1000L);
            if (seconds <= 0) {
                this.tvCountDown.setVisibility(View.GONE);
                this.redPackageDialog = UiHelper.getDialogHelper().showGrabRedPackageDialog(getChildFragmentManager(), redEnvelopeMsg);
                return;
            }
            // Each tick shows the remaining time formatted by CountFormatter.
            CountdownManager.getInstance().startCountdown(seconds, new CountdownManager.Listener() {
                @Override
                public void onTick(long seconds) {
                    BaseAudioRoomFragment.this.tvCountDown.setVisibility(View.VISIBLE);
                    BaseAudioRoomFragment.this.tvCountDown.setText(CountFormatter.formatCountdown(seconds));
                }

                @Override
                public void onFinish() {
                    BaseAudioRoomFragment.this.tvCountDown.setVisibility(View.GONE);
                    // When z is false, the grab dialog opens when the countdown ends; when z is
                    // true it already opened below, so it is not shown twice.
                    if (!z) {
                        BaseAudioRoomFragment baseAudioRoomFragment = BaseAudioRoomFragment.this;
                        baseAudioRoomFragment.redPackageDialog = UiHelper.getDialogHelper().showGrabRedPackageDialog(baseAudioRoomFragment.getChildFragmentManager(), redEnvelopeMsg);
                    }
                }
            });
            // With z true, the dialog opens now while the countdown runs underneath.
            if (z) {
                this.redPackageDialog = UiHelper.getDialogHelper().showGrabRedPackageDialog(getChildFragmentManager(), redEnvelopeMsg);
            }
        }
    }

    @Override
    public void onKickedByOwner() {
        // Being removed from the mic also drops any pending application, so the label returns to
        // the plain up-mic text.
        RoomManager.getInstance().getRoomInfo().setHasApply(false);
        updateMicView();
        UiHelper.getToastHelper().showToast(getActivity(), R.string.hint_kick_by_owner);
    }

    @Override
    public void onBannedByOwner() {
        // A ban stops the countdown, clears envelope state and closes the screen; unlike
        // leaveRoom, it does not call RoomManager.leaveRoom.
        CountdownManager.getInstance().cancel();
        ChatRoomManager.getInstance().clear();
        UiHelper.getToastHelper().showToast(getActivity(), R.string.hint_ban_by_owner);
        finish();
    }

    @Override
    public void onGameWindowChanged(RoomGameWindowChangeMsg roomGameWindowChangeMsg) {
    }

    @Override
    public void onGameAnimationMsg(RoomGameAnimationMsg roomGameAnimationMsg) {
        // Only CUSTOM animations that carry a URL are played; any other game animation message is
        // ignored.
        if (roomGameAnimationMsg.getAnimationType() == AnimationType.CUSTOM && !TextUtils.isEmpty(roomGameAnimationMsg.getAnimateUrl())) {
            AnimationManager.getInstance().play(roomGameAnimationMsg.getAnimateUrl());
        }
    }

    @Override
    public void onAngelEffectMsg(AngelEffectMsg angelEffectMsg) {
        // Only ANGEL_EFFECT messages with a URL are played.
        if (angelEffectMsg.getAnimationType() == AnimationType.ANGEL_EFFECT && !TextUtils.isEmpty(angelEffectMsg.getAnimateUrl())) {
            AnimationManager.getInstance().play(angelEffectMsg);
        }
    }

    @Override
    public void showRoomInfo(RoomInfoResponse roomInfoResponse) {
        // Only a LiveRoomActivity host gets the new room info. Before handing it over, this
        // fragment tears down its envelope countdown, dialog and entry so nothing carries into the
        // next room.
        if (getActivity() instanceof LiveRoomActivity) {
            CountdownManager.getInstance().cancel();
            ChatRoomManager.getInstance().clear();
            GrabRedPackageDialog grabRedPackageDialog = this.redPackageDialog;
            if (grabRedPackageDialog != null) {
                grabRedPackageDialog.dismissAllowingStateLoss();
                this.redPackageDialog = null;
            }
            LinearLayout linearLayout = this.llRedPackage;
            if (linearLayout != null) {
                linearLayout.setVisibility(View.GONE);
            }
            ((LiveRoomActivity) getActivity()).showRoomInfo(roomInfoResponse);
        }
    }

    @Override
    public void onKtvChangeSong(RoomKtvChangeSongMessage roomKtvChangeSongMessage) {
    }

    @Override
    public void refreshChatList() {
        RoomChatListAdapter roomChatListAdapter = this.chatListAdapter;
        if (roomChatListAdapter != null) {
            // Replaces the chat list with RoomManager's cached messages, but only once setupRoom
            // has created the adapter.
            roomChatListAdapter.setList(RoomManager.getInstance().getCachedMessages());
        }
    }

    @Override
    public void onLuckRedPacketMessage(RoomLuckRedPacketMessage roomLuckRedPacketMessage) {
    }

    @Override
    public void onRoomClosed() {
        // A closed room gets the same envelope cleanup as a ban, and any open floating browser is
        // closed before this screen finishes.
        CountdownManager.getInstance().cancel();
        ChatRoomManager.getInstance().clear();
        AppManager.getInstance().finishActivity(CommFloatBrowserActivity.class);
        finish();
    }

    @Override
    public void onBeAngelMessage(RoomBeAngelMessage roomBeAngelMessage) {
    }

    @Override
    public void release(boolean finalRelease) {
        super.release(finalRelease);
        RoomManager.getInstance().setRoomCallback(null);
        ChatRoomManager.getInstance().setListener(null);
        CountdownManager.getInstance().cancel();
        GrabRedPackageDialog grabRedPackageDialog = this.redPackageDialog;
        if (grabRedPackageDialog != null) {
            grabRedPackageDialog.dismissAllowingStateLoss();
            this.redPackageDialog = null;
        }
        DialogFragment dialogFragment = this.peopleDialog;
        if (dialogFragment != null) {
            dialogFragment.dismissAllowingStateLoss();
            this.peopleDialog = null;
        }
        InputPopupWindow popupWindow = this.inputPopupWindow;
        if (popupWindow != null && popupWindow.isShowing()) {
            this.inputPopupWindow.dismiss();
        }
    }

    @Override
    public void onLoadingStart() {
        // Presenter requests share one loading indicator. onRequestError, onCallFriendsSuccess and
        // onFollowSuccess each dismiss it.
        showLoading(R.string.waitting);
    }

    @Override
    public void onRequestError(String str) {
        dismissLoading();
        UiHelper.getToastHelper().showToast(getActivity(), str);
    }

    @Override
    public void onCallFriendsSuccess() {
        dismissLoading();
    }

    @Override
    public void onFollowSuccess() {
        dismissLoading();
        // A successful follow hides the button right away, without waiting for the next
        // refreshRoomInfo.
        this.roomOwnerFollow.setVisibility(View.GONE);
        UiHelper.getToastHelper().showToast(getActivity(), "关注成功");
    }

    /**
     * Called near the end of setupRoom, after the shared adapters, mic controls and envelopes are
     * in place; it may run more than once on the same instance.
     */
    protected abstract void initRoomViews();
}
