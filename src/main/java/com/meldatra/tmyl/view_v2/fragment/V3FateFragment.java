/*
 * Shows a paged, pull-to-refresh list of users and opens a user's home screen on tap.
 * onViewCreated builds the state helper, refresh listener and adapter, and initView asks
 * FatePresenter for the first page. The presenter reports back through the FateContract.View
 * callbacks, which either pick the loading, error, empty or content state or append a page. A
 * HomeUserBlockEvent from the bus removes the row at its position.
 */
package com.meldatra.tmyl.view_v2.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.bus.EventBus;
import com.comm.lib.util.DensityUtil;
import com.comm.lib.util.ToastUtil;
import com.comm.lib.view.base.BaseMvpFragment;
import com.comm.lib.view.widgets.loadingandretry.LoadingAndRetryManager;
import com.comm.lib.view.widgets.loadingandretry.LoadingAndRetryCallback;
import com.comm.lib.view.widgets.ListItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.ListHomeWithFilterResponseV3;
import com.meldatra.tmyl.bean.rxbus.HomeUserBlockEvent;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.contract.FateContract;
import com.meldatra.tmyl.presenter.FatePresenter;
import com.meldatra.tmyl.view9.activity.V9PersonHomeActivity;
import com.meldatra.tmyl.view_v2.adapter.V3FateAdapter;

public class V3FateFragment extends BaseMvpFragment implements com.chad.library.adapter.base.listener.OnItemClickListener, FateContract.View {
    /**
     * Wraps fateRefresh with full-screen loading, error and empty states, which are used only
     * while the list has no rows.
     */
    private LoadingAndRetryManager stateHelper;
    @BindView(R.id.fate_recyclerview)
    RecyclerView fateRecyclerview;
    @BindView(R.id.fate_refresh)
    SmartRefreshLayout fateRefresh;
    private V3FateAdapter fateAdapter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The error and empty views both reload the first page, with refresh set to true, when
        // tapped.
        stateHelper = LoadingAndRetryManager.create(fateRefresh, new LoadingAndRetryCallback() {
            @Override
            public final void bindErrorView(View view) {
                view.setOnClickListener((clickedView) -> onRefreshClick(clickedView));
            }

            private void onRefreshClick(View view) {
                ((FatePresenter)presenter).loadFateUsers(true);
            }

            @Override
            public final void bindEmptyView(View view) {
                view.setOnClickListener((clickedView) -> onRefreshClickRetry(clickedView));
            }

            private void onRefreshClickRetry(View view) {
                ((FatePresenter)presenter).loadFateUsers(true);
            }
        });
        // A pull-down asks for the first page with true so it replaces the rows, and scrolling to
        // the end asks for the next page with false so it is appended.
        fateRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public final void onLoadMore(RefreshLayout refreshLayout) {
                ((FatePresenter)presenter).loadFateUsers(false);
            }

            @Override
            public final void onRefresh(RefreshLayout refreshLayout) {
                ((FatePresenter)presenter).loadFateUsers(true);
            }
        });
        fateAdapter = new V3FateAdapter();
        fateAdapter.setAnimationEnable(true);
        fateRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The spacing between rows is 6 dp, converted to pixels for the current screen density.
        fateRecyclerview.addItemDecoration(new ListItemDecoration(getActivity(), DensityUtil.dp2px(getActivity(), 6f)));
        fateAdapter.setOnItemClickListener(this);
        fateRecyclerview.setAdapter(fateAdapter);
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        // Requests the first page. The callbacks this triggers read fateAdapter and stateHelper,
        // so both must already exist when they run.
        super.initView(savedInstanceState);
        ((FatePresenter)this.presenter).loadFateUsers(true);
    }

    @Override
    public final void registerRxBus() {
        EventBus.subscribe(this, HomeUserBlockEvent.class, (action) -> handleUserBlockEvent(action));
    }

    /**
     * A negative position is ignored, so an event with -1 leaves the list untouched. Any other
     * value must be a valid index into the current rows.
     */
    private void handleUserBlockEvent(HomeUserBlockEvent action) throws Exception {
        if(action.getPosition() >= 0) {
            fateAdapter.remove(action.getPosition());
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // The user id and the row position go to the person screen as uid and position.
        Bundle bundle = new Bundle();
        bundle.putString("uid", fateAdapter.getData().get(position).getId());
        bundle.putInt("position", position);
        this.launchActivity(V9PersonHomeActivity.class, bundle);
    }

    @Override
    public final void onLoadFateStart() {
        // Only an empty list gets the full-screen loader, so a refresh over existing rows keeps
        // them visible.
        if(fateAdapter.getData().size() == 0) {
            stateHelper.showLoading();
        }

    }

    @Override
    public final void onLoadFateFailed(String err) {
        // With no rows, the error view takes over. Otherwise the rows stay and only the refresh
        // and load-more animations stop.
        if(fateAdapter.getData().size() == 0) {
            stateHelper.showError();
        } else {
            fateRefresh.finishRefresh();
            fateRefresh.finishLoadMore();
        }

        UiHelper.hideLoading();
        ToastUtil.showMessage(getActivity(), err);
    }

    @Override
    public final void onLoadFateSuccess(ListHomeWithFilterResponseV3 bean, boolean isRefresh) {
        if(isRefresh) {
            fateRefresh.finishRefresh();
            // A null or empty first page shows the empty view. A page of 12 users turns load more
            // off, while one of 20 leaves it on.
            if(bean.getData() != null && bean.getData().size() != 0) {
                // a full page of 20 means more may follow
                fateRefresh.setEnableLoadMore(bean.getData().size() >= 20);
                stateHelper.showContent();
                fateAdapter.replaceData(bean.getData());
            } else {
                stateHelper.showEmpty();
            }
        } else {
            fateRefresh.finishLoadMore();
            // A null or empty follow-up page only shows the no-more-data message and leaves the
            // rows unchanged.
            if(bean.getData() == null || bean.getData().size() == 0) {
                UiHelper.hideLoading();
                ToastUtil.showMessageRes(getActivity(), R.string.no_more_data);
            } else {
                fateAdapter.addData(bean.getData());
            }
        }

    }

    @Override
    public final BasePresenter createPresenter() {
        return new FatePresenter();
    }

    @Override
    public final int getLayoutId() {
        // The layout must hold fate_recyclerview and fate_refresh, the ids that
        // V3FateFragment_ViewBinding looks up.
        return R.layout.fragment_v3fate;
    }
}
