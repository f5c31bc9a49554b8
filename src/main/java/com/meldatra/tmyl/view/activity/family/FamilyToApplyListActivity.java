/*
 * Shows a family's applications in a paged list with pull-to-refresh and lets the user pass or
 * refuse each one. setUpMvp reads the family id from the launch intent and wires the adapter, the
 * loading overlay and the refresh listeners, then asks the presenter for the first page. The
 * presenter replies through the onApplyList* and onHandleApply* callbacks. A fresh load replaces
 * the rows and a load-more appends to them. A handled application is updated in place at the
 * adapter position captured when it was clicked.
 */
package com.meldatra.tmyl.view.activity.family;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.view.base.BaseActivity;
import com.comm.lib.view.widgets.loadingandretry.LoadingAndRetryCallback;
import com.comm.lib.view.widgets.loadingandretry.LoadingAndRetryManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.FamilyApplyHandleState;
import com.meldatra.tmyl.bean.emums.FamilyApplyState;
import com.meldatra.tmyl.bean.request.FamilyApplyHandleRequest;
import com.meldatra.tmyl.bean.response.FamilyApplyListResponse;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.contract.FamilyToApplyContract;
import com.meldatra.tmyl.presenter.FamilyToApplyListPresenter;
import com.meldatra.tmyl.view.adapter.family.FamilyToApplyListAdapter;

public class FamilyToApplyListActivity extends BaseActivity implements OnItemChildClickListener, FamilyToApplyContract.View {
    @BindView(R.id.familymember_list)
    RecyclerView familymemberList;

    @BindView(R.id.familymember_refresh)
    SmartRefreshLayout familymemberRefresh;

    /**
     * Holds every loaded application in load order. Its positions are what item child clicks and
     * onHandleApplySuccess use to find a row.
     */
    FamilyToApplyListAdapter adapter;

    /**
     * Read once from the "familyId" intent extra, which start puts there. It is sent with every
     * page request, including retries and refreshes.
     */
    private String familyId;
    /**
     * Covers the refresh layout and switches it between the loading, empty, retry and content
     * views.
     */
    private LoadingAndRetryManager loadingHelper;
    @Override
    public BasePresenter providePresenter() {
        return createPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_familytoapplylist;
    }

    @Override
    public void setUpMvp(Bundle bundle) {
        setToolbarTitle("家族申请");
        familyId = getIntent().getStringExtra("familyId");

        adapter = new FamilyToApplyListAdapter(R.layout.item_activity_familytoapplylist);
        // Only clicks on these two child views reach onItemChildClick. Taps elsewhere in a row are
        // not handled.
        adapter.addChildClickViewIds(R.id.tongyi, R.id.jujue);
        loadingHelper = LoadingAndRetryManager.create(familymemberRefresh, new LoadingAndRetryCallback() {
            @Override
            public void setRetryEvent(View view) {
                // Tapping the retry view reloads the first page with isFresh true, so the list is
                // rebuilt rather than appended to.
                view.setOnClickListener(v -> reload(v));
            }

            private void reload(View view) {
                ((FamilyToApplyListPresenter) FamilyToApplyListActivity.this.presenter).loadApplyList(true, FamilyToApplyListActivity.this.familyId);
            }
        });
        familymemberList.setLayoutManager(new LinearLayoutManager(getActivity()));
        familymemberList.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        ((FamilyToApplyListPresenter) presenter).loadApplyList(true, familyId);
        // Pull-down asks for the first page again. Pull-up asks for the next page with isFresh
        // false, and the presenter keeps track of which page that is.
        familymemberRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                ((FamilyToApplyListPresenter) presenter).loadApplyList(false, familyId);

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                ((FamilyToApplyListPresenter) presenter).loadApplyList(true, familyId);
            }
        });
    }

    public FamilyToApplyListPresenter createPresenter() {
        return new FamilyToApplyListPresenter();
    }

    @Override
    public void onApplyListLoading() {
        // The full-screen loading view appears only while the list is empty. During a refresh or
        // load-more the existing rows stay visible.
        if (adapter.getData().size() == 0) {
            loadingHelper.showLoading();
        }
    }

    @Override
    public void onApplyListError(String error) {
        // Both finish calls are made because the error may follow either a refresh or a load-more,
        // and this callback does not say which.
        familymemberRefresh.finishRefresh();
        familymemberRefresh.finishLoadMore();
        // With no rows the empty view is shown. If rows are already listed they stay, and only the
        // toast reports the error.
        if (adapter.getData().size() == 0) {
            loadingHelper.showEmpty();
        }
        UiHelper.getInstance().showToast(getActivity(), error);
    }

    @Override
    public void onApplyListLoaded(boolean isFresh, FamilyApplyListResponse response) {
        familymemberRefresh.finishRefresh();
        familymemberRefresh.finishLoadMore();
        // A fresh load drops the old rows before appending, so the first page replaces the list. A
        // load-more skips this step and appends the new page after the existing rows.
        if (isFresh) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
        adapter.addData(response.getList());
        // The choice is made from the total row count after appending. An empty later page
        // therefore still shows content when earlier rows exist.
        if (adapter.getData().size() > 0) {
            loadingHelper.showContent();
        } else {
            loadingHelper.showEmpty();
        }
    }

    @Override
    public void onHandleApplyStart() {
        // Shows a modal dialog until onHandleApplyError or onHandleApplySuccess dismisses it.
        showLoadingDialog(R.string.waitting);
    }

    @Override
    public void onHandleApplyError(String error) {
        dismissLoadingDialog();
        UiHelper.getInstance().showToast(getActivity(), error);
    }

    @Override
    public void onHandleApplySuccess(int position, FamilyApplyHandleRequest request, Object o) {
        dismissLoadingDialog();
        // Only PASS is tested. Any other handled state marks the row REFUSE.
        if (request.getState() == FamilyApplyHandleState.PASS) {
            // The row's state is changed in place at the clicked position, and
            // notifyDataSetChanged below redraws it.
            adapter.getData().get(position).setState(FamilyApplyState.PASS);
            UiHelper.getInstance().showToast(getActivity(), "已同意");
        } else {
            adapter.getData().get(position).setState(FamilyApplyState.REFUSE);
            UiHelper.getInstance().showToast(getActivity(), "已拒绝");
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Both branches build the same request from the clicked row's application id and differ
        // only in the state. The tongyi view sends PASS and the jujue view sends REFUSE. The
        // position is passed along so the success callback updates the same row.
        switch (view.getId()){
            case R.id.tongyi:{
                FamilyApplyHandleRequest request = new FamilyApplyHandleRequest();
                // Uses the field through this.adapter, because the parameter named adapter hides
                // it.
                request.setFamilyApplyId(this.adapter.getData().get(position).getFamilyApplyId());
                request.setState(FamilyApplyHandleState.PASS);
                ((FamilyToApplyListPresenter) presenter).handleApply(position, request);
            }break;
            case R.id.jujue:{
                FamilyApplyHandleRequest request = new FamilyApplyHandleRequest();
                request.setFamilyApplyId(this.adapter.getData().get(position).getFamilyApplyId());
                request.setState(FamilyApplyHandleState.REFUSE);
                ((FamilyToApplyListPresenter) presenter).handleApply(position, request);
            }break;
        }
    }

    /**
     * Launch helper. The "familyId" extra name must match the one setUpMvp reads.
     */
    public static void start(Context context,String familyId){
        Intent intent = new Intent(context,FamilyToApplyListActivity.class);
        intent.putExtra("familyId",familyId);
        context.startActivity(intent);
    }
}
