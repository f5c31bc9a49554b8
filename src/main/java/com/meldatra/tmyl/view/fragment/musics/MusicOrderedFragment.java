/*
 * Shows the list of ordered songs as a paged list with pull-to-refresh, load-more, delete and
 * move-to-top actions. Loading goes through MusicOrderedPresenter.loadPlayList(isRefresh), whose
 * results come back through the IView callbacks onLoadStart, onLoadError and onPlayListLoaded. A
 * LoadingAndRetryManager wrapped around the refresh layout switches between loading, empty, retry
 * and content views. Delete and top go straight to DownloadManager.operateSong, bypassing the
 * presenter. Song-count changes are broadcast as MusicNumEvent over EventBus.
 */
package com.meldatra.tmyl.view.fragment.musics;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.comm.lib.bus.EventBus;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.view.base.BaseMvpFragment;
import com.comm.lib.view.widgets.loadingandretry.LoadingAndRetryCallback;
import com.comm.lib.view.widgets.loadingandretry.LoadingAndRetryManager;
import com.faceunity.ui.adapter.SpaceItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.request.SongOperateRequest;
import com.meldatra.tmyl.bean.response.PlayListResponse;
import com.meldatra.tmyl.bean.rxbus.MusicDialogEvent;
import com.meldatra.tmyl.bean.rxbus.MusicNumEvent;
import com.meldatra.tmyl.chatroom.DownloadManager;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.contract.MusicOrderedContract;
import com.meldatra.tmyl.presenter.MusicOrderedPresenter;
import com.meldatra.tmyl.view.adapter.MusicOrderedAdapter;
import com.comm.lib.util.DensityUtil;

import io.reactivex.disposables.Disposable;
import top.androidman.SuperButton;

public class MusicOrderedFragment extends BaseMvpFragment
    implements MusicOrderedContract.IView {

  @BindView(R.id.rcv_data)
  RecyclerView rcvData;
  @BindView(R.id.refresh_data)
  SmartRefreshLayout refreshData;
  @BindView(R.id.btn_i_sang)
  SuperButton btnISang;

  /**
   * Created with the fragment so initRecyclerView can attach it. Whether it holds rows decides if
   * progress and errors show in full-screen views or only in the refresh layout's indicators.
   */
  private MusicOrderedAdapter orderedAdapter = new MusicOrderedAdapter();

  /**
   * Built in onViewCreated around refreshData. The IView callbacks and the delete handler call it,
   * so they rely on the view having been created first.
   */
  private LoadingAndRetryManager loadingHelper;

  @Override
  public int getLayoutId() {
    return R.layout.fragment_music_ordered;
  }

  // Repeated clicks are throttled by SingleClickAspect.
  @OnClick(R.id.btn_i_sang)
  @SingleClick
  public void onClick() {
    // Asks the host dialog, over EventBus, to switch to the ISANG page; this fragment does not
    // navigate itself.
    MusicDialogEvent event = new MusicDialogEvent(MusicDialogEvent.FragmentTagType.ISANG);
    EventBus.post(event);
  }

  @Override
  protected BasePresenter providePresenter() {
    return createPresenter();
  }

  public static MusicOrderedFragment newInstance() {
    return new MusicOrderedFragment();
  }

  protected MusicOrderedPresenter createPresenter() {
    return new MusicOrderedPresenter();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initRecyclerView();
    // The empty and error views both retry with a full refresh (isRefresh true), which restarts
    // from the first page.
    loadingHelper = LoadingAndRetryManager.generate(refreshData, new LoadingAndRetryCallback() {
      @Override
      public void setEmptyEvent(View emptyView) {
        emptyView.setOnClickListener(v -> onEmptyRetry(v));
      }

      private void onEmptyRetry(View v) {
        ((MusicOrderedPresenter) presenter).loadPlayList(true);
      }

      @Override
      public void setRetryEvent(View errorView) {
        errorView.setOnClickListener(v -> onErrorRetry(v));
      }

      private void onErrorRetry(View v) {
        ((MusicOrderedPresenter) presenter).loadPlayList(true);
      }
    });

    // Load-more requests the next page (false), while pull-to-refresh reloads from the start
    // (true).
    refreshData.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        ((MusicOrderedPresenter) presenter).loadPlayList(false);
      }

      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        ((MusicOrderedPresenter) presenter).loadPlayList(true);
      }
    });

  }

  @Override
  public void onLazyLoad() {
    super.onLazyLoad();
    // Skips the first load when no presenter exists yet.
    if (presenter == null) {
      return;
    }
    ((MusicOrderedPresenter) presenter).loadPlayList(true);
  }

  private void initRecyclerView() {
    rcvData.setLayoutManager(new LinearLayoutManager(getContext()));
    rcvData.addItemDecoration(
        new SpaceItemDecoration(0, DensityUtil.dip2px(getContext(), 10.0F)));
    rcvData.setAdapter(orderedAdapter);
    // Only taps on these two child ids reach onItemChildClick.
    orderedAdapter.addChildClickViewIds(R.id.btn_delete, R.id.btn_topping);
    orderedAdapter.setOnItemChildClickListener((a, v, position) -> onItemChildClick(a, v, position));
  }

  /**
   * Both actions send the row's song code to DownloadManager.operateSong and show a progress
   * dialog once the request subscribes. On an API error the dialog is hidden and the server's
   * message is toasted.
   */
  private void onItemChildClick(BaseQuickAdapter a, View v, int position) {
    switch (v.getId()) {
      case R.id.btn_delete:
        DownloadManager.getInstance()
            .operateSong(orderedAdapter.getItem(position).getSongCode(), SongOperateRequest.OpCmd.REMOVE,
                new ApiObserver<Object>() {
                  @Override
                  public void onSubscribed(Disposable disposable) {
                    showProgressDialog(R.string.waitting);
                  }

                  @Override
                  public void onResult(Object data) {
                    hideProgressDialog();
                    // Announces one removed song. With isAdd false no total is read, so passing a
                    // null response is allowed here.
                    postMusicNumEvent(null, false);
                    orderedAdapter.removeAt(position);
                    // Removing the last row leaves nothing to show, so the empty view replaces the
                    // list.
                    if (orderedAdapter.getItemCount() <= 0) {
                      loadingHelper.showEmpty();
                    }
                  }

                  @Override
                  public void onApiError(ApiException error) {
                    hideProgressDialog();
                    UiHelper.getToaster().show(getActivity(), error.getErrorMsg());
                  }
                });
        break;
      case R.id.btn_topping:
        DownloadManager.getInstance()
            .operateSong(orderedAdapter.getItem(position).getSongCode(), SongOperateRequest.OpCmd.TOP,
                new ApiObserver<Object>() {
                  @Override
                  public void onSubscribed(Disposable disposable) {
                    showProgressDialog(R.string.waitting);
                  }

                  @Override
                  public void onResult(Object data) {
                    // The row is not reordered locally. The whole list is reloaded from the first
                    // page, so rows appear in the order the server returns.
                    hideProgressDialog();
                    ((MusicOrderedPresenter) presenter).loadPlayList(true);
                  }

                  @Override
                  public void onApiError(ApiException error) {
                    hideProgressDialog();
                    UiHelper.getToaster().show(getActivity(), error.getErrorMsg());
                  }
                });
        break;
      default:
        break;
    }
  }

  @Override
  public void onLoadStart() {
    // The full-screen loading view appears only when the list is empty. With rows on screen, the
    // refresh layout's own header or footer shows progress.
    if (orderedAdapter.getData().size() == 0) {
      loadingHelper.showLoading();
    }
  }

  @Override
  public void onLoadError(String message) {
    // With data on screen the rows are kept and only the refresh and load-more animations are
    // stopped. The error toast is shown in both cases.
    if (orderedAdapter.getData().size() == 0) {
      loadingHelper.showRetry();
    } else {
      refreshData.finishRefresh();
      refreshData.finishLoadMore();
    }
    UiHelper.getToaster().show(getActivity(), message);
  }

  @Override
  public void onPlayListLoaded(PlayListResponse response, boolean isRefresh) {
    // hasData is false for a null response, a null list or an empty list. For example, a refresh
    // returning an empty list still posts its total count because the response is non-null, and
    // then shows the empty view.
    boolean hasData = response != null && response.getList() != null && response.getList()
        .isEmpty() == false;
    if (isRefresh) {
      if (response != null) {
        postMusicNumEvent(response, true);
      }
      refreshData.finishRefresh();
      if (hasData == false) {
        loadingHelper.showEmpty();
      } else {
        // Load-more stays enabled only while isLast is false. setList replaces all current rows.
        refreshData.setEnableLoadMore(!response.isLast());
        loadingHelper.showContent();
        orderedAdapter.setList(response.getList());
      }
    } else {
      refreshData.finishLoadMore();
      // An empty next page only toasts no-more-data. The existing rows stay, and load-more is not
      // disabled here.
      if (hasData == false) {
        UiHelper.getToaster().showRes(getActivity(), R.string.no_more_data);
      } else {
        orderedAdapter.addData(response.getList());
      }
    }
  }

  /**
   * isAdd true requires a non-null response because its total count is read. isAdd false posts a
   * removal event that carries no count.
   */
  protected void postMusicNumEvent(PlayListResponse response, boolean isAdd) {
    MusicNumEvent event = new MusicNumEvent(isAdd);
    if (isAdd) {
      event.setTotalCount(response.getTotalNum());
    } else {
      event.setAdd(false);
    }
    EventBus.post(event);
  }
}
