/*
 * Shows one period's coin-sending ranking for a room. The presenter loads a RoomGiftRankResponse
 * for the rankType taken from the arguments. onRankLoaded splits it into a three-slot podium
 * header, a list of the remaining entries and a bar for the current user. The first load starts in
 * lazyInit, and later loads come from pull-to-refresh or from tapping the retry or empty views.
 * hasData records whether content is showing, so later requests and errors leave the old list on
 * screen instead of switching back to the full-page loading or retry state.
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

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.view.base.BaseFragment;
import com.comm.lib.view.widgets.loadingandretry.LoadingAndRetryCallback;
import com.comm.lib.view.widgets.loadingandretry.LoadingAndRetryManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.emums.RankType;
import com.meldatra.tmyl.bean.other.RankUserVO;
import com.meldatra.tmyl.bean.response.RoomGiftRankResponse;
import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.contract.RoomRankContract2;
import com.meldatra.tmyl.presenter.RoomRankPresenter;
import com.meldatra.tmyl.view.adapter.RoomTotalRankingAdapter;

import io.rong.callkit.view.RoundAngleImageView;

import java.util.ArrayList;
import java.util.List;

public class RoomPrideTotalRankFragment extends BaseFragment implements RoomRankContract2.RoomRankView {

    /**
     * These fields are filled by RoomPrideTotalRankFragment_ViewBinding when the view is bound,
     * and they are null again after unbind.
     */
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
     * Wraps refreshData so the page can switch between loading, retry, empty and content states.
     * It is created in onViewCreated, so it must not be used before then.
     */
    private LoadingAndRetryManager manager;
    private RankType rankType;
    /**
     * Set to true only after a non-empty list has been shown, and reset to false on an empty
     * response.
     */
    private boolean hasData = false;
    /**
     * Views of the three podium slots, found in createHeaderView. The suffix 1, 2 or 3 matches the
     * rank number bound into them.
     */
    private TextView userText1;
    private TextView userCoin1;
    private RoundAngleImageView userHead1;
    private TextView userSex1;
    private TextView userLevel1;
    private LinearLayout userSexLay1;

    private TextView userText2;
    private TextView userCoin2;
    private RoundAngleImageView userHead2;
    private TextView userSex2;
    private TextView userLevel2;
    private LinearLayout userSexLay2;

    private TextView userText3;
    private TextView userCoin3;
    private RoundAngleImageView userHead3;
    private TextView userSex3;
    private TextView userLevel3;
    private LinearLayout userSexLay3;

    private RoomTotalRankingAdapter adapter;
    /**
     * Stores the type under "type", which onViewCreated reads back. A fragment built without this
     * factory has no arguments, and onViewCreated would then fail on getArguments().
     */
    public static RoomPrideTotalRankFragment newInstance(RankType type){
        Bundle bundle = new Bundle();
        bundle.putSerializable("type",type);
        RoomPrideTotalRankFragment fragment = new RoomPrideTotalRankFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Delegates to createPresenter so a subclass can supply its own RoomRankPresenter. Every call
     * site here casts presenter to that type.
     */
    @Override
    protected BasePresenter initPresenter() {
        return createPresenter();
    }

    protected RoomRankPresenter createPresenter() {
        return new RoomRankPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_room_pride_total_rank;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Read before any listener below can call loadRank with it.
        rankType = (RankType) getArguments().getSerializable("type");

        // Builds the header, so the podium fields exist before onRankLoaded writes to them.
        initRecyclerView();

        // The retry view and the empty view both reload the same rankType when clicked.
        manager = LoadingAndRetryManager.generate(refreshData, new LoadingAndRetryCallback() {
            @Override
            public void setRetryEvent(View view) {
                view.setOnClickListener(v -> {
                    ((RoomRankPresenter) presenter).loadRank(rankType);
                });
            }

            @Override
            public void setEmptyEvent(View view) {
                view.setOnClickListener(v -> {
                    ((RoomRankPresenter) presenter).loadRank(rankType);
                });
            }
        });

        // The explicit cast fixes which listener interface the lambda implements.
        refreshData.setOnRefreshListener((com.scwang.smart.refresh.layout.listener.OnRefreshListener) refreshLayout -> {
            ((RoomRankPresenter) presenter).loadRank(rankType);
        });
        // The loading state stays up until the first callback; the request itself is sent from
        // lazyInit.
        manager.showLoading();
    }

    @Override
    public void lazyInit() {
        super.lazyInit();
        ((RoomRankPresenter) presenter).loadRank(rankType);
    }

    private void initRecyclerView() {
        rcvData.setLayoutManager(new LinearLayoutManager(getContext()));
        // The header sits above all rows, and the adapter's list holds only the entries after the
        // first three.
        adapter = new RoomTotalRankingAdapter(R.layout.item_room_pride_total_rank);
        adapter.addHeaderView(createHeaderView());
        rcvData.setAdapter(adapter);
    }

    private View createHeaderView() {
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_room_pride_total_rank_header, null);
        // 第一名
        userText1 = headerView.findViewById(R.id.tv_first_user_name);
        userCoin1 = headerView.findViewById(R.id.tv_first_coin);
        userHead1 = headerView.findViewById(R.id.iv_first_header);
        userSex1 = headerView.findViewById(R.id.tv_first_sex);
        userLevel1 = headerView.findViewById(R.id.tv_first_level);
        userSexLay1 = headerView.findViewById(R.id.ll_first_sex);
        // 第二名
        userText2 = headerView.findViewById(R.id.tv_second_user_name);
        userCoin2 = headerView.findViewById(R.id.tv_second_coin);
        userHead2 = headerView.findViewById(R.id.iv_second_header);
        userSex2 = headerView.findViewById(R.id.tv_second_sex);
        userLevel2 = headerView.findViewById(R.id.tv_second_level);
        userSexLay2 = headerView.findViewById(R.id.ll_second_sex);
        // 第三名
        userText3 = headerView.findViewById(R.id.tv_third_user_name);
        userCoin3 = headerView.findViewById(R.id.tv_third_coin);
        userHead3 = headerView.findViewById(R.id.iv_third_header);
        userSex3 = headerView.findViewById(R.id.tv_third_sex);
        userLevel3 = headerView.findViewById(R.id.tv_third_level);
        userSexLay3 = headerView.findViewById(R.id.ll_third_sex);
        return headerView;
    }

    /**
     * When content is already showing, the full-page loading view is skipped and only the
     * pull-to-refresh indicator shows progress.
     */
    @Override
    public void onRequestStart() {
        if(!hasData) manager.showLoading();
    }

    /**
     * With nothing shown yet this switches to the retry view; otherwise it only stops the refresh
     * animation and keeps the old list. The toast appears in both cases.
     */
    @Override
    public void onRequestError(String msg) {
        if(!hasData){
            manager.showRetry();
        }else {
            refreshData.finishRefresh();
        }
        UiHelper.getInstance().showToast(getActivity(),msg);
    }

    @Override
    public void onRankLoaded(RoomGiftRankResponse response) {
        // Stops the refresh spinner on every outcome, including the empty case that returns early.
        refreshData.finishRefresh();
        // A null response, a missing list and an empty list all show the empty state. The header
        // and the mine bar are left as they were.
        if(response == null || response.getList() == null || response.getList().isEmpty()){
            manager.showEmpty();
            hasData = false;
            return;
        }
        hasData = true;
        manager.showContent();

        // Resets all three slots first, so that if the response has only two podium entries, the
        // third slot shows the placeholder rather than the previous user.
        showPlaceholder(userText1, userHead1, userSexLay1, userCoin1);
        showPlaceholder(userText2, userHead2, userSexLay2, userCoin2);
        showPlaceholder(userText3, userHead3, userSexLay3, userCoin3);
        // 前三名绑定到头部
        for (RankUserVO user : response.getList()) {
            // Podium slots are chosen by the rankNo string, not by list position. Entries whose
            // rank is not "1", "2" or "3" are skipped here.
            switch (user.getRankNo()) {
                case "1":
                    bindRankUser(user, userText1, userCoin1, userHead1, userSex1, userLevel1, userSexLay1);
                    break;
                case "2":
                    bindRankUser(user, userText2, userCoin2, userHead2, userSex2, userLevel2, userSexLay2);
                    break;
                case "3":
                    bindRankUser(user, userText3, userCoin3, userHead3, userSex3, userLevel3, userSexLay3);
                    break;
                default:
                    break;
            }
        }

        // Assumes the first three list entries are the podium. For example, 10 entries give
        // subList(3, 10), which is 7 rows for ranks 4 to 10, and 3 or fewer entries give an empty
        // list.
        List<RankUserVO> dataList = new ArrayList<>();
        if(response.getList().size()>3){
            dataList = response.getList().subList(3, response.getList().size());
        }
        adapter.setList(dataList);

        // 用户当前排名
        if(response.getMine() != null){
            clMineRank.setVisibility(View.VISIBLE);
            tvUserCoin.setText(String.valueOf(response.getMine().getSendCoins()));
            tvRankTip.setText(response.getMine().getRankDesc());
            tvMineRankNum.setText(TextUtils.isEmpty(response.getMine().getRankNo()) ? "--" : response.getMine().getRankNo());
            ImageLoader.load(response.getMine().getUser().getAvatar(), ivUserHead);
        }else {
            clMineRank.setVisibility(View.GONE);
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the space of the gender row and the coin text, so the
     * podium layout does not shift when a slot is empty.
     */
    protected void showPlaceholder(TextView textView, RoundAngleImageView imageView,
                                LinearLayout linearLayout, TextView coin) {
        textView.setText("虚位以待");
        imageView.setImageResource(R.drawable.ic_head_default2);
        linearLayout.setVisibility(View.INVISIBLE);
        coin.setVisibility(View.INVISIBLE);
    }

    /**
     * Undoes showPlaceholder's hiding and always sets the coin value. When the entry has no user,
     * the name and avatar keep their placeholder values and the gender and level texts are hidden.
     */
    protected void bindRankUser(RankUserVO user, TextView textView, TextView coin,
                             RoundAngleImageView imageView, TextView genderText,
                             TextView levelText, LinearLayout linearLayout) {
        int genderRes, genderBg;
        linearLayout.setVisibility(View.VISIBLE);
        coin.setVisibility(View.VISIBLE);
        // 总价值
        coin.setText(String.valueOf(user.getSendCoins()));
        if(user.getUser() != null){
            // 用户名
            textView.setText(user.getUser().getNickname());
            // 用户头像
            ImageLoader.loadAvatar(user.getUser().getAvatar(), imageView);
            genderText.setVisibility(View.VISIBLE);
            levelText.setVisibility(View.VISIBLE);

            // Any gender other than FEMALE, including null, gets the male background and icon.
            boolean isFeMale = user.getUser().getGender() == Gender.FEMALE;

            genderBg = isFeMale ? R.drawable.bg_room_rank_sex_female : R.drawable.bg_room_rank_sex_male;
            genderText.setBackgroundResource(genderBg);

            genderRes = isFeMale ? R.drawable.ic_rank_sex_female : R.drawable.ic_rank_sex_male;
            // The gender icon is drawn to the left of the text, and the text itself shows the
            // user's age.
            genderText.setCompoundDrawablesWithIntrinsicBounds(getContext().getDrawable(genderRes), null, null, null);
            genderText.setText(String.valueOf(user.getUser().getAge()));
            // For example, level 5 is shown as "LV.5".
            levelText.setText(String.format("LV.%s", user.getUser().getLevel()));
        }else {
            genderText.setVisibility(View.GONE);
            levelText.setVisibility(View.GONE);
        }
    }
}
