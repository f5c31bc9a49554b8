/*
 * Shows one charm ranking, daily or weekly as chosen by the "type" argument. The top three entries
 * go into a header, later entries into the list, and the current user's own entry into a separate
 * panel. lazyInit, pull-to-refresh, the retry view and the empty view all call presenter.loadRank
 * with the same type. The presenter answers with showRankList or showError. There is no paging, so
 * each result replaces the whole board.
 */
package com.meldatra.tmyl.view.fragment.roomrank;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.comm.lib.view.base.BaseMvpFragment;
import com.comm.lib.view.widgets.loadingandretry.LoadingAndRetryCallback;
import com.comm.lib.view.widgets.loadingandretry.LoadingAndRetryManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.RankType;
import com.meldatra.tmyl.bean.other.RankUserVO;
import com.meldatra.tmyl.bean.response.RoomGiftRankResponse;
import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.contract.RoomCharmRankContract;
import com.meldatra.tmyl.presenter.RoomCharmRankPresenter;
import com.meldatra.tmyl.view.adapter.RoomUserRankingAdapter;

import io.rong.callkit.view.RoundAngleImageView;

import java.util.ArrayList;
import java.util.List;

public class RoomCharmRankSubFragment extends BaseMvpFragment<RoomCharmRankPresenter> implements RoomCharmRankContract.RoomCharmRankView {

    @BindView(R.id.rcv_data)
    RecyclerView rcvData;

    @BindView(R.id.refresh_data)
    SmartRefreshLayout refreshData;

    @BindView(R.id.iv_user_head)
    RoundAngleImageView ivUserHead;

    @BindView(R.id.tv_user_coin)
    TextView tvUserCoin;

    @BindView(R.id.tv_user_name)
    TextView tvUserName;

    @BindView(R.id.tv_user_rank_num)
    TextView tvUserRankNum;

    @BindView(R.id.cl_mine_rank)
    ConstraintLayout clMineRank;

    /**
     * These header views are looked up once in createHeaderView and rewritten by each
     * showRankList.
     */
    private TextView firstUserName;
    private TextView firstCoin;
    private RoundAngleImageView firstHeader;
    private TextView secondUserName;
    private TextView secondCoin;
    private RoundAngleImageView secondHeader;
    private TextView thirdUserName;
    private TextView thirdCoin;
    private RoundAngleImageView thirdHeader;
    private RoomUserRankingAdapter adapter;
    private LoadingAndRetryManager loadingLayout;

    private RankType rankType;

    public static RoomCharmRankSubFragment newInstance(RankType rankType) {
        Bundle args = new Bundle();
        args.putSerializable("type", rankType);
        RoomCharmRankSubFragment fragment = new RoomCharmRankSubFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View contentView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(contentView, savedInstanceState);
        // This relies on arguments set through newInstance; getArguments is not null-checked here.
        rankType = (RankType) getArguments().getSerializable("type");

        loadingLayout = LoadingAndRetryManager.generate(refreshData, new LoadingAndRetryCallback() {
            @Override
            public void setRetryEvent(View retryView) {
                retryView.setOnClickListener(RoomCharmRankSubFragment.this::onRetry);
            }


            @Override
            public void setEmptyEvent(View retryView) {
                retryView.setOnClickListener(RoomCharmRankSubFragment.this::onEmptyRetry);
            }
        });
        // The cast gives the private onRefresh method reference its listener type.
        refreshData.setOnRefreshListener((OnRefreshListener) this::onRefresh);
        setupRecyclerView();
    }

    private void onEmptyRetry(View view) {
        presenter.loadRank(rankType);
    }

    private void onRetry(View view) {
        presenter.loadRank(rankType);
    }

    private void onRefresh(@NonNull RefreshLayout refreshLayout) {
        presenter.loadRank(rankType);
    }

    @Override
    public void lazyInit() {
        super.lazyInit();
        presenter.loadRank(rankType);
    }

    @Override
    protected RoomCharmRankPresenter newPresenter() {
        return new RoomCharmRankPresenter();
    }

    private void setupRecyclerView() {
        // The adapter exists only from this point, so showError and showRankList rely on
        // onViewCreated having run first.
        adapter = new RoomUserRankingAdapter(R.layout.item_room_charm_rank);
        rcvData.setLayoutManager(new LinearLayoutManager(getContext()));
        rcvData.setAdapter(adapter);
        // The header is added once, and its child views are kept in fields, so later loads update
        // it in place instead of adding a new one.
        adapter.addHeaderView(createHeaderView());
    }

    private View createHeaderView() {
        // The view is inflated with no parent, and the adapter attaches it as a header; the lint
        // warning for that is suppressed.
        @SuppressLint("InflateParams")
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_room_charm_rank_header, null);
        firstUserName = headerView.findViewById(R.id.tv_first_user_name);
        firstCoin = headerView.findViewById(R.id.tv_first_coin);
        firstHeader = headerView.findViewById(R.id.iv_first_header);

        secondUserName = headerView.findViewById(R.id.tv_second_user_name);
        secondCoin = headerView.findViewById(R.id.tv_second_coin);
        secondHeader = headerView.findViewById(R.id.iv_second_header);

        thirdUserName = headerView.findViewById(R.id.tv_third_user_name);
        thirdCoin = headerView.findViewById(R.id.tv_third_coin);
        thirdHeader = headerView.findViewById(R.id.iv_third_header);
        return headerView;
    }

    @Override
    public void showError(String msg) {
        refreshData.finishRefresh();
        // The retry view covers the board only when the adapter holds no rows; with rows, just the
        // toast is shown.
        if (adapter.getData().size() == 0) {
            loadingLayout.showRetry();
        }
        UiHelper.toasts().showToast(getActivity(), msg);
    }

    @Override
    public void showRankList(RoomGiftRankResponse data) {
        refreshData.finishRefresh();
        // A null response, a null list and an empty list all show the empty view. The header and
        // the own-rank panel keep their previous contents.
        if (data == null || data.getList() == null || data.getList().isEmpty()) {
            loadingLayout.showEmpty();
            return;
        }
        loadingLayout.showContent();
        // The top three go into the header, the rest into the list
        for (RankUserVO rankUserVO : data.getList()) {
            // Header slots are chosen by the rankNo string, not by position. Entries with any
            // other rankNo skip the header, and a slot whose rank is absent keeps its old text and
            // image.
            switch (rankUserVO.getRankNo()) {
                case "1":
                    firstUserName.setText(rankUserVO.getUser().getNickname());
                    firstCoin.setText(String.format("%s", rankUserVO.getRankValue()));
                    ImageLoader.load(rankUserVO.getUser().getAvatar(), firstHeader);
                    break;
                case "2":
                    secondUserName.setText(rankUserVO.getUser().getNickname());
                    secondCoin.setText(String.format("%s", rankUserVO.getRankValue()));
                    ImageLoader.load(rankUserVO.getUser().getAvatar(), secondHeader);
                    break;
                case "3":
                    thirdUserName.setText(rankUserVO.getUser().getNickname());
                    thirdCoin.setText(String.format("%s", rankUserVO.getRankValue()));
                    ImageLoader.load(rankUserVO.getUser().getAvatar(), thirdHeader);
                    break;
            }
        }

        // The list rows are taken by position from index 3 onward. For example, 5 entries give the
        // rows at indexes 3 and 4, while 3 or fewer entries give an empty list. This assumes the
        // first three positions are the ones shown in the header.
        List<RankUserVO> subList = new ArrayList<>();
        if (data.getList().size() > 3) {
            subList = data.getList().subList(3, data.getList().size());
        }
        adapter.setList(subList);

        // The own-rank panel is shown only when the response has a mine entry; otherwise it is
        // hidden. Its rank text comes from getRankDesc rather than a number.
        if (data.getMine() != null) {
            clMineRank.setVisibility(View.VISIBLE);
            tvUserName.setText(data.getMine().getUser().getNickname());
            tvUserCoin.setText(String.format("%s", data.getMine().getRankValue()));
            tvUserRankNum.setText(data.getMine().getRankDesc());
            ImageLoader.load(data.getMine().getUser().getAvatar(), ivUserHead);
        } else {
            clMineRank.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_room_charm_rank_sub;
    }

    @Override
    public void onLoadStart() {
    }
}
