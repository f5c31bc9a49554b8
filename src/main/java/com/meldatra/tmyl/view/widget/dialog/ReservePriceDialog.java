/*
 * Shows a bottom dialog where a user in a room sets an auction reserve price by picking an auction
 * content, a validity period and a reserve gift. When the view is created it checks that the user
 * is still in a room, then loads the options from DownloadManager and fills a tag row for
 * contents, a tag row for periods and a gift grid. Taps on these store the chosen content id,
 * period and gift id in fields. The confirm button checks all three, copies them with the room id
 * into one request object, and sends it through DownloadManager.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.comm.lib.util.DensityUtil;
import com.faceunity.ui.adapter.SpaceItemDecoration;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.EffectiveTime;
import com.meldatra.tmyl.bean.request.AuctionPriceSettingRequest;
import com.meldatra.tmyl.bean.response.AuctionConfigResponse;
import com.meldatra.tmyl.bean.vo.AuctionContentVO;
import com.meldatra.tmyl.bean.vo.EffectiveTimeVO;
import com.meldatra.tmyl.bean.vo.GiftVO;
import com.meldatra.tmyl.chatroom.DownloadManager;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.chatroom.callback.RoomCallback;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.view.adapter.ReservePriceGiftAdapter;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;
import com.meldatra.tmyl.view.widget.BTextView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * 「设置存拍底价」的弹窗
 */
public class ReservePriceDialog extends BaseDialog {

    @BindView(R.id.tv_title)
    BTextView tvTitle;
    @BindView(R.id.tv_auction_content_tip)
    BTextView tvAuctionContentTip;
    @BindView(R.id.tfl_auction_content)
    TagFlowLayout tflAuctionContent;
    @BindView(R.id.tv_valid_period_tip)
    BTextView tvValidPeriodTip;
    @BindView(R.id.tfl_valid_period)
    TagFlowLayout tflValidPeriod;
    @BindView(R.id.tv_gift_tip)
    BTextView tvGiftTip;
    @BindView(R.id.rcv_gift)
    RecyclerView rcvGift;
    @BindView(R.id.btn_confirm)
    BTextView btnConfirm;

    /**
     * Created once and attached to the grid in showGiftList; it holds the gift list and the
     * highlighted position.
     */
    private ReservePriceGiftAdapter giftAdapter = new ReservePriceGiftAdapter();
    /**
     * One request instance serves every confirm tap; each tap overwrites all four of its fields
     * before sending.
     */
    private AuctionPriceSettingRequest priceRequest = new AuctionPriceSettingRequest();

    /**
     * Null until chosen; set to the first content when the content list arrives, then by taps.
     */
    private String contentId;
    /**
     * Null until chosen; defaults to the first period when the period list arrives.
     */
    private EffectiveTime effectiveTime;
    /**
     * Set only by tapping a gift, so the confirm button refuses until a gift is tapped.
     */
    private String giftId;

    @Override
    protected int getDialogWidth() {
        // Integer division runs before the multiply, so the width is four fifths rounded down to a
        // multiple of four: 1080 px gives 216 * 4 = 864, and 1081 px also gives 864.
        return DensityUtil.getScreenWidth(getActivity()) / 5 * 4;
    }

    @Override
    protected int getDialogHeight() {
        // Full height with bottom gravity makes the dialog fill the screen vertically.
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getDialogGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_reserve_price;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Checked before any request, so a user outside a room never triggers the config load.
        if (!RoomManager.getInstance().isInRoom()) {
            // 不在房间内
            dismissAllowingStateLoss();
            return;
        }
        loadAuctionConfig();
    }

    private void loadAuctionConfig() {
        // onStart shows the loading view; success and error both hide it, the first inside
        // handleAuctionConfig.
        DownloadManager.getInstance().loadAuctionConfig(new RoomCallback() {
            @Override
            public void onStart() {
                showLoading(R.string.waitting);
            }

            @Override
            public void onSuccess(Object o) {
                // The callback passes an untyped result; this cast expects the auction config
                // response.
                handleAuctionConfig((AuctionConfigResponse) o);
            }

            @Override
            public void onError(String msg) {
                // On failure the reason is shown as a toast and the dialog closes, since there are
                // no options to pick from.
                hideLoading();
                UiHelper.getToastUtil().show(UiHelper.getAppContext(), msg);
                dismissAllowingStateLoss();
            }
        });
    }

    private void handleAuctionConfig(AuctionConfigResponse data) {
        hideLoading();
        // Membership is checked again because it can change while the config request is in flight.
        if (!RoomManager.getInstance().isInRoom()) {
            // 不在房间内
            dismissAllowingStateLoss();
            return;
        }
        // Each section is filled only when its list is non-null and non-empty; otherwise its
        // selection stays null and confirm shows the matching toast.
        if (data.getContentList() != null && !data.getContentList().isEmpty()) {
            showContentTags(data.getContentList());
        }
        if (data.getEffectiveTimes() != null && !data.getEffectiveTimes().isEmpty()) {
            showEffectiveTimeTags(data.getEffectiveTimes());
        }
        if (data.getGifts() != null && !data.getGifts().isEmpty()) {
            showGiftList(data.getGifts());
        }
        // The content is made visible only after the lists are filled.
        contentView.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.btn_confirm)
    public void onClick() {
        // Checks run in order: content, then period, then gift; the first missing one shows its
        // toast and nothing is sent.
        if (TextUtils.isEmpty(contentId)) {
            UiHelper.getToastUtil().show(getContext(), "请选择拍拍内容");
            return;
        }
        if (effectiveTime == null) {
            UiHelper.getToastUtil().show(getContext(), "请选择有效期");
            return;
        }
        if (TextUtils.isEmpty(giftId)) {
            UiHelper.getToastUtil().show(getContext(), "请选择底价礼物");
            return;
        }
        // The room id is read at tap time from the current room.
        priceRequest.setRoomId(RoomManager.getInstance().getRoomInfo()
                .getId());
        priceRequest.setContentId(contentId);
        priceRequest.setEffectiveTime(effectiveTime);
        priceRequest.setGiftId(giftId);
        // Success shows a toast and closes the dialog; on error only a toast appears and the
        // dialog stays open with its selection, so the user can tap confirm again.
        DownloadManager.getInstance().setAuctionPrice(priceRequest, new RoomCallback() {

            @Override
            public void onStart() {
                showLoading(R.string.waitting);
            }

            @Override
            public void onSuccess(Object o) {
                hideLoading();
                UiHelper.getToastUtil().show(getActivity(), "设置成功");
                dismissAllowingStateLoss();
            }

            @Override
            public void onError(String msg) {
                hideLoading();
                UiHelper.getToastUtil().show(getActivity(), msg);
            }
        });
    }

    private void showContentTags(final List<AuctionContentVO> data) {
        // Each tag is an item_reserve_price TextView that shows the content text.
        tflAuctionContent.setAdapter(new TagAdapter<AuctionContentVO>(data) {

            @Override
            public View getView(FlowLayout parent, int position, AuctionContentVO auctionContentVO) {
                TextView tvTag = (TextView) LayoutInflater.from(getActivity())
                        .inflate(R.layout.item_reserve_price, parent, false);
                tvTag.setText(auctionContentVO.getContent());
                return tvTag;
            }
        });
        tflAuctionContent.setOnTagClickListener((view, position, parent) -> onContentTagClick(data, view, position, parent));
        // Preselecting index 0 and storing its id makes the first content the default: for
        // contents [A, B], contentId is A's id until B is tapped.
        tflAuctionContent.getAdapter().setSelectedList(0);
        contentId = data.get(0).getId();
    }

    private boolean onContentTagClick(List data, View view, int position, FlowLayout parent) {
        // Passing a single position replaces the previous selection, so only one content is
        // highlighted at a time.
        tflAuctionContent.getAdapter().setSelectedList(position);
        contentId = ((AuctionContentVO) data.get(position)).getId();
        return false;
    }

    private void showEffectiveTimeTags(final List<EffectiveTimeVO> data) {
        // Period tags use the same layout as content tags and show each period's label.
        tflValidPeriod.setAdapter(new TagAdapter<EffectiveTimeVO>(data) {

            @Override
            public View getView(FlowLayout parent, int position, EffectiveTimeVO effectiveTimeVO) {
                TextView tvTag = (TextView) LayoutInflater.from(getActivity())
                        .inflate(R.layout.item_reserve_price, parent, false);
                tvTag.setText(effectiveTimeVO.getLabel());
                return tvTag;
            }
        });
        tflValidPeriod.setOnTagClickListener((view, position, parent) -> onEffectiveTimeTagClick(data, view, position, parent));
        // As with contents, the first period is highlighted and stored as the default choice.
        tflValidPeriod.getAdapter().setSelectedList(0);
        effectiveTime = data.get(0).getTime();
    }

    private boolean onEffectiveTimeTagClick(List data, View view, int position, FlowLayout parent) {
        tflValidPeriod.getAdapter().setSelectedList(position);
        // The stored value is the period's time enum, which goes into the request as is.
        effectiveTime = ((EffectiveTimeVO) data.get(position)).getTime();
        return false;
    }

    private void showGiftList(List<GiftVO> data) {
        // Three columns, with 7.5 dp (converted to pixels) of spacing both across and down.
        rcvGift.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rcvGift.addItemDecoration(new SpaceItemDecoration(com.comm.lib.util.DensityUtil.dip2px(getContext(), 7.5f),
                com.comm.lib.util.DensityUtil.dip2px(getContext(), 7.5f)));
        rcvGift.setAdapter(giftAdapter);

        giftAdapter.setOnItemClickListener((ad, view, position) -> onGiftItemClick(ad, view, position));
        // The list is shown with no gift chosen; giftId stays null until a tap.
        giftAdapter.setList(data);
    }

    private void onGiftItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The id is read from the adapter's item at the tapped position, then the adapter is told
        // which position to highlight.
        giftId = giftAdapter.getItem(position).getId();
        giftAdapter.setSelectedPosition(position);
    }
}
