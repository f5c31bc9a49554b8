/*
 * Shows a room gift ranking for one RankType. The first three entries go into a podium header, the
 * rest into a RecyclerView list, and the viewer's own rank into a bottom bar. Every load goes
 * through RoomTotalRankPresenter.loadRank. It is triggered by lazyInit, by pull-to-refresh and by
 * taps on the empty or retry page. The presenter reports back through onLoadStart, onLoadFailed
 * and onRankLoaded. The hasRankData flag decides whether these callbacks swap the whole page for a
 * loading or error state, or only stop the refresh indicator. Tapping a podium avatar or a list
 * avatar enters that user's room.
 */
package com.meldatra.tmyl.view.fragment.roomrank;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.view.base.BaseFragment;
import com.comm.lib.view.widgets.loadingandretry.LoadingAndRetryCallback;
import com.comm.lib.view.widgets.loadingandretry.LoadingAndRetryManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.emums.RankType;
import com.meldatra.tmyl.bean.other.RankUserVO;
import com.meldatra.tmyl.bean.other.RmUser;
import com.meldatra.tmyl.bean.response.RoomGiftRankResponse;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.contract.RoomRankContract;
import com.meldatra.tmyl.presenter.RoomTotalRankPresenter;
import com.meldatra.tmyl.view.adapter.RoomTotalRankingRoomAdapter;

import io.rong.callkit.view.RoundAngleImageView;

import java.util.ArrayList;
import java.util.List;

public class RoomTotalRankRoomFragment
        extends BaseFragment
        implements OnItemChildClickListener, RoomRankContract.RankView {
    @BindView(R.id.rcv_data)
    RecyclerView rcvData;
    @BindView(R.id.refresh_data)
    SmartRefreshLayout refreshData;
    @BindView(R.id.tv_mine_rank_num)
    TextView tvMineRankNum;
    @BindView(R.id.iv_user_head)
    RoundAngleImageView ivUserHead;
    @BindView(R.id.tv_user_coin)
    TextView tvUserCoin;
    @BindView(R.id.tv_rank_tip)
    TextView tvRankTip;
    @BindView(R.id.cl_mine_rank)
    ConstraintLayout clMineRank;
    /**
     * Wraps refreshData and switches it between the loading, empty, retry and content states.
     */
    private LoadingAndRetryManager loadingManager;
    private RoomTotalRankingRoomAdapter roomRankAdapter;
    /**
     * Set to true only after a non-empty list has been shown, and reset to false by an empty
     * result. While true, loads and failures leave the current content on screen.
     */
    private boolean hasRankData = false;

    /**
     * Read from the fragment arguments in onViewCreated and passed unchanged to every loadRank
     * call.
     */
    private RankType rankType;

    /**
     * Stores the type under the "type" key that onViewCreated reads back. A fragment built without
     * these arguments would fail there on getArguments().
     */
    public static RoomTotalRankRoomFragment newInstance(RankType rankType) {
        Bundle args = new Bundle();
        args.putSerializable("type", rankType);
        RoomTotalRankRoomFragment fragment = new RoomTotalRankRoomFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Delegates to createRankPresenter, so a subclass can return its own RoomTotalRankPresenter
     * subclass without touching this override.
     */
    @Override
    protected BasePresenter newRankPresenter() {
        return createRankPresenter();
    }

    protected RoomTotalRankPresenter createRankPresenter() {
        return new RoomTotalRankPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_room_rank_total_room;
    }

    @Override
    public void onViewCreated(@Nullable View contentView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(contentView, savedInstanceState);

        rankType = (RankType) getArguments().getSerializable("type");
        // The order matters. setupRecyclerView creates the header and assigns the podium fields,
        // and initStatusView ends by showing the loading page until the presenter answers.
        setupRecyclerView();
        initRefreshView();
        initStatusView();
    }

    @Override
    public void lazyInit() {
        // The first load happens here rather than in onViewCreated, so the request waits for the
        // base class's lazy trigger.
        super.lazyInit();
        ((RoomTotalRankPresenter) mPresenter).loadRank(rankType);
    }

    private void setupRecyclerView() {
        rcvData.setLayoutManager(new LinearLayoutManager(getContext()));
        roomRankAdapter = new RoomTotalRankingRoomAdapter(R.layout.item_room_total_rank_room);
        roomRankAdapter.setOnItemChildClickListener(this);
        // Only taps on a row's avatar reach onItemChildClick. Other taps on a row are ignored.
        roomRankAdapter.addChildClickViewIds(R.id.iv_user_head);
        // The podium is an adapter header, so it scrolls with the list and stays in place when
        // setList replaces the rows.
        roomRankAdapter.addHeaderView(createHeaderView());
        rcvData.setAdapter(roomRankAdapter);
    }

    private void initStatusView() {
        // The empty page and the error page both re-request the same rankType, so either one can
        // recover the screen.
        loadingManager = LoadingAndRetryManager.generate(refreshData, new LoadingAndRetryCallback() {
            @Override
            public void bindEmptyView(View retryOnEmptyView) {
                retryOnEmptyView.setOnClickListener(this::retryOnEmpty);
            }

            private void retryOnEmpty(View view) {
                ((RoomTotalRankPresenter) mPresenter).loadRank(rankType);
            }

            @Override
            public void bindRetryView(View retryOnErrorView) {
                retryOnErrorView.setOnClickListener(this::retryOnError);
            }

            private void retryOnError(View view) {
                ((RoomTotalRankPresenter) mPresenter).loadRank(rankType);
            }
        });
        loadingManager.showLoading();
    }

    private void initRefreshView() {
        // The cast picks the refresh-listener interface as the target type for the method
        // reference.
        refreshData.setOnRefreshListener((com.scwang.smart.refresh.layout.listener.OnRefreshListener) this::reloadOnRefresh);
    }

    private void reloadOnRefresh(RefreshLayout refreshLayout) {
        ((RoomTotalRankPresenter) mPresenter).loadRank(rankType);
    }

    /**
     * Podium widgets for ranks one to three, filled by createHeaderView and written by
     * showEmptySlot and bindRankUser.
     */
    private TextView firstUserName;
    private TextView firstCoin;
    private RoundAngleImageView firstHeader;
    private TextView firstSex;
    private TextView firstLevel;
    private TextView secondUserName;
    private TextView secondCoin;
    private RoundAngleImageView secondHeader;
    private TextView secondSex;
    private TextView secondLevel;
    private TextView thirdUserName;
    private TextView thirdCoin;
    private RoundAngleImageView thirdHeader;
    private TextView thirdSex;
    private TextView thirdLevel;
    private ImageView firstHeaderLiveBg;
    private ImageView secondHeaderLiveBg;
    private ImageView thirdHeaderLiveBg;

    private LottieAnimationView firstLiveLottie;
    private LottieAnimationView secondLiveLottie;
    private LottieAnimationView thirdLiveLottie;

    private LinearLayout firstSexLayout;
    private LinearLayout secondSexLayout;
    private LinearLayout thirdSexLayout;

    private View createHeaderView() {
        // Inflated with no parent, because the adapter attaches the view as its header.
        View headView = LayoutInflater.from(getActivity())
                .inflate(R.layout.layout_room_total_rank_room_header, null);
        firstUserName = headView.findViewById(R.id.tv_first_user_name);
        firstCoin = headView.findViewById(R.id.tv_first_coin);
        firstHeader = headView.findViewById(R.id.iv_first_header);
        firstSex = headView.findViewById(R.id.tv_first_sex);
        firstLevel = headView.findViewById(R.id.tv_first_level);
        firstHeaderLiveBg = headView.findViewById(R.id.bg_first_header_live);
        firstLiveLottie = headView.findViewById(R.id.live_first_lottie);
        firstSexLayout = headView.findViewById(R.id.ll_first_sex);

        secondUserName = headView.findViewById(R.id.tv_second_user_name);
        secondCoin = headView.findViewById(R.id.tv_second_coin);
        secondHeader = headView.findViewById(R.id.iv_second_header);
        secondSex = headView.findViewById(R.id.tv_second_sex);
        secondLevel = headView.findViewById(R.id.tv_second_level);
        secondHeaderLiveBg = headView.findViewById(R.id.bg_second_header_live);
        secondLiveLottie = headView.findViewById(R.id.live_second_lottie);
        secondSexLayout = headView.findViewById(R.id.ll_second_sex);

        thirdUserName = headView.findViewById(R.id.tv_third_user_name);
        thirdCoin = headView.findViewById(R.id.tv_third_coin);
        thirdHeader = headView.findViewById(R.id.iv_third_header);
        thirdSex = headView.findViewById(R.id.tv_third_sex);
        thirdLevel = headView.findViewById(R.id.tv_third_level);
        thirdHeaderLiveBg = headView.findViewById(R.id.bg_third_header_live);
        thirdLiveLottie = headView.findViewById(R.id.live_third_lottie);
        thirdSexLayout = headView.findViewById(R.id.ll_third_sex);
        return headView;
    }

    @Override
    public void onLoadStart() {
        // When data is already shown, a reload keeps the list visible instead of covering it with
        // the loading page.
        if (!hasRankData) {
            loadingManager.showLoading();
        }
    }

    @Override
    public void onLoadFailed(String error) {
        // With no data the retry page appears. Otherwise only the refresh spinner stops and the
        // old list stays. The error text is toasted in both cases.
        if (!hasRankData) {
            loadingManager.showRetry();
        } else {
            refreshData.finishRefresh();
        }
        UiHelper.getToaster().showToast(getActivity(), error);

    }

    @Override
    public void onRankLoaded(RoomGiftRankResponse data) {
        // Called before the empty check so the spinner also stops when the result is empty.
        refreshData.finishRefresh();

        // A null response, a null list and an empty list all lead to the empty page. Resetting
        // hasRankData makes the next onLoadStart show the loading page again.
        if (data == null || data.getList() == null || data.getList().isEmpty()) {
            loadingManager.showEmpty();
            hasRankData = false;
            return;
        }
        hasRankData = true;
        loadingManager.showContent();


        // All three slots are reset first, so any rank missing from this response keeps the
        // placeholder. For example, a list holding only ranks "1" and "2" leaves the third slot
        // empty, and it does not show the previous load's user.
        showEmptySlot(firstUserName, firstHeader, firstSexLayout, firstCoin, firstHeaderLiveBg, firstLiveLottie);
        showEmptySlot(secondUserName, secondHeader, secondSexLayout, secondCoin, secondHeaderLiveBg, secondLiveLottie);
        showEmptySlot(thirdUserName, thirdHeader, thirdSexLayout, thirdCoin, thirdHeaderLiveBg, thirdLiveLottie);
        List<RankUserVO> restList = new ArrayList<>();
        // Podium slots are matched by the rankNo string, not by list position. Entries whose
        // rankNo is anything other than "1", "2" or "3" skip the header.
        for (RankUserVO rankUserVO : data.getList()) {
            switch (rankUserVO.getRankNo()) {
                case "1" -> bindRankUser(rankUserVO, firstUserName, firstCoin, firstSexLayout, firstHeader, firstSex, firstLevel, firstHeaderLiveBg, firstLiveLottie);
                case "2" -> bindRankUser(rankUserVO, secondUserName, secondCoin, secondSexLayout, secondHeader, secondSex, secondLevel, secondHeaderLiveBg, secondLiveLottie);
                case "3" -> bindRankUser(rankUserVO, thirdUserName, thirdCoin, thirdSexLayout, thirdHeader, thirdSex, thirdLevel, thirdHeaderLiveBg, thirdLiveLottie);
            }
        }
        // The top three are shown in the header; the rest go to the list
        if (data.getList().size() > 3) {
            // The split is by position. Five entries put indices 3 and 4 in the list. Three or
            // fewer leave restList empty, which clears any rows from an earlier load.
            restList = data.getList().subList(3, data.getList().size());
        }
        roomRankAdapter.setList(restList);

        // A null mine hides the whole bottom bar. Otherwise the bar shows the sent coins, the rank
        // description and the avatar.
        if (data.getMine() != null) {
            clMineRank.setVisibility(View.VISIBLE);
            tvUserCoin.setText(String.valueOf(data.getMine().getSendCoins()));
            tvRankTip.setText(data.getMine().getRankDesc());
            // An empty or null rank number is shown as "--".
            tvMineRankNum.setText(TextUtils.isEmpty(data.getMine().getRankNo()) ? "--" : data.getMine().getRankNo());
            ImageLoader.loadAvatar(data.getMine().getUser().getAvatar(), ivUserHead);
        } else {
            clMineRank.setVisibility(View.GONE);
        }
    }


    /**
     * Sex and coin views become INVISIBLE, so the slot keeps its layout size. The live background
     * and animation are removed completely. Clearing the click listener stops a slot that showed a
     * user in an earlier load from still opening that user's room.
     */
    protected void showEmptySlot(TextView rankUserName, RoundAngleImageView rankHead
            , LinearLayout rankSexLinear, TextView rankCoin,
                                 ImageView headerLiveBg, LottieAnimationView liveLottie) {
        rankUserName.setText("虚位以待");
        rankHead.setImageResource(R.drawable.ic_head_default2);
        rankSexLinear.setVisibility(View.INVISIBLE);
        rankCoin.setVisibility(View.INVISIBLE);
        headerLiveBg.setVisibility(View.GONE);
        liveLottie.setVisibility(View.GONE);
        rankHead.setOnClickListener(null);
    }

    /**
     * Undoes the visibility changes made by showEmptySlot. The head click is attached only when a
     * user is present; without one, the name and avatar keep showEmptySlot's placeholder.
     */
    protected void bindRankUser(RankUserVO data, TextView rankUserName, TextView rankCoin,
                                LinearLayout rankSexLinear, RoundAngleImageView rankHead, TextView rankSex,
                                TextView rankLevel, ImageView headerLiveBg, LottieAnimationView liveLottie) {
        rankSexLinear.setVisibility(View.VISIBLE);
        rankCoin.setVisibility(View.VISIBLE);
        // Coins are shown even when the entry has no user.
        rankCoin.setText(String.valueOf(data.getSendCoins()));
        if (data.getUser() != null) {
            rankUserName.setText(data.getUser().getNickname());
            ImageLoader.loadRoundAvatar(data.getUser().getAvatar(), rankHead);

            rankSex.setVisibility(View.VISIBLE);
            rankLevel.setVisibility(View.VISIBLE);
            // Any gender other than FEMALE, including null, gets the male background and icon.
            boolean isFemale = data.getUser().getGender() == Gender.FEMALE;
            rankSex.setBackgroundResource(isFemale ? R.drawable.bg_room_rank_sex_female : R.drawable.bg_room_rank_sex_male);
            int drawableId = isFemale ? R.drawable.ic_rank_sex_female : R.drawable.ic_rank_sex_male;
            rankSex.setCompoundDrawablesWithIntrinsicBounds(getContext().getDrawable(drawableId), null, null, null);
            rankSex.setText(String.valueOf(data.getUser().getAge()));
            // A level of 12 is shown as "LV.12".
            rankLevel.setText(String.format("LV.%s", data.getUser().getLevel()));
            headerLiveBg.setVisibility(View.VISIBLE);
            liveLottie.setVisibility(View.VISIBLE);

            // The listener captures this entry, so each rebind replaces the room the avatar opens.
            rankHead.setOnClickListener(v -> openUserRoom(data, v));
        } else {
            rankSex.setVisibility(View.GONE);
            rankLevel.setVisibility(View.GONE);
        }
    }

    private void openUserRoom(RankUserVO item, View view) {
        // Reached only from listeners set in bindRankUser, and only when the entry has a user.
        RoomManager.getInstance().enterRoom(getActivity(), item.getUser().getRid(), null, false);
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // List rows whose entry has no user do nothing when their avatar is tapped.
        if (view.getId() == R.id.iv_user_head){
            RankUserVO item = roomRankAdapter.getItem(position);
            RmUser user = item.getUser();
            if (user != null){
                RoomManager.getInstance().enterRoom(getActivity(),user.getRid(), null, false);
            }
        }
    }
}
