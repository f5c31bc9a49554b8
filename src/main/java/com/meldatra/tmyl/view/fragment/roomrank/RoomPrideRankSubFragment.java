/*
 * Shows one page of the room pride ranking: three top slots in a list header, later entries as
 * list rows, and a strip for the current user's own entry. The rank type comes from the "type"
 * argument and goes with every presenter load, issued from lazyInit, pull-to-refresh and the empty
 * or retry views. Whether data is on screen is judged from the adapter's row count. The slots show
 * rankValue.
 */
package com.meldatra.tmyl.view.fragment.roomrank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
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
import com.meldatra.tmyl.bean.emums.RankType;
import com.meldatra.tmyl.bean.other.RankUserVO;
import com.meldatra.tmyl.bean.response.RoomGiftRankResponse;
import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.contract.RoomPrideRankContract;
import com.meldatra.tmyl.presenter.RoomPrideRankPresenter;
import com.meldatra.tmyl.view.adapter.RoomUserRankingAdapter;

import io.rong.callkit.view.RoundAngleImageView;

import java.util.ArrayList;
import java.util.List;

public class RoomPrideRankSubFragment extends BaseMvpFragment<RoomPrideRankPresenter> implements RoomPrideRankContract.RankView {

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
     * Holds only the entries after the top three. Its row count is what onLoadStart and
     * onLoadFailed test.
     */
    private RoomUserRankingAdapter adapter;
    /**
     * Swaps refreshData for loading, empty and retry views. It is created in onViewCreated.
     */
    private LoadingAndRetryManager loadingService;

    /**
     * References into the header, set in createHeaderView. Each slot has a name, a value and an
     * avatar.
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
    /**
     * Read from the arguments in onViewCreated and sent with each load.
     */
    private RankType rankType;

    /**
     * Puts rankType in the arguments under the "type" key that onViewCreated reads, so it survives
     * fragment recreation.
     */
    public static RoomPrideRankSubFragment newInstance(RankType rankType) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", rankType);
        RoomPrideRankSubFragment fragment = new RoomPrideRankSubFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected RoomPrideRankPresenter createPresenter() {
        return new RoomPrideRankPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_room_pride_rank_sub;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read before the tap handlers and the refresh listener can fire, since each of them sends
        // it.
        rankType = (RankType) getArguments().getSerializable("type");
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
        // Runs after the loading manager exists and builds the header before any load result
        // arrives.
        initRecyclerView();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        presenter.loadRankList(rankType);
    }

    @Override
    public void lazyInit() {
        super.lazyInit();
        // First request. Nothing is loaded in onViewCreated.
        presenter.loadRankList(rankType);
    }

    private void initRecyclerView() {
        adapter = new RoomUserRankingAdapter(R.layout.item_room_pride_rank);
        rcvData.setLayoutManager(new LinearLayoutManager(getContext()));
        rcvData.setAdapter(adapter);
        adapter.addHeaderView(createHeaderView());
    }

    private View createHeaderView() {
        // Inflated without a parent and handed to the adapter as its header. The nine slot views
        // are kept in fields.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_room_pride_rank_header, null);
        firstUserName = view.findViewById(R.id.tv_first_user_name);
        firstCoin = view.findViewById(R.id.tv_first_coin);
        firstHeader = view.findViewById(R.id.iv_first_header);

        secondUserName = view.findViewById(R.id.tv_second_user_name);
        secondCoin = view.findViewById(R.id.tv_second_coin);
        secondHeader = view.findViewById(R.id.iv_second_header);

        thirdUserName = view.findViewById(R.id.tv_third_user_name);
        thirdCoin = view.findViewById(R.id.tv_third_coin);
        thirdHeader = view.findViewById(R.id.iv_third_header);
        return view;
    }

    @Override
    public void onLoadStart() {
        // Only list rows count, and they hold entries past the top three. After a load of three or
        // fewer entries the count is still zero, so the loading view shows again.
        if (adapter.getData().size() == 0) {
            loadingService.showLoading();
        }
    }

    /**
     * 加载失败
     */
    @Override
    public void onLoadFailed(String msg) {
        // The refresh is ended on every failure, before choosing between the retry view and
        // keeping the shown rows.
        refreshData.finishRefresh();
        if (adapter.getData().size() == 0) {
            loadingService.showRetry();
        }
        UiHelper.getInstance().showMessage(getActivity(), msg);
    }

    @Override
    public void onLoadSuccess(RoomGiftRankResponse response) {
        refreshData.finishRefresh();
        // A null response, null list or empty list shows the empty view. The adapter keeps its
        // earlier rows, since setList is not called.
        if (response != null && response.getList() != null && !response.getList().isEmpty()) {
            loadingService.showContent();
            // Entries are matched to slots by the rankNo string. Values other than "1", "2" and
            // "3" fill no slot.
            for (RankUserVO item : response.getList()) {
                switch (item.getRankNo()) {
                    case "1":
                        firstUserName.setText(item.getUser().getNickname());
                        // "%s" prints rankValue through its string form: 1200 gives "1200".
                        firstCoin.setText(String.format("%s", item.getRankValue()));
                        ImageLoader.loadImage(item.getUser().getAvatar(), firstHeader);
                        break;
                    case "2":
                        secondUserName.setText(item.getUser().getNickname());
                        secondCoin.setText(String.format("%s", item.getRankValue()));
                        ImageLoader.loadImage(item.getUser().getAvatar(), secondHeader);
                        break;
                    case "3":
                        thirdUserName.setText(item.getUser().getNickname());
                        thirdCoin.setText(String.format("%s", item.getRankValue()));
                        ImageLoader.loadImage(item.getUser().getAvatar(), thirdHeader);
                        break;
                }
            }
            // Rows come by position, not by rankNo: index 3 onward. Four entries give one row.
            // Three or fewer give none and clear the list.
            List<RankUserVO> list = new ArrayList<>();
            if (response.getList().size() > 3) {
                list = response.getList().subList(3, response.getList().size());
            }
            adapter.setList(list);
            // Without a mine entry, the own-rank strip is hidden.
            if (response.getMine() != null) {
                clMineRank.setVisibility(View.VISIBLE);
                tvUserName.setText(response.getMine().getUser().getNickname());
                tvUserCoin.setText(String.format("%s", response.getMine().getRankValue()));
                // The rank view shows the rankDesc text, not the rank number.
                tvUserRankNum.setText(response.getMine().getRankDesc());
                ImageLoader.loadImage(response.getMine().getUser().getAvatar(), ivUserHead);
            } else {
                clMineRank.setVisibility(View.GONE);
            }
        } else {
            loadingService.showEmpty();
        }
    }
}
