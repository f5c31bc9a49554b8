/*
 * Shows the anchor ranking for one rank type, read from the fragment's "type" argument, as a
 * header with the top three anchors above a list of the remaining ranks. The single
 * rankingRequest, with its type and role set once in onViewCreated, is passed to every
 * loadRankingList call from lazyLoad, pull-to-refresh and the retry views. The presenter answers
 * through onLoading, onError and showRankingList, and follow actions come back through
 * followStart, onFollowError and onFollowSuccess. A refresh splits the returned list: entries 0 to
 * 2 fill the header fields and the topUser fields, and the rest replace the adapter data. Header
 * taps read the topUser fields, so they do nothing useful until a refresh has filled them.
 */
package com.meldatra.tmyl.view.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.scheduler.MainScheduler;
import com.comm.lib.util.MoneyFormatUtils;
import com.comm.lib.util.ToastUtil;
import com.comm.lib.view.base.BaseFragment;
import com.comm.lib.view.widgets.loadingandretry.LoadingAndRetryCallback;
import com.comm.lib.view.widgets.loadingandretry.LoadingAndRetryManager;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.RankType;
import com.meldatra.tmyl.bean.emums.Role;
import com.meldatra.tmyl.bean.request.RankingRequest;
import com.meldatra.tmyl.bean.response.RankingResponse;
import com.meldatra.tmyl.bean.response.RankingUser;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.contract.AnchorRankingContract;
import com.meldatra.tmyl.model.FollowApi;
import com.meldatra.tmyl.presenter.AnchorRankingPresenter;
import com.meldatra.tmyl.presenter.FollowSubscriber;
import com.meldatra.tmyl.view9.activity.V9PersonHomeActivity;
import com.meldatra.tmyl.view.adapter.AnchorRinkingSubAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class AnchorRinkingSubFragment extends BaseFragment implements View.OnClickListener, com.chad.library.adapter.base.listener.OnItemChildClickListener,
        AnchorRankingContract.AnchorRankingView {

    @BindView(R.id.anchorrinkingsub_recyclerview)
    RecyclerView anchorrinkingsubRecyclerview;
    @BindView(R.id.anchorrinkingsub_refresh)
    SmartRefreshLayout anchorrinkingsubRefresh;
    /**
     * Wraps the refresh layout so it can swap in loading, error, empty or content views.
     */
    private LoadingAndRetryManager loadService;

    /**
     * Built in the constructor so it exists before onViewCreated fills in its type and role; the
     * same instance is reused for every load.
     */
    private RankingRequest rankingRequest;

    private AnchorRinkingSubAdapter rankingAdapter;
    private View headerView;
    private CircleImageView headAvatar1;
    private CircleImageView headAvatar2;
    private CircleImageView headAvatar3;
    private TextView nameText1;
    private TextView nameText2;
    private TextView nameText3;
    private ImageView followIcon1;
    private ImageView followIcon2;
    private ImageView followIcon3;
    private TextView incomeText1;
    private TextView incomeText2;
    private TextView incomeText3;
    private TextView charmText1;
    private TextView charmText2;
    private TextView charmText3;
    /**
     * The first three ranked users from the last non-empty refresh, or null where that refresh
     * returned fewer entries; header clicks act on these.
     */
    private RankingUser topUser1;
    private RankingUser topUser2;
    private RankingUser topUser3;

    public AnchorRinkingSubFragment(){
        rankingRequest = new RankingRequest();
    }

    @Override
    public void onViewCreated(View parent, Bundle savedInstanceState) {
        super.onViewCreated(parent, savedInstanceState);
        // The arguments must hold "type" naming a RankType constant exactly; a missing argument or
        // an unmatched name makes this line throw and the view is never set up.
        rankingRequest.setRankType(RankType.valueOf(getArguments().getString("type")));
        rankingRequest.setRole(Role.ANCHOR);
        // Each callback only installs a click listener on the error or empty view, so the reload
        // runs when that view is tapped, always as a refresh.
        loadService = LoadingAndRetryManager.register(anchorrinkingsubRefresh, new LoadingAndRetryCallback() {
            @Override
            public final void onRetryClicked(View view) {
                // reload when the error view is tapped
                view.setOnClickListener(clickedView -> ((AnchorRankingPresenter)presenter).loadRankingList(true, rankingRequest));
            }

            @Override
            public final void onEmptyRetryClicked(View view) {
                // reload when the empty view is tapped
                view.setOnClickListener(clickedView -> ((AnchorRankingPresenter)presenter).loadRankingList(true, rankingRequest));
            }
        });
        anchorrinkingsubRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public final void onRefresh(RefreshLayout refreshlayout) {
                ((AnchorRankingPresenter)presenter).loadRankingList(true, rankingRequest);
            }

            @Override
            public final void onLoadMore(RefreshLayout refreshLayout) {
                ((AnchorRankingPresenter)presenter).loadRankingList(false, rankingRequest);
            }
        });
        // Load-more is switched off, so onLoadMore above is registered but the layout won't fire
        // it while this setting holds.
        anchorrinkingsubRefresh.setEnableLoadMore(false);

        //排行数据
        RankType type = rankingRequest.getRankType();
        // The adapter gets the same rank type as the request.
        rankingAdapter = new AnchorRinkingSubAdapter(type);
        anchorrinkingsubRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // 增加头部
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.header_ranking_anchor, null);;
        headAvatar1 = headerView.findViewById(R.id.anchorrinkingsub_head1);
        headAvatar2 = headerView.findViewById(R.id.anchorrinkingsub_head2);
        headAvatar3 = headerView.findViewById(R.id.anchorrinkingsub_head3);
        nameText1 = headerView.findViewById(R.id.anchorrinkingsub_name1);
        nameText2 = headerView.findViewById(R.id.anchorrinkingsub_name2);
        nameText3 = headerView.findViewById(R.id.anchorrinkingsub_name3);
        followIcon1 = headerView.findViewById(R.id.anchorrinkingsub_follow1);
        followIcon2 = headerView.findViewById(R.id.anchorrinkingsub_follow2);
        followIcon3 = headerView.findViewById(R.id.anchorrinkingsub_follow3);
        incomeText1 = headerView.findViewById(R.id.anchorrinkingsub_income1);
        incomeText2 = headerView.findViewById(R.id.anchorrinkingsub_income2);
        incomeText3 = headerView.findViewById(R.id.anchorrinkingsub_income3);
        charmText1 = headerView.findViewById(R.id.anchorrinkingsub_charm1);
        charmText2 = headerView.findViewById(R.id.anchorrinkingsub_charm2);
        charmText3 = headerView.findViewById(R.id.anchorrinkingsub_charm3);
        // These are the same views as followIcon1 to followIcon3; clicks go to onClick, which
        // picks the user by view id.
        headerView.findViewById(R.id.anchorrinkingsub_follow1).setOnClickListener(this);
        headerView.findViewById(R.id.anchorrinkingsub_follow2).setOnClickListener(this);
        headerView.findViewById(R.id.anchorrinkingsub_follow3).setOnClickListener(this);
        headAvatar1.setOnClickListener(this);
        headAvatar2.setOnClickListener(this);
        headAvatar3.setOnClickListener(this);
        // The header must be attached before the adapter is set on the RecyclerView so it is in
        // place for the first layout.
        rankingAdapter.addHeaderView(headerView);
        rankingAdapter.setOnItemChildClickListener(this);
        anchorrinkingsubRecyclerview.setAdapter(rankingAdapter);
    }

    @Override
    public final void lazyLoad(Bundle savedInstanceState) {
        // The first load of the ranking happens here as a refresh, not in onViewCreated.
        super.lazyLoad(savedInstanceState);
        ((AnchorRankingPresenter)presenter).loadRankingList(true, rankingRequest);
    }

    @Override
    public void onClick(View view) {
        // Avatar taps open the profile and follow taps go to the presenter, each using the topUser
        // for that header slot; a slot with no user passes null.
        switch(view.getId()) {
            case R.id.anchorrinkingsub_head1:
                openPersonHome(topUser1);
                break;
            case R.id.anchorrinkingsub_head2:
                openPersonHome(topUser2);
                break;
            case R.id.anchorrinkingsub_head3:
                openPersonHome(topUser3);
                break;
            case R.id.anchorrinkingsub_follow1:
                ((AnchorRankingPresenter)presenter).followUser(view, topUser1);
                break;
            case R.id.anchorrinkingsub_follow2:
                ((AnchorRankingPresenter)presenter).followUser(view, topUser2);
                break;
            case R.id.anchorrinkingsub_follow3:
                ((AnchorRankingPresenter)presenter).followUser(view, topUser3);
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position is used as an index into the adapter's data list, which holds ranks from the
        // fourth on.
        RankingUser rankingUser = (RankingUser) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.item_ranking_anchor_head:
                openPersonHome(rankingUser);
                break;
            case R.id.item_ranking_anchor_follow: {
                // Follows through the presenter's model cast to FollowApi, with the request tied
                // to the presenter's view lifecycle through MainScheduler.applyLifecycle;
                // FollowSubscriber gets the presenter, the tapped view and the row position.
                AnchorRankingPresenter rankingPresenter = (AnchorRankingPresenter) presenter;
                ((FollowApi) rankingPresenter.model).follow(rankingUser.getUser().getId())
                        .compose(MainScheduler.applyLifecycle((LifecycleProvider) rankingPresenter.getView()))
                        .subscribe(new FollowSubscriber(rankingPresenter, view, position));
                break;
            }
        }
    }


    @Override
    public final BasePresenter createPresenter() {
        return new AnchorRankingPresenter();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_anchorrinkingsub;
    }

    @Override
    public final void onLoading() {
        // The full-screen loading view is shown only while the list is empty, so a refresh over
        // existing rows keeps them visible; with three or fewer ranked users the data is still
        // empty and the overlay covers the header too.
        if (rankingAdapter.getData().size() == 0) {
            loadService.showLoading();
        }
    }

    @Override
    public final void onError(String e) {
        if (rankingAdapter.getData().size() == 0) {
            loadService.showError();
        }
        // The refresh spinner is stopped on every error, whether or not the error view was shown.
        anchorrinkingsubRefresh.finishRefresh();
        UiHelper.dismissLoading();
        ToastUtil.showToast(getActivity(), e);
    }

    @Override
    public final void showRankingList(RankingResponse response, boolean isRefresh) {
        if (isRefresh) {
            anchorrinkingsubRefresh.finishRefresh();
            // A null or empty refreshed list shows the empty view and leaves the header and the
            // topUser fields as the previous refresh set them.
            if (response.getLists() != null && response.getLists().size() != 0) {
                loadService.showSuccess();
                // 获取top3
                List<RankingUser> userResponseList = response.getLists();
                if(userResponseList != null) {
                    // Each slot is filled only if the list is long enough; with two entries
                    // topUser1 and topUser2 are set and topUser3 becomes null.
                    topUser1 = userResponseList.size() > 0 ? userResponseList.get(0) : null;
                    topUser2 = userResponseList.size() > 1 ? userResponseList.get(1) : null;
                    topUser3 = userResponseList.size() > 2 ? userResponseList.get(2) : null;
                    // Only slots with a user are redrawn, so a slot that turns null keeps the
                    // texts and avatar it showed before.
                    if (topUser1 != null) {
                        ImageLoader.load(topUser1.getUser().getAvatar(), headAvatar1);
                        // The follow icon is hidden when getFollow is true and shown otherwise.
                        followIcon1.setVisibility(topUser1.getFollow() ? View.GONE : View.VISIBLE);
                        nameText1.setText(topUser1.getUser().getNickname());
                        // MONTH picks the monthly income string and any other type the total
                        // income string; coins go through formatCoins then MoneyFormatUtils.format
                        // and the result is parsed as HTML.
                        incomeText1.setText(Html.fromHtml(getString(rankingRequest.getRankType() == RankType.MONTH ? R.string.rinking_monthincome : R.string.rinking_totalincome, MoneyFormatUtils.format(formatCoins(topUser1.getCoins())))));
                        // First place shows its differCoins with the charm string, while second
                        // and third use the gap string for the same field.
                        charmText1.setText(Html.fromHtml(getString(R.string.rinking_charm, MoneyFormatUtils.format(formatCoins(topUser1.getDifferCoins())))));
                    }
                    if (topUser2 != null) {
                        ImageLoader.load(topUser2.getUser().getAvatar(), headAvatar2);
                        followIcon2.setVisibility(topUser2.getFollow() ? View.GONE : View.VISIBLE);
                        nameText2.setText(topUser2.getUser().getNickname());
                        incomeText2.setText(Html.fromHtml(getString(rankingRequest.getRankType() == RankType.MONTH ? R.string.rinking_monthincome : R.string.rinking_totalincome, MoneyFormatUtils.format(formatCoins(topUser2.getCoins())))));
                        charmText2.setText(Html.fromHtml(getString(R.string.rinking_gap, MoneyFormatUtils.format(formatCoins(topUser2.getDifferCoins())))));
                    }
                    if (topUser3 != null) {
                        ImageLoader.load(topUser3.getUser().getAvatar(), headAvatar3);
                        followIcon3.setVisibility(topUser3.getFollow() ? View.GONE : View.VISIBLE);
                        nameText3.setText(topUser3.getUser().getNickname());
                        incomeText3.setText(Html.fromHtml(getString(rankingRequest.getRankType() == RankType.MONTH ? R.string.rinking_monthincome : R.string.rinking_totalincome, MoneyFormatUtils.format(formatCoins(topUser3.getCoins())))));
                        charmText3.setText(Html.fromHtml(getString(R.string.rinking_gap, MoneyFormatUtils.format(formatCoins(topUser3.getDifferCoins())))));
                    }
                }
                // 获取其他的
                if(response.getLists().size() > 3) {
                    // Rows start after the header's three users; with 10 entries subList(3, 10)
                    // gives 7 rows, ranks four to ten.
                    rankingAdapter.replaceData(response.getLists().subList(3, response.getLists().size()));
                } else {
                    // Three or fewer entries clear the list, since all of them are already in the
                    // header.
                    rankingAdapter.replaceData(new ArrayList<RankingUser>());
                }
            } else {
                loadService.showEmpty();
            }
        } else {
            anchorrinkingsubRefresh.finishLoadMore();
            // A non-refresh page with no entries only shows a no-more-data toast; a non-empty page
            // is appended.
            if (response.getLists().size() == 0) {
                UiHelper.dismissLoading();
                ToastUtil.showToastRes(getActivity(), R.string.no_more_data);
            } else {
                rankingAdapter.addData(response.getLists());
            }
        }
    }

    @Override
    public final void followStart(View view) {
        // Disables the tapped view so repeated taps can't start another follow before
        // onFollowError or onFollowSuccess enables it again.
        view.setClickable(false);
    }

    @Override
    public final void onFollowError(View view, String msg) {
        view.setClickable(true);
        UiHelper.dismissLoading();
        ToastUtil.showToast(getActivity(), msg);
    }

    @Override
    public final void onFollowSuccess(View view, int position) {
        view.setClickable(true);
        // Flips the follow flag of the data row at position, then redraws every row so that row
        // reflects the new state.
        rankingAdapter.getData().get(position).setFollow(!rankingAdapter.getData().get(position).getFollow());
        rankingAdapter.notifyDataSetChanged();
    }

    private void openPersonHome(RankingUser rankingUser) {
        // Guards header slots that have no user because the last refresh returned fewer than three
        // entries.
        if(rankingUser == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // The profile screen receives the user's id under the "uid" key.
        bundle.putString("uid",rankingUser.getUser().getId());
        openActivity(V9PersonHomeActivity.class, bundle);
    }

    private static String formatCoins(long coins) {
        // Below 10000 the count is shown as is; otherwise it is divided by 10000 and shown with
        // one decimal and a W suffix, so 9999 gives "9999" and 15000 gives "1.5W".
        if (coins < 10000) {
            return String.valueOf(coins);
        } else {
            return String.format("%.1fW", ((float) coins) / 10000);
        }
    }
}
