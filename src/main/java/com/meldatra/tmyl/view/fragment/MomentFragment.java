/*
 * A paged moments feed driven by MomentPresenter. initView sets up the list and its tap handlers,
 * wires pull-to-refresh and load-more to loadMoments with the same MomentRequest, and starts the
 * first refresh. The presenter answers through the on-callbacks, which stop the refresh indicators
 * and fill or extend the adapter. A like goes through presenter.toggleLike with the tapped
 * TextView. That view is disabled from onPraiseStart until the success or failure callback, so a
 * like cannot be sent twice at once. Removal callbacks take the adapter position of the moment to
 * drop.
 */
package com.meldatra.tmyl.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.comm.lib.util.ToastUtil;
import com.comm.lib.view.base.BaseMvpFragment;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.MomentRequest;
import com.meldatra.tmyl.bean.response.MomentBean;
import com.meldatra.tmyl.bean.response.PraiseBean;
import com.meldatra.tmyl.contract.MomentContract;
import com.meldatra.tmyl.presenter.MomentPresenter;
import com.meldatra.tmyl.view.activity.moment.MomentDetailActivity;
import com.meldatra.tmyl.view.activity.moment.PublishMomentActivity;
import com.meldatra.tmyl.view.adapter.MomentAdapter;
import com.meldatra.tmyl.view.widget.LocationDeniedView;
import com.meldatra.tmyl.view9.activity.V9PersonHomeActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The moments tab: the moments feed, paged, with likes; a moment opens its detail, an avatar the
 * author's page; the camera button publishes a moment. The back button shows when the page is
 * not a tab of the main screen.
 */
public class MomentFragment extends BaseMvpFragment<MomentPresenter> implements MomentContract.View {
    RelativeLayout momentActionbar;
    ImageView momentBack;
    ImageView momentFilter;
    TextView momentCamera;
    SmartRefreshLayout momentRefresh;
    RecyclerView momentRecyclerview;
    LocationDeniedView momentLocationdenied;

    /**
     * Refresh and load-more share one request object; the boolean passed with it tells the
     * presenter which kind of load it is.
     */
    private final MomentRequest momentRequest = new MomentRequest();
    private MomentAdapter momentAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_moment;
    }

    @Override
    protected Object createPresenter() {
        return new MomentPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Inside MainActivity the page is a tab with nothing to go back to, so the back button is
        // hidden there.
        momentBack.setVisibility(getActivity() instanceof com.meldatra.tmyl.view.activity.MainActivity ? View.GONE : View.VISIBLE);
        momentFilter.setVisibility(View.GONE);
        momentLocationdenied.setVisibility(View.GONE);
        momentAdapter = new MomentAdapter(new ArrayList<>());
        // The detail screen receives both the moment's id and its position in the list.
        momentAdapter.setOnItemClickListener((adapter, view, position) ->
                MomentDetailActivity.openDetail(getActivity(), momentAdapter.getData().get(position).getId(), position));
        // Child clicks look up the moment by position, and onItemChildClick then tells the like
        // button apart from the avatar.
        momentAdapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(view, momentAdapter.getData().get(position)));
        momentRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        momentRecyclerview.setAdapter(momentAdapter);
        momentRefresh.setOnRefreshListener(layout -> presenter.loadMoments(momentRequest, true));
        momentRefresh.setOnLoadMoreListener(layout -> presenter.loadMoments(momentRequest, false));
        presenter.loadMoments(momentRequest, true);
    }

    private void onItemChildClick(View view, MomentBean moment) {
        if (view.getId() == R.id.item_moment_like) {
            presenter.toggleLike((TextView) view, moment.getId());
        } else if (view.getId() == R.id.item_moment_head) {
            V9PersonHomeActivity.start(getActivity(), false, moment.getUid(), -1);
        }
    }

    public void onClick(View view) {
        if (view.getId() == R.id.moment_back) {
            requireActivity().finish();
        } else if (view.getId() == R.id.moment_camera) {
            // Publishing starts with no topic; both topic arguments are null.
            PublishMomentActivity.startWithTopic(getActivity(), null, null);
        }
    }

    @Override
    public void onLoadMomentsStart() {
    }

    @Override
    public void onLoadMomentsFailed(String err) {
        // Both indicators are stopped because the failure callback does not say whether a refresh
        // or a load-more failed.
        momentRefresh.finishRefresh();
        momentRefresh.finishLoadMore();
        ToastUtil.showMessage(getActivity(), err);
    }

    @Override
    public void onLoadMomentsSuccess(List<MomentBean> list, boolean isRefresh) {
        momentRefresh.finishRefresh();
        momentRefresh.finishLoadMore();
        // A refresh replaces the whole list. Load-more appends to it, and a null page adds
        // nothing.
        if (isRefresh) {
            momentAdapter.setList(list);
        } else if (list != null) {
            momentAdapter.addData(list);
        }
    }

    @Override
    public void onPraiseStart(TextView likeTextview) {
        // The like view stays unclickable until onPraiseFailed or onPraiseSuccess enables it
        // again.
        likeTextview.setClickable(false);
    }

    @Override
    public void onPraiseFailed(TextView likeTextview, String err) {
        likeTextview.setClickable(true);
        ToastUtil.showMessage(getActivity(), err);
    }

    @Override
    public void onPraiseSuccess(TextView likeTextview, PraiseBean praiseBean) {
        likeTextview.setClickable(true);
        // The count and selected state come from the server's answer, not from flipping the local
        // state.
        likeTextview.setText(String.valueOf(praiseBean.getPraiseCnt()));
        likeTextview.setSelected(praiseBean.getHasPraise());
    }

    @Override
    public void onRemoveMomentFailed(String err) {
        ToastUtil.showMessage(getActivity(), err);
    }

    @Override
    public void onRemoveMomentSuccess(int position) {
        // position must still be the moment's index; removeAt shifts every item after it up by
        // one.
        momentAdapter.removeAt(position);
    }
}
