/*
 * Runs the screen for a nine-seat audio room: it binds the room layout, fills the seat grid, chat
 * list, ad banner, rankings and member panels from the room info held by the RoomManager
 * singleton, and reacts to taps. Data arrives three ways: initRoomViews reads RoomManager on every
 * entry, RoomPresenter loads the single team, room info and member count and answers through the
 * RoomContract3.View callbacks, and live room traffic comes in as onMessageEvent,
 * onMemberCountChanged, onMicPositionControl and the audio-volume callback. Most behaviour
 * branches on whether the current mode is a ChatRoomMode. The hasApply and hasJoinTeam flags in
 * the room info are written here and read back to redraw the mic-apply and join-team buttons.
 */
package com.meldatra.tmyl.view.fragment.dating;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.comm.lib.bus.EventBus;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.utils.ClickUtil;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.emums.GiftVersion;
import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.bean.emums.RoomCmd;
import com.meldatra.tmyl.bean.emums.RoomMode;
import com.meldatra.tmyl.bean.emums.SendType;
import com.meldatra.tmyl.bean.other.MemberCountInfo;
import com.meldatra.tmyl.bean.other.MicVO;
import com.meldatra.tmyl.bean.other.RmUserInfo;
import com.meldatra.tmyl.bean.response.RoomInfoResponse;
import com.meldatra.tmyl.bean.response.RoomSwitchConfig;
import com.meldatra.tmyl.bean.response.SingleTeamResponse;
import com.meldatra.tmyl.bean.rxbus.AtPersonEvent;
import com.meldatra.tmyl.bean.rxbus.SingleTeamRefreshEvent;
import com.meldatra.tmyl.bean.rxbus.UnreadMsgEvent;
import com.meldatra.tmyl.callback.RequestCallback;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.chatroom.gift.GiftView;
import com.meldatra.tmyl.chatroom.mic.ChatRoomMode;
import com.meldatra.tmyl.chatroom.callback.RoomCallback;
import com.meldatra.tmyl.comm.AnimationManager;
import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.comm.Logger;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.contract.RoomContract3;
import com.meldatra.tmyl.model.AuthNavigator;
import com.meldatra.tmyl.stats.EventTracker;
import com.meldatra.tmyl.presenter.RoomPresenter;
import com.meldatra.tmyl.message.content.AngelEffectMsg;
import com.meldatra.tmyl.message.content.RedEnvelopeMsg;
import com.meldatra.tmyl.message.content.RoomBeAngelMessage;
import com.meldatra.tmyl.message.content.RoomBecomeGuardMessage;
import com.meldatra.tmyl.message.content.RoomGameAnimationMsg;
import com.meldatra.tmyl.message.content.RoomGameWindowChangeMsg;
import com.meldatra.tmyl.message.content.RoomGiftMessage;
import com.meldatra.tmyl.message.content.RoomInfoChangedMessage;
import com.meldatra.tmyl.message.content.RoomJoinMessage;
import com.meldatra.tmyl.message.content.RoomKtvChangeSongMessage;
import com.meldatra.tmyl.message.content.RoomLuckRedPacketMessage;
import com.meldatra.tmyl.message.content.RoomMemberCountInfoMessage;
import com.meldatra.tmyl.message.content.RoomMicPositionControlMessage;
import com.meldatra.tmyl.view.activity.dating.LiveEndActivity;
import com.meldatra.tmyl.view.activity.message.FloatMessageActivity;
import com.meldatra.tmyl.view.adapter.MicSeatListAdapter;
import com.meldatra.tmyl.view.adapter.OnlineCountAdapter;
import com.meldatra.tmyl.view.adapter.AdsPictureBannerHolder;
import com.meldatra.tmyl.view.adapter.room.RoomChatListAdapter;
import com.comm.lib.view.base.BaseMvpFragment;
import com.meldatra.tmyl.view.widget.chat.InputPopupWindow;
import com.meldatra.tmyl.view.widget.dating.ApplyView;
import com.meldatra.tmyl.view.widget.dating.EnterRoomView;
import com.meldatra.tmyl.view.widget.dating.GuardAngelView;
import com.meldatra.tmyl.view.widget.dating.P9AudioLayout;
import com.meldatra.tmyl.view.widget.dialog.ExitRoomDialog;
import com.meldatra.tmyl.view.widget.BTextView;
import com.meldatra.tmyl.hybrid.HybridRouter;

import io.agora.rtc.IRtcEngineEventHandler;
import io.reactivex.disposables.Disposable;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment that is both the MVP view for the room presenter and an OnItemClickListener whose
 * onItemClick opens a user card for an online-list entry; it can be reused when a new bundle
 * arrives, so all setup lives in initRoomViews.
 */
public class AudioP9RoomFragment extends BaseMvpFragment implements
        OnItemClickListener, RoomContract3.View {
    /**
     * The three avatar slots of the single-team preview; onSingleTeamLoaded fills them from at
     * most the first three members and hides the slots left empty.
     */
    @BindView(R.id.item_singleteam_iv1)
    ImageView item_singleteam_iv1;
    @BindView(R.id.item_singleteam_iv2)
    ImageView item_singleteam_iv2;
    @BindView(R.id.item_singleteam_iv3)
    ImageView item_singleteam_iv3;

    /**
     * Right-hand member panel, shown or hidden by updateMemberCount and onSingleTeamLoaded
     * depending on whether there are members to show.
     */
    @BindView(R.id.room_right)
    LinearLayout roomRight;


    @BindView(R.id.room_content_view)
    RelativeLayout roomContentView;
    @BindView(R.id.room_back)
    ImageView roomBack;
    @BindView(R.id.room_owner_info)
    RelativeLayout roomOwnerInfo;
    @BindView(R.id.room_owner_head)
    ImageView roomOwnerHead;

    @BindView(R.id.room_owner_name)
    TextView roomOwnerName;
    @BindView(R.id.room_owner_jointeam)
    TextView roomOwnerJointeam;

    /**
     * Ad banner, made visible only when the room info carries at least one ad picture.
     */
    @BindView(R.id.room_ad)
    ConvenientBanner roomAd;
    @BindView(R.id.room_ranking_week)
    TextView roomRankingWeek;
    @BindView(R.id.room_ranking_day)
    TextView roomRankingDay;
    @BindView(R.id.room_ranking_gift_box)
    TextView roomRankingGiftBox;
    /**
     * Shows the online head count in chat mode or the single-team total otherwise;
     * onSingleItemClick reuses its click.
     */
    @BindView(R.id.room_single_count)
    TextView roomSingleCount;
    @BindView(R.id.room_gift)
    ImageView roomGift;
    @BindView(R.id.room_bottom_view)
    LinearLayout roomBottomView;
    @BindView(R.id.room_input_tv)
    TextView roomInputTv;
    @BindView(R.id.room_msg)
    ImageView roomMsg;
    /**
     * Unread badge; onUnreadMsgEvent hides it at zero and caps the shown number at 99.
     */
    @BindView(R.id.room_msg_unred)
    BTextView roomMsgUnred;
    @BindView(R.id.room_msg_layout)
    FrameLayout roomMsgLayout;
    @BindView(R.id.room_redpkg)
    ImageView roomRedpkg;
    @BindView(R.id.room_mic_up)
    TextView roomMicUp;
    @BindView(R.id.room_pick_song)
    ImageView roomPickSong;
    /**
     * Mic apply button whose background and label come from updateMicApplyView and whose apply
     * count comes from updateMemberCount.
     */
    @BindView(R.id.room_mic_apply)
    ApplyView roomMicApply;
    @BindView(R.id.room_msg_list)
    RecyclerView roomMsgList;
    @BindView(R.id.room_single_list)
    RecyclerView roomSingleList;
    @BindView(R.id.room_single_item)
    RelativeLayout roomSingleItem;
    /**
     * Gift strip; updateRoomInfo sets three slots before init, and onMessageEvent pushes each gift
     * message into it.
     */
    @BindView(R.id.room_gift_view)
    GiftView roomGiftview;
    @BindView(R.id.room_enterroom_view)
    EnterRoomView roomEnterroomView;
    @BindView(R.id.room_guard_view)
    GuardAngelView roomGuardview;

    /**
     * Seat grid in which the first seat spans a full row; see the span lookup in initRoomViews.
     */
    @BindView(R.id.room_mic_list)
    RecyclerView roomMicList;

    /**
     * Created on the first initRoomViews and kept across onNewBundle; its data is the seat list
     * used for speaking highlights and for the first seat's user id.
     */
    private MicSeatListAdapter micSeatAdapter;
    /**
     * Replaced on every initRoomViews with a new adapter over a copy of the message manager's
     * list, so later messages reach it only through onMessageEvent.
     */
    private RoomChatListAdapter chatListAdapter;
    /**
     * Created on the first showInputPopup and reused afterwards.
     */
    private InputPopupWindow inputPopupWindow;
    /**
     * Created by updateMemberCount the first time a chat-mode CHAT_9P room reports online users;
     * while null, onSingleTeamLoaded treats the online list as empty.
     */
    private OnlineCountAdapter onlineCountAdapter;


    /**
     * Returns a new RoomPresenter on each call; the code below casts the inherited presenter field
     * to RoomPresenter, so the two must stay in step.
     */
    @Override
    public BasePresenter getPresenter() {
        return createPresenter();
    }

    public RoomPresenter createPresenter() {
        return new RoomPresenter();
    }


    /**
     * Without arguments the room cannot be shown: the fragment logs, shows a toast and finishes,
     * and the return keeps initRoomViews from running on a closing screen.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle argumentsBundle = getArguments();
        if (argumentsBundle == null) {
            Logger.e("onViewCreated---room info error,extras null");
            UiHelper.getToaster().showMessage(getActivity(), "room info error,extras null");
            finish();
            return;
        }

        initRoomViews();
    }

    /**
     * Called when the fragment is reused for a new entry; a null bundle is only logged and the
     * current room stays on screen unchanged.
     */
    @Override
    public void onNewBundle(Bundle extras) {
        super.onNewBundle(extras);
        if (extras == null) {
            Logger.e("onNewBundle---room info error,extras null");
            return;
        }

        // clear chat msg list if enter another room
        if (!TextUtils.equals(RoomManager.getInstance().getRoomInfo().getId(),
                RoomManager.getInstance().getRoomSession().getLastRoomId())) {
            if (chatListAdapter != null) {
                chatListAdapter.setNewData(new ArrayList<>());
            }
            // Seat views keep their own display state, so every bound P9AudioLayout is reset when
            // the room changes; seats whose view is not available are skipped.
            if (micSeatAdapter != null) {
                for (int i = 0; i < micSeatAdapter.getData().size(); i++) {
                    P9AudioLayout micLayout = (P9AudioLayout) micSeatAdapter.getViewByPosition(i, R.id.item_micseat_layout);
                    if (micLayout != null) {
                        micLayout.reset();
                    }
                }
            }
        }

        // Rebuilds the whole room UI for the current room, the same way onViewCreated does.
        initRoomViews();
    }

    /**
     * Each subscription is registered against this fragment and forwards its event to one of the
     * handlers below.
     */
    @Override
    protected void registerEvents() {
        EventBus.subscribe(this, AtPersonEvent.class, atPersonEvent -> this.onAtPersonEvent(atPersonEvent));
        EventBus.subscribe(this, SingleTeamRefreshEvent.class, singleTeamRefreshEvent -> this.onSingleTeamRefreshEvent(singleTeamRefreshEvent));
        EventBus.subscribe(this, UnreadMsgEvent.class, unreadMsgEvent -> this.onUnreadMsgEvent(unreadMsgEvent));
    }

    /**
     * @ 某人
     */
    private void onAtPersonEvent(AtPersonEvent atPersonEvent) throws Exception {
        showInputPopup(atPersonEvent.getAtName());
    }

    /**
     * 单身团刷新事件
     */
    private void onSingleTeamRefreshEvent(SingleTeamRefreshEvent singleTeamRefreshEvent) throws Exception {
        // Only redraws the label from the flags already in the room info; nothing is reloaded.
        updateJoinTeamButton();
    }

    /**
     * 未读消息变化事件
     */
    private void onUnreadMsgEvent(UnreadMsgEvent unreadMsgEvent) throws Exception {
        // The badge is hidden at zero; for example a count of 150 is shown as 99 and a count of 5
        // as 5.
        roomMsgUnred.setVisibility(unreadMsgEvent.getMessageCount() > 0 ? View.VISIBLE : View.GONE);
        roomMsgUnred.setText(unreadMsgEvent.getMessageCount() > 99 ? "99" :
                "" + unreadMsgEvent.getMessageCount());
    }

    /**
     * Besides returning the layout, it initialises the immersive status bar through ImmersionBar,
     * so that happens whenever the base class asks for the layout.
     */
    @Override
    public int getLayoutId() {
        ImmersionBar.with(this).init();
        return R.layout.activity_audiop9room;
    }


    /**
     * One dispatcher for all bound click targets; most branches read RoomManager's current room
     * info, so they expect a room to have been initialised by initRoomViews.
     */
    @SingleClick
    @OnClick({R.id.room_back, R.id.room_owner_info,
            R.id.room_owner_jointeam, R.id.room_ranking_gift_box,
            R.id.room_gift, R.id.room_input_tv,

            R.id.room_ranking_week,
            R.id.room_ranking_day, R.id.room_amount_recharge,
            R.id.room_single_item,
            R.id.room_single_count,
            R.id.room_mic_apply, R.id.room_msg, R.id.room_notice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.room_back:
                // If onBackPressedExit does not consume the press, the fragment is finished
                // directly.
                if (!onBackPressedExit()) {
                    finish();
                }
                break;
            case R.id.room_amount_recharge:
                UiHelper.getNavigator().openRecharge(getActivity(),
                        PayEntry.PRIVATE_ROOM_RECHARGE);
                break;
            case R.id.room_owner_info:
                UiHelper.getNavigator().userCardDialog()
                        .setRoomId(RoomManager
                                .getInstance().getRoomInfo()
                                .getId())
                        .setUserId(RoomManager
                                .getInstance().getRoomInfo()
                                .getOwner().getId()).show(getChildFragmentManager());
                break;
            case R.id.room_gift:
                EventTracker.getInstance().track("LIVE_7_GIFT");
                // A gift needs a receiver chosen by RoomManager; with none, only a hint toast is
                // shown.
                String receiverId = RoomManager.getInstance().getGiftReceiverId();
                if (!TextUtils.isEmpty(receiverId)) {
                    UiHelper.getNavigator().giftDialog().setSendType(SendType.SEND_LIVE).setGiftVersion(GiftVersion.V1).setInRoom
                            (true).setReceiverId
                            (receiverId).show(getActivity());
                } else {
                    UiHelper.getToaster().showMessageRes(getActivity(),
                            R.string.hint_sendgift_null_receiver);
                }
                break;
            case R.id.room_input_tv:
                showInputPopup(null);
                break;
            case R.id.room_mic_apply:
                // Chat mode opens the apply dialog; other modes apply straight away, and only when
                // the user is not already on a seat.
                if (RoomManager.getInstance().getCurrentMode() instanceof ChatRoomMode) {
                    UiHelper.getNavigator().showMicApplyDialog(getChildFragmentManager(), null, false);
                } else {
                    if (!RoomManager.getInstance().isOnMic()) {
                        applyForMic();
                    }
                }
                break;
            case R.id.room_msg:
                FloatMessageActivity.start(getActivity());
                break;
            case R.id.room_owner_jointeam:

                // The button's current label serves as its state: when it reads the single-group
                // text the team dialog opens and reloads the owner's team on its callback,
                // otherwise a join request is sent.
                if (roomOwnerJointeam.getText()
                        .toString()
                        .equals(getString(R
                                .string.single_group))) {
                    UiHelper.getNavigator().showSingleTeamDialog(getChildFragmentManager(),
                            RoomManager.getInstance().getRoomInfo().getId(),
                            RoomManager.getInstance().getRoomInfo().getOwner().getId(), () -> requestOwnerSingleTeam());


                } else {
                    AuthNavigator.getInstance().toggleJoinTeam(RoomManager.getInstance().getRoomInfo().getOwner().getId(),
                            true,
                            new ApiObserver<Object>() {
                                @Override
                                public void onError(ApiException error) {
                                    view.setClickable(true);
                                    UiHelper.getToaster().showMessage(getActivity(), error.getErrorMessage());
                                }

                                @Override
                                public void onSubscribe(Disposable d) {
                                    view.setClickable(false);
                                }

                                @Override
                                public void onNext(Object o) {
                                    view.setClickable(true);
                                    // On success the label flips between the two texts and the
                                    // owner's single team is reloaded so the avatars and count
                                    // follow.
                                    if (roomOwnerJointeam.getText().toString()
                                            .equals(getString(R.string.join_team))) {
                                        roomOwnerJointeam.setText(getString(R.string.single_group));
                                    } else {
                                        roomOwnerJointeam.setText(getString(R.string.join_team));
                                    }
                                    ((RoomPresenter) presenter).loadSingleTeam(RoomManager.getInstance().getRoomInfo().getOwner().getId());
                                }
                            });
                }
                break;
            case R.id.room_ranking_gift_box:
                UiHelper.getNavigator().showWishGiftDialog(getChildFragmentManager(),
                        RoomManager.getInstance().getRoomInfo().getId(),
                        RoomManager.getInstance().getRoomInfo().getOwner().getId());
                break;
            case R.id.room_ranking_week:
                // Ranking dialogs are tied to the user in the first seat, so with that seat empty
                // the tap does nothing; the week label passes 0, the day label 1, and the dialog's
                // result updates both ranking texts.
                if (RoomManager.getInstance().getRoomInfo().getMicList().get(0).getUser() == null) {
                    break;
                }
                UiHelper.getNavigator().showRankingDialog(getChildFragmentManager(),
                        0,
                        RoomManager.getInstance().getRoomInfo().getMicList().get(0).getUser().getId(),
                        (weekRank, dayRankType) -> {
                            updateRankingText(weekRank, dayRankType);
                        });
                break;
            case R.id.room_ranking_day:
                if (RoomManager.getInstance().getRoomInfo().getMicList().get(0).getUser() == null) {
                    break;
                }
                UiHelper.getNavigator().showRankingDialog(getChildFragmentManager(),
                        1,
                        RoomManager.getInstance().getRoomInfo().getMicList().get(0).getUser().getId(),
                        (weekRank, dayRankType) -> {
                            updateRankingText(weekRank, dayRankType);
                        });
                break;
            case R.id.room_single_item:
            // Both the avatar strip and the count open a list: the online-user dialog in chat
            // mode, otherwise the owner's single-team dialog, which reloads the team on its
            // callback only when the owner has an id.
            case R.id.room_single_count:
                if (RoomManager.getInstance().getCurrentMode() instanceof ChatRoomMode) {
                    UiHelper.getNavigator().showOnlineUserDialog(getChildFragmentManager(), RoomManager.getInstance()
                            .getRoomInfo().getId(), Gender.MALE, -1, 0);
                } else {
                    UiHelper.getNavigator().showSingleTeamDialog(getChildFragmentManager(),
                            RoomManager.getInstance().getRoomInfo().getId(),
                            RoomManager.getInstance().getRoomInfo().getOwner().getId(), () -> requestOwnerSingleTeamIfSet());
                }

                break;
            case R.id.room_notice:
                // Chat mode opens the notice page; other modes show the notice text in a simple
                // alert with one button.
                if (RoomManager.getInstance().getCurrentMode() instanceof ChatRoomMode) {
                    UiHelper.getNavigator().openRoomNotice(getActivity());
                } else {
                    UiHelper.getNavigator().showAlertDialog(getActivity(),
                            getString(R.string.notice),
                            RoomManager.getInstance().getRoomInfo().getRoomNotice(),
                            null,
                            getString(R
                                    .string.i_know),
                            null, null);
                }

                break;
        }
    }

    /**
     * Reloads the owner's single team; the result comes back through onSingleTeamLoaded.
     */
    private void requestOwnerSingleTeam() {
        ((RoomPresenter) presenter).loadSingleTeam(RoomManager.getInstance().getRoomInfo().getOwner().getId());
    }

    /**
     * Same as requestOwnerSingleTeam, but skips the request when the owner has no id.
     */
    private void requestOwnerSingleTeamIfSet() {
        if (RoomManager.getInstance().getRoomInfo().getOwner().getId() == null) {
            return;
        }
        ((RoomPresenter) presenter).loadSingleTeam(RoomManager.getInstance().getRoomInfo().getOwner().getId());
    }

    /**
     * Builds every part of the room UI from RoomManager's current room and runs both on first
     * creation and on each new bundle. The seat adapter and grid are made only once, while the
     * chat adapter is replaced each time. The closing presenter calls load the single team of the
     * first seat's user, the room info and the member count; getItem(0) expects the seat list to
     * hold at least one seat, and the results arrive through onSingleTeamLoaded and the other view
     * callbacks.
     */
    private void initRoomViews() {
        // Runs before any of the room info reads that follow.
        RoomManager.getInstance().initRoom();

        if (micSeatAdapter == null) {
            micSeatAdapter = new MicSeatListAdapter(R.layout.item_micseat);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
            roomMicList.setLayoutManager(gridLayoutManager);
            roomMicList.setAdapter(micSeatAdapter);
            // Four columns with position 0 spanning all four: with nine seats, seat 0 sits alone
            // on the first row and seats 1 to 8 fill two rows of four.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (position == 0) {
                        return 4;
                    }
                    return 1;
                }
            });

        }

        // The seat list is set from the room info on every pass; between passes, seat changes
        // come through onMicPositionControl.
        setMicList(RoomManager.getInstance().getRoomInfo().getMicList());

        // Owner header, buttons and ranking texts are drawn first, then the mic-apply button from
        // the on-seat and hasApply state.
        updateRoomInfo();
        updateMicApplyView();

        // With no pictures the banner is hidden; page indicators and auto-turning every 3000 ms
        // are added only for two or more pictures, so a single picture stays still.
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
            roomAd.setOnItemClickListener(position -> this.onAdsPictureClick(position));

            if (RoomManager.getInstance().getRoomInfo().getAdsPictures().size() > 1) {
                roomAd.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                        .setPageIndicator(new int[]{
                                R.drawable.ic_page_indicator,
                                R.drawable.ic_page_indicator_focused})
                        .startTurning(3000);
            }
        } else {
            roomAd.setVisibility(View.GONE);
        }

        // The chat list starts from a copy of the messages the message manager already holds, so
        // entering a room shows what it has kept; new messages are appended in onMessageEvent.
        roomMsgList.setLayoutManager(new LinearLayoutManager(getActivity()));
        List<Message> viewMsgList = new ArrayList<>();
        viewMsgList.addAll(RoomManager.getInstance().getMessageManager().getMessageList());
        chatListAdapter = new RoomChatListAdapter(viewMsgList);
        roomMsgList.setAdapter(chatListAdapter);

        ((RoomPresenter) presenter).loadSingleTeam(micSeatAdapter.getItem(0).getUserId());
        ((RoomPresenter) presenter).loadRoomInfo();
        ((RoomPresenter) presenter).loadMemberCount();

    }

    /**
     * Taps that ClickUtil.isAllowClick rejects are ignored; otherwise the picture at the tapped
     * banner position is opened as an ad page together with the room id.
     */
    private void onAdsPictureClick(int position) {
        if (!ClickUtil.isAllowClick()) {
            return;
        }

        HybridRouter.openAdPage(getActivity(),
                null,
                RoomManager.getInstance().getRoomInfo().getId(),
                RoomManager.getInstance().getRoomInfo().getAdsPictures().get(position),
                true, true);
    }

    /**
     * Opens the user card for the online-list entry at the tapped position; it reads
     * onlineCountAdapter, so it only applies once that adapter exists.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        UiHelper.getNavigator().userCardDialog().setRoomId(RoomManager.getInstance().getRoomInfo().getId()).setUserId(onlineCountAdapter.getData()
                .get(position)
                .getId()).show(getChildFragmentManager());
    }

    /**
     * Refreshes the owner header and bottom buttons: the chat and gift buttons follow the room's
     * switch config, while song pick, mic-up and red packet are hidden on every path. The
     * wish-gift label is the plain text in chat mode and otherwise names the matcher by the
     * owner's gender, and the method ends by syncing the join-team label and the ranking texts.
     */
    protected void updateRoomInfo() {
        ImageLoader.displayImage(RoomManager.getInstance()
                .getRoomInfo().getOwner().getAvatar(), roomOwnerHead);
        roomOwnerName.setText(RoomManager.getInstance().
                getRoomInfo().getOwner().getNickname());
        roomGiftview.setViewCount(3);
        roomGiftview.init();

        RoomSwitchConfig config = RoomManager.getInstance().getRoomInfo().getSwitchConfig();
        roomPickSong.setVisibility(View.GONE);
        roomMicUp.setVisibility(View.GONE);
        roomMsgLayout.setVisibility(config.isHideChatBtn() ? View.GONE : View.VISIBLE);
        roomGift.setVisibility(config.isHideGiftBtn() ? View.GONE : View.VISIBLE);
        roomRedpkg.setVisibility(View.GONE);
        if (RoomManager.getInstance().getCurrentMode()
                instanceof ChatRoomMode) {
            roomRedpkg.setVisibility(View.GONE);
            roomRankingGiftBox.setText(getString(R.string.my_wish_gift));
        } else {
            roomRedpkg.setVisibility(View.GONE);
            if (RoomManager.getInstance().getRoomInfo().getOwner()
                    .getGender() == Gender.MALE) {
                roomRankingGiftBox.setText(getString(R.string.hongniang_wish_gift,
                        getString(R.string.matcher_male)));
            } else {
                roomRankingGiftBox.setText(getString(R.string.hongniang_wish_gift,
                        getString(R.string.matcher_female)));
            }
        }


        updateJoinTeamButton();

        updateRankingText(RoomManager.getInstance().getRoomInfo().getWeekRanking(),
                RoomManager.getInstance().getRoomInfo().getDayRanking());
    }

    /**
     * Four outcomes: on a seat in chat mode the plain apply style, on a seat in other modes the
     * private style with the linking label, off a seat with hasApply set the applied style, and
     * otherwise the free-apply style. Called after every change to seat or apply state.
     */
    protected void updateMicApplyView() {
        if (RoomManager.getInstance().isOnMic()) {
            if (RoomManager.getInstance().getCurrentMode()
                    instanceof ChatRoomMode) {
                roomMicApply.setBackgound(R.drawable.bg_applyview);
                roomMicApply.setApplyTv1(R.string.micup_apply);
            } else {
                roomMicApply.setBackgound(R.drawable.bg_applyview_private);
                roomMicApply.setApplyTv1(R.string.mic_linking);
            }

        } else {
            if (RoomManager.getInstance().getRoomInfo().isHasApply()) {
                roomMicApply.setBackgound(R.drawable.bg_applyview2);
                roomMicApply.setApplyTv1(R.string.applyed);

            } else {
                roomMicApply.setBackgound(R.drawable.bg_applyview);
                roomMicApply.setApplyTv1(R.string.micup_free);
            }

        }
    }

    /**
     * Does nothing while on a seat, and with an application already pending reopens the apply
     * dialog instead of sending another. On success it stores hasApply in the room info so
     * updateMicApplyView shows the applied state; the loading indicator opened in onStart is
     * closed on both success and failure.
     */
    private void applyForMic() {
        if (RoomManager.getInstance().isOnMic()) {
            return;
        }

        if (RoomManager.getInstance().getRoomInfo().isHasApply()) {
            UiHelper.getNavigator().showMicApplyDialog(getChildFragmentManager(), null, true);
            return;
        }

        RoomManager.getInstance().applyMic(this, null,
                true, new RoomCallback<Object>() {
                    @Override
                    public void onStart() {
                        showLoading(R.string.waitting);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        RoomManager.getInstance().getRoomInfo().setHasApply(true);
                        updateMicApplyView();
                        hideLoading();
                        UiHelper.getToaster().showMessageRes(getActivity(), R.string.mic_apply_success);
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        hideLoading();
                        UiHelper.getToaster().showMessage(getActivity(), errMsg);
                    }
                });
    }

    /**
     * Chat mode always shows the single-group label; other modes show it only once hasJoinTeam is
     * set and the join-team label otherwise. The join branch of onViewClicked reads this label
     * back as its state.
     */
    private void updateJoinTeamButton() {
        if (RoomManager.getInstance().getCurrentMode() instanceof ChatRoomMode) {
            roomOwnerJointeam.setText(getString(R.string.single_group));
        } else {
            if (RoomManager.getInstance().getRoomInfo().isHasJoinTeam()) {
                roomOwnerJointeam.setText(getString(R.string.single_group));
            } else {
                roomOwnerJointeam.setText(getString(R.string.join_team));
            }
        }
    }

    /**
     * A null info is ignored, and only chat mode uses the counts: the apply badge gets male plus
     * female applicants, so 2 and 3 give 5. A CHAT_9P room with a non-empty online list swaps the
     * avatar preview for the scrolling list; any other case blanks the count and hides the right
     * panel.
     */
    private void updateMemberCount(MemberCountInfo memberCount) {
        if (memberCount == null) {
            return;
        }

        if (RoomManager.getInstance().getCurrentMode() instanceof ChatRoomMode) {
            roomMicApply.setApplyCount(memberCount.getMaleApply() +
                    memberCount.getFemaleApply());

            if (RoomManager.getInstance().getRoomInfo().getMode() == RoomMode.CHAT_9P
                    && memberCount.getOnlineList() != null && memberCount.getOnlineList().size() > 0) {
                roomSingleItem.setVisibility(View.GONE);
                roomSingleList.setVisibility(View.VISIBLE);

                // Online total, for example 4 male and 6 female give 10, shown as 10人; at zero the
                // right panel is hidden while the list is still filled.
                int online = memberCount.getMaleOnline() + memberCount.getFemaleOnline();

                if (online <= 0) {
                    roomRight.setVisibility(View.GONE);
                } else {
                    roomRight.setVisibility(View.VISIBLE);
                }

                roomSingleCount.setText(online + "人");
                // The adapter and its horizontal layout are set up once; later updates only
                // replace the data, and an item tap acts as a tap on the count.
                if (onlineCountAdapter == null) {
                    onlineCountAdapter = new OnlineCountAdapter(R.layout.item_singleteam);
                    onlineCountAdapter.setOnItemClickListener((adapter, view, position) -> onSingleItemClick(adapter, view, position));
                    roomSingleList.setLayoutManager(new LinearLayoutManager(getActivity(),
                            LinearLayoutManager.HORIZONTAL, false));
                    roomSingleList.setAdapter(onlineCountAdapter);
                }
                onlineCountAdapter.replaceData(memberCount.getOnlineList());

            } else {
                if (roomSingleCount != null) {
                    roomSingleCount.setText("");
                }
                if (onlineCountAdapter != null) {
                    // Empties the adapter's data list in place, which onSingleTeamLoaded then
                    // reads as an empty online list.
                    onlineCountAdapter.getData().clear();
                }
                if (roomRight != null) {
                    roomRight.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Forwards a tap on any online avatar to the count view, which opens the same list dialog as
     * in onViewClicked.
     */
    private void onSingleItemClick(BaseQuickAdapter adapter, View view, int position) {
        roomSingleCount.performClick();
    }


    /**
     * Caps each rank before formatting: week 120 and day 7 give 99+ and 7. Called at setup with
     * the room info ranks and from the ranking dialog callbacks.
     */
    public void updateRankingText(int weekRank, int dayRank) {
        String weekText = "" + weekRank;
        if (weekRank > 99) {
            weekText = "99+";
        }

        String dayText = "" + dayRank;
        if (dayRank > 99) {
            dayText = "99+";
        }
        roomRankingWeek.setText(getString(R.string.room_ranking_week, weekText));
        roomRankingDay.setText(getString(R.string.room_ranking_day, dayText));
    }

    /**
     * Creates the popup on first use and routes its send action to sendChatMessage; the hint, such
     * as the name from an AtPersonEvent, is passed on show.
     */
    protected void showInputPopup(String hint) {
        if (inputPopupWindow != null && inputPopupWindow.isShowing()) {
            inputPopupWindow.dismiss();
        } else {
            if (inputPopupWindow == null) {
                inputPopupWindow = new InputPopupWindow(getActivity());
                inputPopupWindow.setOnSendListener(message -> sendChatMessage(message));
            }
        }
        inputPopupWindow.show(getActivity().getWindow().getDecorView(), hint);
    }

    /**
     * Static and holds no state: the text goes straight to the room's message manager.
     */
    private static void sendChatMessage(String message) {
        RoomManager.getInstance().getMessageManager().sendTextMessage(message);
    }

    @Override
    public void onShowError(String error) {
        UiHelper.getToaster().showMessage(getActivity(), error);
    }

    /**
     * In chat mode the response is not shown and the right panel is only hidden when the online
     * list is absent or empty. Otherwise the count shows the team total, up to three avatars are
     * drawn, and the join flag from the response is stored before the join button is refreshed.
     */
    @Override
    public void onSingleTeamLoaded(SingleTeamResponse response) {
        if (RoomManager.getInstance().getCurrentMode() instanceof ChatRoomMode) {
            if (onlineCountAdapter == null || onlineCountAdapter.getData() == null
                    || onlineCountAdapter.getData().size() == 0) {
                roomRight.setVisibility(View.GONE);
            }
        } else {
            roomSingleCount.setText(getString(R.string.single_peleop_count, String.valueOf(response.getTotal())));

            // show at most three avatars
            List<RmUserInfo> showList = new ArrayList<>();
            if (response.getList() != null) {
                // Five members yield the first three avatars; fewer yield that many, and the slots
                // left over are hidden below.
                if (response.getList().size() > 3) {
                    showList = response.getList().subList(0, 3);
                } else {
                    showList = response.getList();
                }
            }

            if (response.getList() != null && response.getList().size() != 0) {
                roomRight.setVisibility(View.VISIBLE);
            } else {
                roomRight.setVisibility(View.GONE);
            }
            roomSingleItem.setVisibility(View.VISIBLE);
            roomSingleList.setVisibility(View.GONE);

            if (showList.size() >= 1) {
                item_singleteam_iv1.setVisibility(View.VISIBLE);
                ImageLoader.displayImage(showList.get(0).getAvatar(), item_singleteam_iv1);
            } else {
                item_singleteam_iv1.setVisibility(View.GONE);
            }
            if (showList.size() >= 2) {
                item_singleteam_iv2.setVisibility(View.VISIBLE);
                ImageLoader.displayImage(showList.get(1).getAvatar(), item_singleteam_iv2);
            } else {
                item_singleteam_iv2.setVisibility(View.GONE);
            }
            if (showList.size() >= 3) {
                item_singleteam_iv3.setVisibility(View.VISIBLE);
                ImageLoader.displayImage(showList.get(2).getAvatar(), item_singleteam_iv3);
            } else {
                item_singleteam_iv3.setVisibility(View.GONE);
            }

            // Stored so that updateJoinTeamButton, called next, shows the matching label.
            RoomManager.getInstance().getRoomInfo().setHasJoinTeam(response.isJoin());
        }
        updateJoinTeamButton();
    }

    /**
     * Ignored once the activity is gone. Every message is appended to the chat list and scrolled
     * into view; gift messages also feed the gift strip and the gift animation, and join messages
     * are queued for the entrance banner.
     */
    @Override
    public void onMessageEvent(Message message) {
        if (isActivityGone()) {
            return;
        }

        if (chatListAdapter != null) {
            chatListAdapter.addData(message);
            roomMsgList.smoothScrollToPosition(chatListAdapter.getItemCount());
        }

        if (message.getContent() instanceof RoomGiftMessage) {
            RoomGiftMessage msg = (RoomGiftMessage) message.getContent();
            if (roomGiftview != null) {
                roomGiftview.addGift(msg);
            }
            AnimationManager.getInstance().playGiftAnimation(msg);
        } else if (message.getContent() instanceof RoomJoinMessage) {
            roomEnterroomView.enqueue(message);
        }
    }


    @Override
    public void onInviteOwnerLink() {

    }

    @Override
    public void onBeAngel(RoomBeAngelMessage msg) {
    }

    @Override
    public void onAngelEffect(AngelEffectMsg msg) {
    }

    @Override
    public void onKtvChangeSong(RoomKtvChangeSongMessage msg) {
    }

    @Override
    public void onRedEnvelope(RedEnvelopeMsg msg) {
    }

    @Override
    public void onBecomeGuard(RoomBecomeGuardMessage message) {
    }

    @Override
    public void onGameAnimation(RoomGameAnimationMsg msg) {
    }

    @Override
    public void onSendFailed(Message message, String errorMessage) {
        UiHelper.getToaster().showMessage(getActivity(), errorMessage);
    }

    @Override
    public void onKickByOwner() {
        // Clears the pending-apply flag so the next apply tap sends a fresh request instead of
        // reopening the dialog.
        RoomManager.getInstance().getRoomInfo().setHasApply(false);
        UiHelper.getToaster().showMessageRes(getActivity(), R.string.hint_kick_by_owner);
    }

    @Override
    public void onBanByOwner() {
        // Shows the ban hint and closes the room screen.
        UiHelper.getToaster().showMessageRes(getActivity(), R.string.hint_ban_by_owner);
        finish();
    }

    @Override
    public void onRoomInfoLoaded(RoomInfoResponse roomInfoResponse) {
    }

    @Override
    public void onSeatLeave() {
    }

    @Override
    public void onBanLeave() {
    }

    @Override
    public void onAngelLeave() {
    }

    @Override
    public void onLuckRedPacket(RoomLuckRedPacketMessage message) {
    }

    @Override
    public void onRoomClosed() {
        // Opens the live-end screen and closes this one.
        LiveEndActivity.start(getActivity());
        finish();
    }

    /**
     * The back key goes the way of the back button: onBackPressedExit.
     */
    @Override
    public boolean onBackPressed() {
        return onBackPressedExit();
    }

    /**
     * Returns true when the press is consumed. On a seat, chat mode shows the exit dialog and
     * other modes ask only to leave the seat, keeping the user in the room; off a seat the
     * double-press rule in handleExitPressBack decides.
     */
    protected boolean onBackPressedExit() {
        if (RoomManager.getInstance().isOnMic()) {
            if (RoomManager.getInstance().getCurrentMode()
                    instanceof ChatRoomMode) {
                // show exit room dialog
                UiHelper.getNavigator().showExitRoomDialog(getChildFragmentManager(),
                        R.drawable.ic_exit_room_top,
                        getString(R.string.live_time_subsidy_earnings),
                        getString(R.string.you_are_exit_room),
                        getString(R.string.continue_to_ive),
                        getString(R.string.later), false, new ExitRoomDialog.ExitRoomListener() {
                            @Override
                            public void Close() {
                                // Close ends the room for the owner, leaves it, then runs the base
                                // back handling; the qualified super call reaches the base class
                                // from inside the anonymous listener and skips this class's
                                // onBackPressed.
                                endRoomIfOwner();
                                RoomManager.getInstance().leaveRoom(null, null);
                                AudioP9RoomFragment.super.handleBackPressed();
                            }

                            @Override
                            public void Success() {
                            }
                        });
            } else {
                UiHelper.getNavigator().showConfirmDialog(getActivity(),
                        "",
                        getString(R.string.leavemicok),
                        getString(R.string.continue_to_make_friends),
                        getString(R.string.leavemicdunkai),
                        R.color.color_00CEBF,
                        R.color.color_00CEBF,
                        null,
                        view -> {
                            leaveMic(view);
                        });
            }
            return true;
        } else {
            return handleExitPressBack();
        }
    }


    /**
     * Frees the user's seat and, on success, redraws the apply button.
     */
    private void leaveMic(View view) {
        RoomManager.getInstance().leaveMicSeat(new RequestCallback<Object>() {
            @Override
            public void onSuccess(Object param) {
                updateMicApplyView();
            }
        });
    }

    /**
     * Only the owner is sent to the live-end screen when leaving.
     */
    protected void endRoomIfOwner() {
        if (RoomManager.getInstance().getRoomSession().isOwner()) {
            LiveEndActivity.start(getActivity());
        }
    }

    /**
     * Two presses within 2000 ms leave the room: the first shows a hint and records the time, so a
     * second press 1500 ms later leaves and hands over to the base handler, while one 2500 ms
     * later only shows the hint again.
     */
    protected boolean handleExitPressBack() {
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            UiHelper.getToaster().showMessage(getActivity(), getString(R.string.exit_room_pressback_again));
            lastBackPressTime = System.currentTimeMillis();
            return true;
        } else {
            RoomManager.getInstance().leaveRoom(null, null);
            return super.handleBackPressed();
        }
    }

    @Override
    public void onGameWindowChange(RoomGameWindowChangeMsg msg) {
    }

    /**
     * Member counts are refreshed for every message; the target id has equals called on it, so the
     * message must carry a non-null target.
     */
    @Override
    public void onMemberCountChanged(RoomMemberCountInfoMessage message) {
        updateMemberCount(message.getMemberCountInfo());

        // reset apply state when the mic apply is rejected or cancelled
        if (message.getTargetUserId().equals(UserManager.getInstance().getUser().getId()) && message.getCmd() != null && (message.getCmd() == RoomCmd.REJECT_MIC
                || message.getCmd() == RoomCmd.APPLY_CANCEL)) {
            RoomManager.getInstance().getRoomInfo().setHasApply(false);
            updateMicApplyView();
        }
    }

    @Override
    public void onRoomInfoChanged(RoomInfoChangedMessage message) {
    }

    /**
     * Seat changes replace the adapter's list as a whole with the message's positions, after the
     * apply button is redrawn.
     */
    @Override
    public void onMicPositionControl(RoomMicPositionControlMessage message) {
        updateMicApplyView();

        setMicList(message.getMicPosList());
    }

    /**
     * Does nothing before the seat adapter exists.
     */
    private void setMicList(List<MicVO> micPosList) {
        if (micSeatAdapter != null) {
            micSeatAdapter.setList(micPosList);
        }
    }

    /**
     * Speakers are highlighted only when the overall volume exceeds 50. Each reported uid is
     * mapped to a user id and the first occupied seat with that id is marked as speaking, with its
     * view updated if bound; seats are set to speaking here and never cleared.
     */
    @Override
    public void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] infos, int volume) {
        if (infos != null) {
            if (infos != null && infos.length > 0) {
                if (volume > 50) {
                    if (infos != null && infos.length > 0 && micSeatAdapter != null) {
                        for (IRtcEngineEventHandler.AudioVolumeInfo info : infos) {
                            // uid 0 is the local user
                            String userId;
                            if (info.uid == 0) {
                                userId = UserManager.getInstance().getUser().getId();
                            } else {
                                // Remote uids are compared as decimal strings, so uid 12345
                                // matches a seat whose user id is "12345".
                                userId = String.valueOf(info.uid);
                            }

                            // Empty seats are skipped and the scan stops at the first match, so
                            // each reported speaker lights at most one seat.
                            for (int i = 0; i < micSeatAdapter.getData().size(); i++) {
                                MicVO micVO = micSeatAdapter.getData().get(i);
                                if (micVO.getUser() == null) {
                                    continue;
                                }

                                if (TextUtils.equals(micVO.getUserId(), userId)) {
                                    micVO.setSpeaking(true);
                                    P9AudioLayout micLayout = (P9AudioLayout) micSeatAdapter.getViewByPosition(i, R.id.item_micseat_layout);
                                    if (micLayout != null) {
                                        micLayout.updateSpeaking(micVO);
                                    }
                                    break;
                                }
                            }

                        }
                    }
                }
            }
        }
    }


}
