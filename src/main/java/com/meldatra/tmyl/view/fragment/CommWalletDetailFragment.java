/*
 * Shows a paged list of wallet records of one RecordDetailType, fetched through
 * RecordDetailPresenter and delivered back through the RecordDetailView callbacks. The initial
 * load and pull-to-refresh request the first page, load-more requests the next page, and
 * showRecords replaces or appends the adapter data to match. The status layout shows full-page
 * loading or error only while the adapter holds no rows; a refresh that returns no records shows
 * the empty view.
 */
package com.meldatra.tmyl.view.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.util.ToastUtil;
import com.comm.lib.view.base.BaseMvpFragment;
import com.comm.lib.view.widgets.loadingandretry.LoadingAndRetryManager;
import com.comm.lib.view.widgets.loadingandretry.LoadingAndRetryCallback;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.RecordDetailType;
import com.meldatra.tmyl.bean.response.RecordDetailResponse;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.contract.RecordDetailContract;
import com.meldatra.tmyl.presenter.RecordDetailPresenter;
import com.meldatra.tmyl.view.adapter.CommWalletSubDetailSubAdapter;

public class CommWalletDetailFragment extends BaseMvpFragment
    implements RecordDetailContract.RecordDetailView {

  @BindView(R.id.golddetail_recyclerview)
  RecyclerView golddetailRecyclerview;
  @BindView(R.id.golddetail_refresh)
  SmartRefreshLayout golddetailRefresh;

  private LoadingAndRetryManager statusLayout;
  private CommWalletSubDetailSubAdapter adapter;
  /**
   * Read from the "type" Serializable argument, which must be present. The same value goes to the
   * adapter and to every presenter request.
   */
  private RecordDetailType type;

  @Override
  public final int getLayoutId() {
    return R.layout.fragment_commwalletdetail;
  }

  @Override
  public final void initData(Bundle savedInstanceState) {
    super.initData(savedInstanceState);
    ((RecordDetailPresenter) presenter).loadRecords(type, true);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    type = (RecordDetailType) getArguments().getSerializable("type");
    // Wrapping the refresh layout lets the status manager swap it for loading, error and empty
    // views. Clicks on those views are consumed and trigger no retry.
    statusLayout = LoadingAndRetryManager.wrap(golddetailRefresh, new LoadingAndRetryCallback() {
      @Override
      public final void setupView(View view1) {
        // swallow clicks on the status view
        view1.setOnClickListener(v -> {
        });
      }
    });

    golddetailRefresh
        .setOnRefreshLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener() {
          @Override
          public final void onLoadMore(RefreshLayout refreshLayout) {
            ((RecordDetailPresenter) presenter).loadRecords(type, false);
          }

          @Override
          public final void onRefresh(RefreshLayout refreshLayout) {
            ((RecordDetailPresenter) presenter).loadRecords(type, true);
          }
        });
    adapter = new CommWalletSubDetailSubAdapter(type);
    golddetailRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
    golddetailRecyclerview.setAdapter(adapter);
  }

  /**
   * Only an empty list gets the full-page spinner, so refreshing a populated list keeps the
   * existing rows visible.
   */
  @Override
  public final void showLoading() {
    if (adapter.getData().size() == 0) {
      statusLayout.showLoading();
    }
  }

  /**
   * Both the refresh and load-more indicators are stopped, because the failed request could have
   * been either one.
   */
  @Override
  public final void showError(String msg) {
    golddetailRefresh.finishRefresh();
    golddetailRefresh.finishLoadMore();
    if (adapter.getData().size() == 0) {
      statusLayout.showError();
    }
    UiHelper.hideLoading();
    ToastUtil.show(getActivity(), msg);
  }

  @Override
  public final void showRecords(RecordDetailResponse response, boolean refresh) {
    statusLayout.showContent();
    // Example: a refresh returning ten entries with isLast false replaces the rows and keeps
    // load-more enabled. A later load-more returning zero entries shows the no-more-data toast and
    // leaves the rows unchanged. An empty refresh shows the empty view and leaves the adapter data
    // as it was.
    if (refresh) {
      golddetailRefresh.finishRefresh();
      if (response.getList() == null || response.getList().size() == 0) {
        statusLayout.showEmpty();
        return;
      }
      golddetailRefresh.setEnableLoadMore(!response.isLast());
      statusLayout.showContent();
      adapter.replaceData(response.getList());

    } else {
      golddetailRefresh.finishLoadMore();
      if (response.getList().size() == 0) {
        UiHelper.hideLoading();
        ToastUtil.show(getActivity(), R.string.no_more_data);
        return;
      }
      adapter.addData(response.getList());
    }
  }

  @Override
  public final BasePresenter createPresenter() {
    return new RecordDetailPresenter();
  }
}
