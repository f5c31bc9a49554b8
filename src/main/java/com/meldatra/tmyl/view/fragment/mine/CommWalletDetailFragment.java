/*
 * Shows one paged list of wallet record entries inside a pull-to-refresh layout, filtered by a
 * record type and an income group read from the fragment arguments. Loading goes through
 * IncomeDetailPresenter. The first refresh starts in lazyInit, and later loads come from
 * pull-to-refresh or load-more. The presenter reports back through onLoadStart, onLoadFailed and
 * onIncomeDetailsLoaded. A LoadingAndRetryManager wrapped around the refresh layout shows the
 * loading or retry page only while the adapter holds no rows.
 */
package com.meldatra.tmyl.view.fragment.mine;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.view.base.BaseFragment;
import com.comm.lib.view.widgets.loadingandretry.LoadingAndRetryCallback;
import com.comm.lib.view.widgets.loadingandretry.LoadingAndRetryManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.IncomeGroup;
import com.meldatra.tmyl.bean.emums.RecordDetailType;
import com.meldatra.tmyl.bean.response.RecordDetailResponse;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.contract.IncomeDetailContract;
import com.meldatra.tmyl.presenter.IncomeDetailPresenter;
import com.meldatra.tmyl.view.adapter.CommWalletSubDetailSubAdapter;

public class CommWalletDetailFragment extends BaseFragment implements IncomeDetailContract.IView {

  @BindView(R.id.golddetail_recyclerview)
  RecyclerView golddetailRecyclerview;

  @BindView(R.id.golddetail_refresh)
  SmartRefreshLayout golddetailRefresh;

  private LoadingAndRetryManager statusLayout;
  private CommWalletSubDetailSubAdapter detailAdapter;

  private RecordDetailType type;
  private IncomeGroup incomeGroup;

  @Override
  protected BasePresenter createPresenter() {
    return createIncomeDetailPresenter();
  }

  /**
   * Subclasses can return another IncomeDetailPresenter. The casts of presenter below rely on
   * createPresenter returning this type.
   */
  protected IncomeDetailPresenter createIncomeDetailPresenter() {
    return new IncomeDetailPresenter();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // The arguments must carry both keys as Serializable values of these enums. If no arguments
    // bundle was set, getArguments() returns null and this line throws.
    type = (RecordDetailType) getArguments().getSerializable("type");
    incomeGroup = (IncomeGroup) getArguments().getSerializable("incomeGroup");

    statusLayout = LoadingAndRetryManager.wrap(golddetailRefresh, new LoadingAndRetryCallback() {
      @Override
      public void initRetryView(View v) {
        v.setOnClickListener(v1 -> {

        });
      }
    });

    // Both directions call the same presenter method and differ only in the isRefresh flag, which
    // onIncomeDetailsLoaded uses to decide whether to replace or append.
    golddetailRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
          @Override
          public void onLoadMore(RefreshLayout refreshlayout) {
            ((IncomeDetailPresenter) presenter).loadIncomeDetails(incomeGroup, type, false);
          }

          @Override
          public void onRefresh(RefreshLayout refreshLayout) {
            ((IncomeDetailPresenter) presenter).loadIncomeDetails(incomeGroup, type, true);
          }
        });

    detailAdapter = new CommWalletSubDetailSubAdapter(R.layout.item_commwalletdetail, type);
    golddetailRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
    golddetailRecyclerview.setAdapter(detailAdapter);
  }

  /**
   * The first load runs here as a refresh, so its rows go in through replaceData rather than being
   * appended.
   */
  @Override
  public void lazyInit() {
    super.lazyInit();
    ((IncomeDetailPresenter) presenter).loadIncomeDetails(incomeGroup, type, true);
  }

  @Override
  public void onLoadStart() {
    // With rows already shown, the loading page would hide them, so it appears only when the list
    // is empty.
    if (detailAdapter.getData().size() == 0) {
      statusLayout.showLoading();
    }
  }

  @Override
  public void onLoadFailed(String message) {
    // Follows the same rule as loading: an empty list shows the retry page, while a filled one
    // stays visible with the toast.
    if (detailAdapter.getData().size() == 0) {
      statusLayout.showRetry();
    } else {
      golddetailRefresh.finishRefresh();
      golddetailRefresh.finishLoadMore();
    }

    UiHelper.getInstance().showToast(getActivity(), message);
    golddetailRefresh.finishRefresh();
    golddetailRefresh.finishLoadMore();
  }

  @Override
  public void onIncomeDetailsLoaded(RecordDetailResponse response, boolean isRefresh) {
    statusLayout.showContent();
    // On refresh, load-more is enabled only when the response is not the last page. An empty
    // refresh shows the empty page without changing the adapter or the load-more setting.
    if (isRefresh) {
      golddetailRefresh.finishRefresh();
      if (response.getList() == null || response.getList().size() == 0) {
        statusLayout.showEmpty();
      } else {
        golddetailRefresh.setEnableLoadMore(!response.isLast());
        statusLayout.showContent();
        detailAdapter.replaceData(response.getList());
      }
    } else {
      // An empty load-more page only shows a toast, and non-empty pages are appended to the
      // existing rows.
      golddetailRefresh.finishLoadMore();
      if (response.getList() == null || response.getList().size() == 0) {
        UiHelper.getInstance().showToastRes(getActivity(), R.string.no_more_data);
      } else {
        detailAdapter.addData(response.getList());
      }
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_commwalletdetail;
  }
}
