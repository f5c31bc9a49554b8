/*
 * Shows one room charm ranking as a header with three top slots, a list of the remaining entries
 * and a strip for the current user's own rank. The rank type comes from the fragment arguments and
 * is sent unchanged with every presenter load: the first from lazyInit, then pull-to-refresh and
 * taps on the empty or retry views. The presenter answers through onLoadStart, onLoadFailed and
 * onLoadSuccess. The hasData flag decides whether those switch the LoadingAndRetryManager state or
 * leave the ranks already shown in place.
 */
package com.meldatra.tmyl.view.fragment.roomrank;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.comm.lib.view.base.BaseMvpFragment;
import com.comm.lib.view.widgets.loadingandretry.LoadingAndRetryCallback;
import com.comm.lib.view.widgets.loadingandretry.LoadingAndRetryManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.emums.RankType;
import com.meldatra.tmyl.bean.other.RankUserVO;
import com.meldatra.tmyl.bean.response.RoomGiftRankResponse;
import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.contract.RoomRankContract;
import com.meldatra.tmyl.presenter.RoomCharmTotalRankPresenter;
import com.meldatra.tmyl.view.adapter.RoomTotalRankingAdapter;

import io.rong.callkit.view.RoundAngleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the RankView callbacks the presenter calls. createPresenter supplies the presenter
 * that the load calls below use.
 */
public class RoomCharmTotalRankFragment extends BaseMvpFragment<RoomCharmTotalRankPresenter> implements RoomRankContract.RankView {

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
     * List adapter for entries after the top three. Its header is the view built by
     * createHeaderView.
     */
    private RoomTotalRankingAdapter adapter;
    /**
     * Swaps refreshData for loading, empty and retry views. It is created in onViewCreated, so
     * load callbacks must not arrive before that.
     */
    private LoadingAndRetryManager loadingService;

    /**
     * Views of the first top slot, looked up in createHeaderView and written by onLoadSuccess and
     * bindRankItem. The second and third groups below follow the same pattern.
     */
    private TextView firstUserName;
    private TextView firstCoin;
    private RoundAngleImageView firstHeader;
    private TextView firstSex;
    private TextView firstLevel;
    private LinearLayout firstSexLayout;

    private TextView secondUserName;
    private TextView secondCoin;
    private RoundAngleImageView secondHeader;
    private TextView secondSex;
    private TextView secondLevel;
    private LinearLayout secondSexLayout;

    private TextView thirdUserName;
    private TextView thirdCoin;
    private RoundAngleImageView thirdHeader;
    private TextView thirdSex;
    private TextView thirdLevel;
    private LinearLayout thirdSexLayout;
    /**
     * Read from the "type" argument in onViewCreated and sent with each load request.
     */
    private RankType rankType;

    /**
     * Puts rankType in the arguments under "type", the key onViewCreated reads back. Arguments are
     * kept when the system recreates the fragment.
     */
    public static RoomCharmTotalRankFragment newInstance(RankType rankType) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", rankType);
        RoomCharmTotalRankFragment fragment = new RoomCharmTotalRankFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected RoomCharmTotalRankPresenter createPresenter() {
        return new RoomCharmTotalRankPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_room_charm_total_rank;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must be set before any load, since every request sends it. The handlers below read this
        // field when they run.
        rankType = (RankType) getArguments().getSerializable("type");
        // Builds the header first, so the slot fields are set before any onLoadSuccess uses them.
        initRecyclerView();
        // Both tap handlers repeat the same load for the current rankType.
        loadingService = LoadingAndRetryManager.create(refreshData, new LoadingAndRetryCallback() {
            @Override
            public void setEmptyEvent(View view) {
                view.setOnClickListener(this::retryOnEmpty);
            }

            private void retryOnEmpty(View view) {
                presenter.loadRankList(rankType);
            }

            @Override
            public void setRetryEvent(View view) {
                view.setOnClickListener(this::retryOnError);
            }

            private void retryOnError(View view) {
                presenter.loadRankList(rankType);
            }
        });
        refreshData.setOnRefreshListener(this::onRefresh);
        // Only shows the loading state. The request itself is made from lazyInit.
        loadingService.showLoading();
    }

    @Override
    public void lazyInit() {
        super.lazyInit();
        // First request for this rank type. Its result arrives in onLoadSuccess or onLoadFailed.
        presenter.loadRankList(rankType);
    }

    /**
     * The header view stays in the adapter across loads, and onLoadSuccess updates it through the
     * slot fields, not by replacing it.
     */
    private void initRecyclerView() {
        rcvData.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RoomTotalRankingAdapter(R.layout.item_room_charm_total_rank);
        adapter.addHeaderView(createHeaderView());
        rcvData.setAdapter(adapter);
    }

    /**
     * Pull-to-refresh reloads the same rank type. onLoadSuccess ends the refresh, and so does
     * onLoadFailed when ranks are already shown.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        presenter.loadRankList(rankType);
    }


    /**
     * Inflates the header and keeps references to its eighteen child views, six per slot, so
     * onLoadSuccess can write to them without looking them up again.
     */
    private View createHeaderView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_room_charm_total_rank_header, null);
        firstUserName = view.findViewById(R.id.tv_first_user_name);
        firstCoin = view.findViewById(R.id.tv_first_coin);
        firstHeader = view.findViewById(R.id.iv_first_header);
        firstSex = view.findViewById(R.id.tv_first_sex);
        firstLevel = view.findViewById(R.id.tv_first_level);
        firstSexLayout = view.findViewById(R.id.ll_first_sex);

        secondUserName = view.findViewById(R.id.tv_second_user_name);
        secondCoin = view.findViewById(R.id.tv_second_coin);
        secondHeader = view.findViewById(R.id.iv_second_header);
        secondSex = view.findViewById(R.id.tv_second_sex);
        secondLevel = view.findViewById(R.id.tv_second_level);
        secondSexLayout = view.findViewById(R.id.ll_second_sex);

        thirdUserName = view.findViewById(R.id.tv_third_user_name);
        thirdCoin = view.findViewById(R.id.tv_third_coin);
        thirdHeader = view.findViewById(R.id.iv_third_header);
        thirdSex = view.findViewById(R.id.tv_third_sex);
        thirdLevel = view.findViewById(R.id.tv_third_level);
        thirdSexLayout = view.findViewById(R.id.ll_third_sex);
        return view;
    }

    @Override
    public void onLoadStart() {
        // A reload with ranks already on screen keeps them visible instead of covering them with
        // the loading view.
        if (!hasData) {
            loadingService.showLoading();
        }
    }

    /**
     * 加载失败
     */
    @Override
    public void onLoadFailed(String msg) {
        // With nothing shown yet, a failure switches to the retry view. With earlier ranks on
        // screen, they stay and only refreshData.finishRefresh() is called.
        if (!hasData) {
            loadingService.showRetry();
        } else {
            refreshData.finishRefresh();
        }
        // The message is shown on both branches.
        UiHelper.getInstance().showMessage(getActivity(), msg);
    }

    /**
     * Becomes true once a load returns at least one entry and false after an empty response. A
     * failure leaves it unchanged. It starts false, so the first start or failure uses the full
     * loading or retry view.
     */
    private boolean hasData = false;

    @Override
    public void onLoadSuccess(RoomGiftRankResponse response) {
        // Ends any pull-to-refresh, whether or not the response has entries.
        refreshData.finishRefresh();
        // A null response, a null list and an empty list all lead to the empty view.
        if (response != null && response.getList() != null && !response.getList().isEmpty()) {
            hasData = true;
            loadingService.showContent();
            // 设置三个占位
            setEmptyRank(firstUserName, firstHeader, firstSexLayout, firstCoin);
            setEmptyRank(secondUserName, secondHeader, secondSexLayout, secondCoin);
            setEmptyRank(thirdUserName, thirdHeader, thirdSexLayout, thirdCoin);

            // Only entries whose rankNo is exactly "1", "2" or "3" fill a slot. Any other value
            // matches no case and is skipped here.
            for (RankUserVO item : response.getList()) {
                switch (item.getRankNo()) {
                    case "1":
                        bindRankItem(item, firstUserName, firstCoin, firstHeader, firstSex, firstLevel, firstSexLayout);
                        break;
                    case "2":
                        bindRankItem(item, secondUserName, secondCoin, secondHeader, secondSex, secondLevel, secondSexLayout);
                        break;
                    case "3":
                        bindRankItem(item, thirdUserName, thirdCoin, thirdHeader, thirdSex, thirdLevel, thirdSexLayout);
                        break;
                }
            }
            // Rows are taken by position, not by rankNo: entries from index 3 onward. With 5
            // entries, indices 3 and 4 become two rows. With 3 or fewer, the empty list clears the
            // rows. subList is a view backed by the response's list.
            List<RankUserVO> list = new ArrayList<>();
            if (response.getList().size() > 3) {
                list = response.getList().subList(3, response.getList().size());
            }
            adapter.setList(list);
            // Without a mine entry, the own-rank strip is hidden.
            if (response.getMine() != null) {
                clMineRank.setVisibility(View.VISIBLE);
                tvUserCoin.setText(String.valueOf(response.getMine().getSendCoins()));
                tvRankTip.setText(response.getMine().getRankDesc());
                // A null or empty rank number shows "--".
                tvMineRankNum.setText(TextUtils.isEmpty(response.getMine().getRankNo()) ? "--" : response.getMine().getRankNo());
                ImageLoader.loadImage(response.getMine().getUser().getAvatar(), ivUserHead);
            } else {
                clMineRank.setVisibility(View.GONE);
            }
        } else {
            loadingService.showEmpty();
            // Resetting the flag makes the next start or failure use the full loading or retry
            // view again.
            hasData = false;
        }
    }

    /**
     * Puts a slot into its placeholder state: the fixed placeholder text and the default avatar.
     * The badge row and coin count are hidden with INVISIBLE, which keeps their space so the
     * slot's layout does not shift. bindRankItem makes them visible again.
     */
    protected void setEmptyRank(TextView userName, RoundAngleImageView userHeader,
                                LinearLayout ll_sex, TextView coinTv) {
        userName.setText("虚位以待");
        userHeader.setImageResource(R.drawable.ic_head_default2);
        ll_sex.setVisibility(View.INVISIBLE);
        coinTv.setVisibility(View.INVISIBLE);
    }

    /**
     * Fills one top slot. It re-shows the views that setEmptyRank hid, since the same views are
     * reused across loads. Gender selects both the badge background and its leading icon, the
     * badge text is the age, and the level prints as "LV.<level>", e.g. 5 gives "LV.5". An entry
     * without a user shows its coins, and the name and avatar keep setEmptyRank's placeholder.
     */
    protected void bindRankItem(RankUserVO item, TextView userName,
                                TextView coinTv, RoundAngleImageView header,
                                TextView sex, TextView level, LinearLayout ll_sex) {
        ll_sex.setVisibility(View.VISIBLE);
        coinTv.setVisibility(View.VISIBLE);
        coinTv.setText(String.valueOf(item.getSendCoins()));
        if (item.getUser() == null) {
            sex.setVisibility(View.GONE);
            level.setVisibility(View.GONE);
        } else {
            userName.setText(item.getUser().getNickname());
            ImageLoader.loadAvatar(item.getUser().getAvatar(), header);
            sex.setVisibility(View.VISIBLE);
            level.setVisibility(View.VISIBLE);
            // Any gender other than FEMALE, including null, gets the male background and icon.
            boolean isFemale = item.getUser().getGender() == Gender.FEMALE;
            sex.setBackgroundResource(isFemale ? R.drawable.bg_room_rank_sex_female : R.drawable.bg_room_rank_sex_male);
            int id = isFemale ? R.drawable.ic_rank_sex_female : R.drawable.ic_rank_sex_male;
            // getContext() is used for the drawable, so the fragment must be attached. The icon
            // goes to the left of the age text.
            sex.setCompoundDrawablesWithIntrinsicBounds(getContext().getDrawable(id), null, null, null);
            sex.setText(String.valueOf(item.getUser().getAge()));
            level.setText(String.format("LV.%s", item.getUser().getLevel()));
        }
    }
}
