/*
 * Lists the signed-in user's own moments through MomentPresenter, using that user's id from
 * UserManager for every page. Pull-to-refresh asks for a fresh first page and load-more for the
 * next one. The presenter answers through the MomentContract.View callbacks, which stop the
 * refresh layout's animations and update the adapter. Tapping an item opens MomentDetailActivity,
 * the like child toggles the like through the presenter, and the head child opens the author's
 * home page.
 */
package com.meldatra.tmyl.view.activity.moment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.comm.lib.util.ToastUtil;
import com.comm.lib.view.base.BaseMvpActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.MomentBean;
import com.meldatra.tmyl.bean.response.PraiseBean;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.contract.MomentContract;
import com.meldatra.tmyl.presenter.MomentPresenter;
import com.meldatra.tmyl.view.adapter.MomentAdapter;
import com.meldatra.tmyl.view9.activity.V9PersonHomeActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * My moments, paged, with likes; a moment opens its detail.
 */
public class MyMomentActivity extends BaseMvpActivity<MomentPresenter> implements MomentContract.View {
    @BindView(R.id.mymoment_refresh)
    SmartRefreshLayout mymomentRefresh;
    @BindView(R.id.mymoment_recyclerview)
    RecyclerView mymomentRecyclerview;

    /**
     * Read once in initView and passed with every page request.
     */
    private String uid;
    private MomentAdapter momentAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_moment;
    }

    @Override
    public MomentPresenter createPresenter() {
        return new MomentPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle(R.string.title_my_moment);
        uid = UserManager.getInstance().getUser().getId();
        momentAdapter = new MomentAdapter(new ArrayList<>());
        // position is the adapter position at tap time, so the detail screen gets the id of the
        // moment shown in that row.
        momentAdapter.setOnItemClickListener((adapter, view, position) ->
                MomentDetailActivity.openDetail(this, momentAdapter.getData().get(position).getId(), position));
        momentAdapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(view, momentAdapter.getData().get(position)));
        mymomentRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mymomentRecyclerview.setAdapter(momentAdapter);
        // The boolean comes back as isRefresh in onLoadMomentsSuccess, which then decides between
        // replacing and appending.
        mymomentRefresh.setOnRefreshListener(layout -> presenter.loadMoments(true, uid));
        mymomentRefresh.setOnLoadMoreListener(layout -> presenter.loadMoments(false, uid));
        presenter.loadMoments(true, uid);
    }

    private void onItemChildClick(View view, MomentBean moment) {
        // The cast requires item_moment_like to be a TextView. The same view object is handed back
        // in the praise callbacks, which update it.
        if (view.getId() == R.id.item_moment_like) {
            presenter.toggleLike((TextView) view, moment.getId());
        } else if (view.getId() == R.id.item_moment_head) {
            V9PersonHomeActivity.start(this, false, moment.getUid(), -1);
        }
    }

    @Override
    public void onLoadMomentsStart() {
    }

    @Override
    public void onLoadMomentsFailed(String err) {
        // Both finish calls run on any failure, since either the refresh or the load-more
        // animation may be running.
        mymomentRefresh.finishRefresh();
        mymomentRefresh.finishLoadMore();
        ToastUtil.showMessage(this, err);
    }

    @Override
    public void onLoadMomentsSuccess(List<MomentBean> list, boolean isRefresh) {
        mymomentRefresh.finishRefresh();
        mymomentRefresh.finishLoadMore();
        // A refresh passes the list to setList as it is, null included. A null next page is
        // skipped, so addData is never given null.
        if (isRefresh) {
            momentAdapter.setList(list);
        } else if (list != null) {
            momentAdapter.addData(list);
        }
    }

    @Override
    public void onPraiseStart(TextView likeTextview) {
        // Blocks further taps on this like view until the presenter answers, so only one toggle at
        // a time is in flight for it.
        likeTextview.setClickable(false);
    }

    @Override
    public void onPraiseFailed(TextView likeTextview, String err) {
        likeTextview.setClickable(true);
        ToastUtil.showMessage(this, err);
    }

    @Override
    public void onPraiseSuccess(TextView likeTextview, PraiseBean praiseBean) {
        likeTextview.setClickable(true);
        // The count and the selected state come from the server's answer rather than from flipping
        // the state on screen.
        likeTextview.setText(String.valueOf(praiseBean.getPraiseCnt()));
        likeTextview.setSelected(praiseBean.getHasPraise());
    }

    @Override
    public void onRemoveMomentFailed(String err) {
        ToastUtil.showMessage(this, err);
    }

    @Override
    public void onRemoveMomentSuccess(int position) {
        // position comes from the presenter and must still match the adapter's index when this
        // runs.
        momentAdapter.removeAt(position);
    }
}
