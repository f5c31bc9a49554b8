/*
 * Renders the auction game panel of a voice chat room and turns taps into game requests.
 * updateGame reads the room's game window and switches the center area, labels and buttons between
 * an empty state and the PREPARING, AUCTION and WITNESS_FRIENDSHIP steps. updateMicList calls
 * updateGame, then spreads the room's seat list over the host seat, the guest seat and a
 * horizontal list of the seats in between. The handle button's tag holds the action updateGame
 * chose (0 set base price, 1 next step, 2 send gift), and handleAction reads it on tap, while the
 * last drawn host and guest seats are kept so clearMicUser can blank a departing user.
 */
package com.meldatra.tmyl.view.widget.dating;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.comm.lib.app.AppManager;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.emums.GiftVersion;
import com.meldatra.tmyl.bean.emums.RoomGameStep;
import com.meldatra.tmyl.bean.emums.SendType;
import com.meldatra.tmyl.bean.other.AcUser;
import com.meldatra.tmyl.bean.other.MicVO;
import com.meldatra.tmyl.bean.request.RoomGameOperateRequest;
import com.meldatra.tmyl.bean.request.V2SendGiftRequest;
import com.meldatra.tmyl.bean.response.AuctionWindow;
import com.meldatra.tmyl.bean.response.GameWindow;
import com.meldatra.tmyl.bean.vo.AuctionContentVO;
import com.meldatra.tmyl.bean.vo.GiftVO;
import com.meldatra.tmyl.chatroom.DownloadManager;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.comm.Logger;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.comm.helper.ApiHelper;
import com.meldatra.tmyl.hybrid.HybridRouter;
import com.blankj.utilcode.util.SpanUtils;
import com.meldatra.tmyl.view.adapter.room.AutionRankingAdapter;
import com.meldatra.tmyl.view.adapter.room.CommAudioMicListAdapter;
import com.meldatra.tmyl.view.adapter.room.RoomGameStepAdapter;

import java.util.Arrays;
import java.util.List;

import io.reactivex.disposables.Disposable;
import top.androidman.SuperButton;

/**
 * Created from XML through the two-argument constructor; it also listens for taps on the bidder
 * grid and opens the tapped bidder's user card.
 */
public class AViewAuction extends RelativeLayout implements OnItemClickListener {

    @BindView(R.id.room_auction_ranking_list)
    RecyclerView roomAutionRanking;
    @BindView(R.id.room_auction_mic_list)
    RecyclerView roomMicList;

    @BindView(R.id.master_mic)
    ALayoutAuction masterAvatar;
    @BindView(R.id.guest_mic)
    ALayoutAuction auctioner;
    @BindView(R.id.guest_mic_ecg_1)
    ImageView autionEcg1;

    @BindView(R.id.btn_bid1)
    SuperButton btnBid1;
    @BindView(R.id.btn_bid10)
    SuperButton btnBid10;
    @BindView(R.id.btn_handle)
    SuperButton btnHandle;
    @BindView(R.id.game_stop)
    SuperButton gameStop;

    @BindView(R.id.room_center_layout)
    FrameLayout roomCenterLayout;
    @BindView(R.id.room_center_seat)
    ConstraintLayout roomCenterSeat;
    @BindView(R.id.room_center_seat2)
    ConstraintLayout roomCenterSeat2;

    @BindView(R.id.tv_lower_price)
    TextView setLowPrice;
    @BindView(R.id.tv_putaway)
    TextView putaway;
    @BindView(R.id.tv_price_setting)
    TextView priceSetting;

    @BindView(R.id.set_autioner)
    LinearLayout autionLayout;
    @BindView(R.id.set_autiongift)
    LinearLayout autionGiftLayout;
    @BindView(R.id.auction_icon)
    ImageView autionIcon;
    @BindView(R.id.auction_name)
    TextView autionName;
    @BindView(R.id.auction_time)
    TextView autionTime;
    @BindView(R.id.auction_gift_icon)
    ImageView autionGiftIcon;
    @BindView(R.id.auction_gift_name)
    TextView autionGiftName;
    @BindView(R.id.auction_gift_coin)
    TextView autionGiftCoin;


    @BindView(R.id.auction_center)
    LinearLayout autionCenter;
    @BindView(R.id.auction_icon_center)
    ImageView autionIconCenter;
    @BindView(R.id.auction_name_center)
    TextView autionNameCenter;
    @BindView(R.id.auction_time_center)
    TextView autionTimeCenter;
    @BindView(R.id.guest_mic_ecg_2)
    ImageView autionEcg2;
    @BindView(R.id.ll_mic_1)
    NobleImageView autionAvatar1;
    @BindView(R.id.auction_mic_2)
    ALayoutAuction autionAvatar2;
    @BindView(R.id.auction_name_1)
    TextView autionName1;
    @BindView(R.id.auction_name_2)
    TextView autionName2;
    @BindView(R.id.auction_gift_icon2)
    ImageView autionGiftIcon2;
    @BindView(R.id.auction_gift_name2)
    TextView autionGiftName2;
    @BindView(R.id.room_step)
    RecyclerView stepList;

    @BindView(R.id.master_help)
    ImageView masterHelp;
    @BindView(R.id.master_not_hire_hint)
    TextView masterEmptyHint;
    @BindView(R.id.auction_master_manage_icon)
    ImageView masterMasterIv;
    @BindView(R.id.auction_master_name)
    TextView masterName;

    /**
     * Feeds the three-column bidder grid; with no auction running it holds three blank AcUser
     * placeholders.
     */
    private AutionRankingAdapter rankingAdapter;
    /**
     * Shows the game's progress steps in a row; every updateGame call replaces its list.
     */
    private RoomGameStepAdapter stepAdapter;
    /**
     * Holds the seats between the host seat and the guest seat; created once in initView.
     */
    private CommAudioMicListAdapter micListAdapter;

    //最近一次更新的主持麦位和嘉宾麦位
    private MicVO masterMic;
    /**
     * Together with masterMic, read by clearMicUser to decide whether a leaving user sat on the
     * host or the guest seat.
     */
    private MicVO guestMic;


    /**
     * initView dereferences RoomManager's room info and its game window, so both must already be
     * loaded when this view is inflated.
     */
    public AViewAuction(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * One listener is shared by the host seat, both guest seats and every seat in the mic list; it
     * must be set after construction because micListAdapter is created in initView.
     */
    public void setOnHostSeatClickListener(ALayoutAuction.OnHostSeatClickListener onHostSeatClickListener) {
        masterAvatar.setOnHostSeatClickListener(onHostSeatClickListener);
        auctioner.setOnHostSeatClickListener(onHostSeatClickListener);
        autionAvatar2.setOnHostSeatClickListener(onHostSeatClickListener);
        micListAdapter.setOnHostSeatClickListener(onHostSeatClickListener);
    }

    private void initView(Context context, AttributeSet attrs) {

        // Inflates the layout into this view and binds every @BindView field, which has to happen
        // before any adapter is attached to those views.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.view_aution, this));
        // The step row starts from the progress known at creation; updateGame replaces it later.
        stepAdapter = new RoomGameStepAdapter(R.layout.item_auction_step, RoomManager.getInstance().getRoomInfo().getGameWindow().getGameProgress(), true);
        stepList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        stepList.setAdapter(stepAdapter);
        rankingAdapter = new AutionRankingAdapter(R.layout.item_aution_ranking);
        rankingAdapter.setOnItemClickListener(this);
        // Three columns match the three placeholders shown when no auction is running.
        roomAutionRanking.setLayoutManager(new GridLayoutManager(getContext(), 3));
        roomAutionRanking.setAdapter(rankingAdapter);

        rankingAdapter.setOnItemClickListener(this);
        // The null check sets up the mic adapter and its layout manager only once.
        if (micListAdapter == null) {
            micListAdapter = new CommAudioMicListAdapter(R.layout.item_comm_audio_mic);
            roomMicList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            roomMicList.setAdapter(micListAdapter);
        }
    }

    @SingleClick
    @OnClick({R.id.btn_bid1, R.id.btn_bid10, R.id.btn_handle, R.id.master_help, R.id.game_stop})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_bid1:
                bidAuction(1);
                break;
            case R.id.btn_bid10:
                bidAuction(10);
                break;
            case R.id.btn_handle:
                // Any exception from handleAction, such as a tag that is not an Integer, is logged
                // rather than thrown out of the click handler.
                try {
                    handleAction();
                } catch (Exception e) {
                    Logger.e(e.getMessage());
                }
                break;
            case R.id.game_stop:
                DownloadManager.getInstance().operateGame(getContext(), RoomGameOperateRequest.OpCmd.END);
                break;
            case R.id.master_help:
                HybridRouter.open(getContext(), null, RoomManager.getInstance().getRoomInfo().getGameWindow().getHelpUrl(), false, true);
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // position indexes the ranking adapter's current data, which can be a blank placeholder;
        // showUserDialog skips the card when the id is empty or null.
        AcUser acUser = rankingAdapter.getItem(position);
        showUserDialog(acUser.getId());
    }

    //出价
    private void bidAuction(int num) {
        // Auction state is read fresh from RoomManager on each tap; a missing auction, guest or
        // gift each stops with a toast before any request is built.
        AuctionWindow auction = RoomManager.getInstance().getRoomInfo().getGameWindow().getAuction();
        if (auction == null) {
            UiHelper.getToastHelper().showToast(getContext(), "出价错误，没有找到游戏信息");
            return;
        }
        if (auction.getGuest() == null) {
            UiHelper.getToastHelper().showToast(getContext(), "出价错误，没有找到嘉宾信息");
            return;
        }
        if (auction.getGift() == null) {
            UiHelper.getToastHelper().showToast(getContext(), "出价错误，没有找到礼物信息");
            return;
        }
        GiftVO gift = auction.getGift();
        // The loading dialog is created up front, shown when the request subscribes and dismissed
        // on both success and failure.
        final Dialog dialog = UiHelper.getDialogHelper().createLoadingDialog(getContext(), getContext().getString(R.string.waitting));
        V2SendGiftRequest giftRequest = new V2SendGiftRequest();
        giftRequest.setGid(gift.getId());
        // A bid is expressed as a gift count sent to the guest: btn_bid10 passes num = 10, so ten
        // of the auction gift go in one request.
        giftRequest.setNum(num);
        giftRequest.setUid(auction.getGuest().getId());
        giftRequest.setRoomId(RoomManager.getInstance().getRoomInfo().getId());
        giftRequest.setSendMsgByServer(true);

        ApiHelper.getApi().presentGiftV2(giftRequest)
                .compose(MainScheduler.create())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        dialog.dismiss();
                        UiHelper.getToastHelper().showToast(getContext(), "出价成功");
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        dialog.show();
                    }

                    @Override
                    public void onFailure(ApiException error) {
                        dialog.dismiss();
                        // The failure toast uses the application context and the API's own error
                        // message.
                        UiHelper.getToastHelper().showToast(UiHelper.getAppContext(), error.getErrorMsg());
                    }
                });
    }

    //操作按钮
    private void handleAction() {
        // A null tag means updateGame hid the button, so the tap is ignored.
        if (btnHandle.getTag() == null) {
            return;
        }
        // The tag is the code written by updateGame: 0 in PREPARING for the auctioned guest, 1 in
        // AUCTION for the host, 2 in WITNESS_FRIENDSHIP for the top bidder.
        int flag = (int) btnHandle.getTag();
        if (flag == 1) {
            //下一环节
            DownloadManager.getInstance().operateGame(getContext(), RoomGameOperateRequest.OpCmd.NEXT);
        } else if (flag == 0) {
            //设置底价
            UiHelper.getNavigator().openPriceSetting(AppManager.getInstance().currentActivity());
        } else if (flag == 2) {
            //送礼物
            Object tag = getGuestView().getTag();
            // The guest seat view's tag is taken as the recipient's user id; in WITNESS_FRIENDSHIP
            // getGuestView returns the second guest seat.
            if (tag != null) {
                UiHelper.getNavigator().giftDialogBuilder().userId(String.valueOf(tag)).giftVersion(GiftVersion.V1).sendType(SendType.SEND_LIVE_USER).show(AppManager.getInstance().currentActivity());
            } else {
                UiHelper.getToastHelper().showToast(getContext(), "暂无送礼对象");
            }
        }
    }

    //更新拍卖
    public void updateGame(GameWindow gameWindow) {
        // Step progress is refreshed first on every call, whatever the auction state.
        stepAdapter.setList(gameWindow.getGameProgress());
        AuctionWindow auction = gameWindow.getAuction();
        // No auction or no step means no game is running: the view falls back to placeholder
        // texts, a blanked guest seat, no action or bid buttons and three blank rankings.
        if (auction == null || auction.getGameStep() == null) {
            gameStop.setVisibility(View.GONE);
            roomCenterSeat.setVisibility(View.VISIBLE);
            roomCenterSeat2.setVisibility(View.GONE);
            putaway.setVisibility(View.VISIBLE);
            priceSetting.setVisibility(View.VISIBLE);
            autionLayout.setVisibility(View.GONE);
            autionGiftLayout.setVisibility(View.GONE);

            putaway.setText("无拍拍内容");
            priceSetting.setText("无底价");
            setLowPrice.setTextColor(Color.parseColor("#ffffff"));
            setLowPrice.setText("虚位以待");
            // Blanks whichever seat getGuestView returns; with no step that is the auction guest
            // seat.
            getGuestView().updateMic(new MicVO());
            btnHandle.setVisibility(View.INVISIBLE);
            // Clearing the tag together with hiding the button keeps handleAction from acting on a
            // stale code.
            btnHandle.setTag(null);
            btnBid1.setVisibility(View.GONE);
            btnBid10.setVisibility(View.GONE);
            // Three empty AcUser entries fill the three-column grid with empty slots.
            rankingAdapter.setList(Arrays.asList(new AcUser(), new AcUser(), new AcUser()));
        } else {
            // The stop button is shown to the host alone in every running step.
            final boolean isHost = DownloadManager.getInstance().isHost(); //房主
            gameStop.setVisibility(isHost ? View.VISIBLE : View.GONE);
            // A step outside the three cases below leaves every view as last drawn; only the
            // ranking list is refreshed after the switch.
            switch (auction.getGameStep()) {
                case PREPARING:
                    roomCenterSeat.setVisibility(View.VISIBLE);
                    roomCenterSeat2.setVisibility(View.GONE);
                    putaway.setVisibility(View.VISIBLE);
                    priceSetting.setVisibility(View.VISIBLE);
                    autionLayout.setVisibility(View.GONE);
                    autionGiftLayout.setVisibility(View.GONE);

                    // The price label says the base price is being set only once a guest is
                    // present; otherwise it shows the vacant-seat text.
                    if (auction.getGuest() != null) {
                        setLowPrice.setTextColor(Color.parseColor("#2bf6fc"));
                        setLowPrice.setText("设置底价中…");
                    } else {
                        setLowPrice.setTextColor(Color.parseColor("#ffffff"));
                        setLowPrice.setText("虚位以待");
                    }

                    putaway.setText("即将上架");
                    priceSetting.setText("底价设置中");

                    // Only the auctioned guest gets the set-base-price action, which opens the
                    // price setting screen in the current activity.
                    if (auction.isSelfAuctionGuest()) {
                        btnHandle.setVisibility(View.VISIBLE);
                        btnHandle.setText("设置底价");
                        btnHandle.setTag(0);
                    } else {
                        btnHandle.setVisibility(View.INVISIBLE);
                        btnHandle.setTag(null);
                    }
                    btnBid1.setVisibility(View.GONE);
                    btnBid10.setVisibility(View.GONE);

                    break;
                case AUCTION:
                    roomCenterSeat.setVisibility(View.VISIBLE);
                    roomCenterSeat2.setVisibility(View.GONE);
                    putaway.setVisibility(View.GONE);
                    priceSetting.setVisibility(View.GONE);
                    autionLayout.setVisibility(View.VISIBLE);
                    autionGiftLayout.setVisibility(View.VISIBLE);
                    AcUser guest = auction.getGuest();
                    // With no guest the label keeps whatever text it had before.
                    if (guest != null) {
                        setLowPrice.setTextColor(Color.parseColor("#FFFFFF"));
                        setLowPrice.setText(guest.getNickname());
                    }

                    AuctionContentVO contentVO = auction.getContent();
                    if (contentVO != null) {
                        ImageLoader.load(contentVO.getIcon(), autionIcon);
                        autionName.setText(contentVO.getContent());
                    }

                    // Concatenating with an empty string turns the effective time into text.
                    autionTime.setText("" + auction.getEffectiveTime());

                    GiftVO gift = auction.getGift();
                    if (gift != null) {
                        ImageLoader.load(gift.getIcon(), autionGiftIcon);
                        // For example, a gift titled Rose costing 20 coins shows Rose×1 and 20钻石.
                        autionGiftName.setText(gift.getTitle() + "×1");
                        autionGiftCoin.setText(gift.getCoins() + "钻石");
                    }
                    // Three roles: the host gets next-step and no bids, the auctioned guest gets
                    // no buttons, and every other user gets both bid buttons.
                    if (isHost) {
                        btnHandle.setVisibility(View.VISIBLE);
                        btnHandle.setText("下一环节");
                        btnHandle.setTag(1);
                        btnBid1.setVisibility(View.GONE);
                        btnBid10.setVisibility(View.GONE);
                    } else {
                        if (auction.isSelfAuctionGuest()){
                            btnHandle.setVisibility(View.INVISIBLE);
                            btnHandle.setTag(null);
                            btnBid1.setVisibility(View.GONE);
                            btnBid10.setVisibility(View.GONE);
                        }else {
                            btnHandle.setVisibility(View.INVISIBLE);
                            btnHandle.setTag(null);
                            btnBid1.setVisibility(View.VISIBLE);
                            btnBid10.setVisibility(View.VISIBLE);
                        }
                    }

                    break;
                case WITNESS_FRIENDSHIP:
                    // This step swaps to the second center layout, where the top bidder and the
                    // guest are shown together.
                    roomCenterSeat.setVisibility(View.GONE);
                    roomCenterSeat2.setVisibility(View.VISIBLE);
                    contentVO = auction.getContent();
                    if (contentVO != null) {
                        ImageLoader.load(contentVO.getIcon(), autionIconCenter);
                        autionNameCenter.setText(contentVO.getContent());
                        autionTimeCenter.setText(auction.getEffectiveTime());
                    }
                    // myCoin stays 0 when there are no bidders, so the price line then reads 0.
                    int myCoin = 0;
                    if (auction.getBidUsers() != null && auction.getBidUsers().size() > 0) {
                        // The first bid user is treated as the winner; its bid count becomes the
                        // deal price and its avatar fills the first seat.
                        AcUser acUser = auction.getBidUsers().get(0);
                        autionAvatar1.showNoble(acUser.getTxkUrl(), acUser.getAvatar(), -1);
                        autionName1.setText(acUser.getNickname());
                        myCoin = acUser.getBidCount();
                    }

                    if (auction.getGuest() != null) {
                        autionName2.setText(auction.getGuest().getNickname());
                        // The guest seat shows the room's last seat, the same seat updateMicList
                        // treats as the guest mic.
                        List<MicVO> micVOList = RoomManager.getInstance().getRoomInfo().getMicList();
                        if (micVOList != null && micVOList.size() > 0) {
                            getGuestView().updateMic(micVOList.get(micVOList.size() - 1));
                        }
                    }

                    gift = auction.getGift();
                    if (gift != null) {
                        // Builds 成交价:N个 plus the gift title with N colored and sized 14; for
                        // example bidCount 5 and gift Rose give 成交价:5个Rose.
                        SpanUtils.with(autionGiftName2)
                                .append("成交价:")
                                .append("" + myCoin)
                                .setForegroundColor(Color.parseColor("#15DEFC"))
                                .setFontSize(14, true)
                                .append("个" + gift.getTitle())
                                .create()
                        ;
                        ImageLoader.load(gift.getIcon(), autionGiftIcon2);
                    }


                    // Only the top bidder gets the send-gift action, aimed at the user on the
                    // guest seat.
                    if (auction.isSelfBidUserFirst()) {
                        btnHandle.setVisibility(View.VISIBLE);
                        btnHandle.setText("送礼物");
                        btnHandle.setTag(2);
                    } else {
                        btnHandle.setVisibility(View.INVISIBLE);
                        btnHandle.setTag(null);
                    }

                    btnBid1.setVisibility(View.GONE);
                    btnBid10.setVisibility(View.GONE);

                    break;
            }
            // Runs for every running step, after the step-specific views are set.
            rankingAdapter.setList(auction.getThreeBidUsers());
        }

    }

    /**
     * Expects at least 10 seats: index 0 is the host, the last is the guest and the rest go to the
     * mic list; with 10 seats subList(1, 9) yields the 8 middle seats at indices 1 to 8. Null or
     * shorter lists are logged and ignored.
     */
    public void updateMicList(List<MicVO> micVOList) {
        if (micVOList == null || micVOList.size() < 10) {
            Logger.e("updateMicList error,micVOList size can not < 10");
            return;
        }
        // updateGame runs first so the game step, and with it getGuestView, is current before the
        // guest seat is drawn.
        updateGame(RoomManager.getInstance().getRoomInfo().getGameWindow());
        // The empty-host hint shows only to the room owner and only while seat 0 has no user.
        masterEmptyHint.setVisibility(RoomManager.getInstance().isRoomOwner() && !micVOList.get(0).hasUser() ? View.VISIBLE : View.GONE);

        masterMic = micVOList.get(0);
        masterAvatar.updateMic(masterMic);
        masterName.setText(masterMic.hasUser() ? masterMic.getUser().getNickname() : "虚位以待");

        guestMic = micVOList.get(micVOList.size() - 1);
        getGuestView().updateMic(guestMic);

        if (micListAdapter != null) {
            micListAdapter.setList(micVOList.subList(1, micVOList.size() - 1));
        }
    }

    /**
     * Blanks the user's seat on screen only: the first matching mic list row is rebound with an
     * empty MicVO at its index while the adapter data stays as it is, and a row without a bound
     * view comes back null and is skipped.
     */
    public void clearMicUser(String userId) {
        for (int i = 0; i < micListAdapter.getData().size(); i++) {
            MicVO mic = micListAdapter.getData().get(i);
            if (mic.getUser() != null && TextUtils.equals(mic.getUserId(), userId)) {
                ALayoutMic itemView = (ALayoutMic) micListAdapter.getViewByPosition(i, R.id.item_aution_mic_ktv);
                if (itemView != null) {
                    itemView.bindMic(new MicVO(), i);
                }
                break;
            }
        }

        // The host seat is checked before the guest seat and at most one of them is cleared;
        // masterMic and guestMic themselves keep their old values.
        if (masterMic != null && masterMic.hasUser() && TextUtils.equals(userId, masterMic.getUserId())) {
            masterAvatar.updateMic(new MicVO());
        } else if (guestMic != null && guestMic.hasUser() && TextUtils.equals(userId, guestMic.getUserId())) {
            getGuestView().updateMic(new MicVO());
        }
    }

    //见证友谊环节使用第二个嘉宾位，其余环节使用拍卖嘉宾位
    private ALayoutAuction getGuestView() {
        // A missing auction or step falls back to the auction guest seat, matching updateGame's
        // empty state.
        AuctionWindow auctionWindow = RoomManager.getInstance().getRoomInfo().getGameWindow().getAuction();
        if (auctionWindow == null || auctionWindow.getGameStep() == null) {
            return auctioner;
        }
        if (auctionWindow.getGameStep() == RoomGameStep.WITNESS_FRIENDSHIP) {
            return autionAvatar2;
        }
        return auctioner;
    }

    /**
     * Opens this room's user card only for a non-empty id and when the current activity is a
     * FragmentActivity, which supplies the fragment manager; otherwise nothing happens.
     */
    private void showUserDialog(String userId) {
        Activity currentActivity = AppManager.getInstance().currentActivity();
        if (!TextUtils.isEmpty(userId) && currentActivity instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) currentActivity;
            UiHelper.getNavigator().userCardDialog().roomId(RoomManager.getInstance().getRoomInfo().getId()).userId(userId)
                    .show(activity.getSupportFragmentManager());
        }
    }

}
