/*
 * Lists recommended songs for one tab, with pull-to-refresh, load-more and a per-row order button
 * that downloads the song. Pages come from RecommendMusicPresenter.loadRecommendList(tab,
 * isRefresh) and return through onLoadStart, onLoadError and onRecommendListLoaded. A
 * LoadingAndRetryManager switches between loading, empty, retry and content views. Ordering a song
 * checks RoomManager for mic status and an optional room tip before calling
 * DownloadManager.downloadSong, whose callbacks update that row's MusicDownLoadView. A user who is
 * not on the mic is offered applyMic, after which a KtvRefreshBottomUIEvent is posted.
 */
package com.meldatra.tmyl.view.fragment.musics;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.comm.lib.bus.EventBus;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.view.base.BaseMvpFragment;
import com.comm.lib.view.widgets.loadingandretry.LoadingAndRetryCallback;
import com.comm.lib.view.widgets.loadingandretry.LoadingAndRetryManager;
import com.faceunity.ui.adapter.SpaceItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.PlayItemVO;
import com.meldatra.tmyl.bean.response.PlayListResponse;
import com.meldatra.tmyl.bean.rxbus.KtvRefreshBottomUIEvent;
import com.meldatra.tmyl.chatroom.DownloadManager;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.chatroom.callback.RoomCallback;
import com.meldatra.tmyl.comm.Logger;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.contract.MusicRecommendContract;
import com.meldatra.tmyl.presenter.RecommendMusicPresenter;
import com.meldatra.tmyl.view.adapter.RecommendMusicAdapter;
import com.meldatra.tmyl.view.widget.dating.MusicDownLoadView;
import com.meldatra.tmyl.view.widget.dialog.CommRightBlueDialog;
import com.comm.lib.util.DensityUtil;

public class RecommendMusicFragment extends BaseMvpFragment implements
    MusicRecommendContract.IView {

  @BindView(R.id.rcv_data)
  RecyclerView rcvData;
  @BindView(R.id.refresh_data)
  SmartRefreshLayout refreshData;

  /**
   * Read from the arguments in onViewCreated and passed on every load. It stays 0 when the
   * argument is absent.
   */
  private int tab = 0;
  private RecommendMusicAdapter musicAdapter = new RecommendMusicAdapter();

  private LoadingAndRetryManager loadingHelper;

  @Override
  public int getLayoutId() {
    return R.layout.fragment_recommend_music;
  }

  @Override
  protected BasePresenter providePresenter() {
    return createPresenter();
  }

  /**
   * The tab travels in the arguments Bundle, so it is still available when the system recreates
   * the fragment.
   */
  public static RecommendMusicFragment newInstance(int tab) {
    Bundle args = new Bundle();
    args.putInt("tab", tab);
    RecommendMusicFragment fragment = new RecommendMusicFragment();
    fragment.setArguments(args);
    return fragment;
  }

  protected RecommendMusicPresenter createPresenter() {
    return new RecommendMusicPresenter();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    Bundle arguments = getArguments();
    // Without arguments this returns before loadingHelper, the adapter and the refresh listeners
    // are set up, so the fragment should be created through newInstance.
    if (arguments == null) {
      return;
    }
    tab = arguments.getInt("tab", 0);
    loadingHelper = LoadingAndRetryManager.generate(refreshData, new LoadingAndRetryCallback() {
      @Override
      public void setEmptyEvent(View emptyView) {
        emptyView.setOnClickListener(v -> onEmptyRetry(v));
      }

      private void onEmptyRetry(View v) {
        ((RecommendMusicPresenter) presenter).loadRecommendList(tab, true);
      }

      @Override
      public void setRetryEvent(View errorView) {
        errorView.setOnClickListener(v -> onErrorRetry(v));
      }

      private void onErrorRetry(View v) {
        ((RecommendMusicPresenter) presenter).loadRecommendList(tab, true);
      }
    });

    initRecyclerView();

    refreshData.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        ((RecommendMusicPresenter) presenter).loadRecommendList(tab, false);
      }

      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        ((RecommendMusicPresenter) presenter).loadRecommendList(tab, true);
      }
    });

  }

  @Override
  public void onLazyLoad() {
    super.onLazyLoad();
    if (presenter == null) {
      return;
    }
    ((RecommendMusicPresenter) presenter).loadRecommendList(tab, true);
  }

  private void initRecyclerView() {
    rcvData.setLayoutManager(new LinearLayoutManager(getContext()));
    rcvData.addItemDecoration(
        new SpaceItemDecoration(0, DensityUtil.dip2px(getContext(), 10.0F)));
    rcvData.setAdapter(musicAdapter);
    musicAdapter.addChildClickViewIds(R.id.btn_song_order);
    musicAdapter.setOnItemChildClickListener((a, v, position) -> onItemChildClick(a, v, position));
  }

  private void onItemChildClick(BaseQuickAdapter a, View v, int position) {
    if (v.getId() == R.id.btn_song_order) {
      // Any non-null play status makes the tap a no-op. Only rows with no status can start a
      // download.
      if (musicAdapter.getItem(position).getPlayStatus() != null) {
        return;
      }
      if (!RoomManager.getInstance().isOnMic()) {
        showNeedMicDialog();
        return;
      }
      // With no choose-song tip the download starts at once. Otherwise the tip is shown in a
      // dialog first.
      if (TextUtils.isEmpty(RoomManager.getInstance().getRoomInfo().getChooseSongTip())) {
        startDownload(position);
      }else {
        UiHelper.getDialogs().rightBlueDialog()
            .setContent(RoomManager.getInstance().getRoomInfo().getChooseSongTip())
            .setLeftText("取消").setRightText("确认")
            .show(getActivity(), new CommRightBlueDialog.RightBlueButtonListener() {
              // onLeftBtnClick does nothing, and the download is started from onCancel.
              @Override
              public void onLeftBtnClick() {

              }

              @Override
              public void onCancel() {
                startDownload(position);
              }
            });
      }
    }
  }

  /**
   * The callbacks find the row view by the item's own getPos(), not by the tapped position. They
   * skip the update when getViewByPosition returns null because that row has no view at the
   * moment.
   */
  private void startDownload(final int position) {
    PlayItemVO item = musicAdapter.getItem(position);
    DownloadManager.getInstance().downloadSong(item, new DownloadManager.DownloadListener() {
      @Override
      public void onSuccess(PlayItemVO item) {
        if (musicAdapter != null) {
          // The button states set here are 0 with 点歌 on reset, 1 with progress while downloading,
          // and 2 with 已点 on success.
          MusicDownLoadView downLoadView = (MusicDownLoadView) musicAdapter
              .getViewByPosition(item.getPos(), R.id.btn_song_order);
          if (downLoadView != null) {
            downLoadView.setCurrentText("已点");
            downLoadView.setState(2);
          }
        }
      }

      @Override
      public void onProgress(float progress, PlayItemVO vo) {
        if (musicAdapter != null) {
          MusicDownLoadView downLoadView = (MusicDownLoadView) musicAdapter
              .getViewByPosition(vo.getPos(), R.id.btn_song_order);
          if (downLoadView != null) {
            downLoadView.setCurrentText("下载中");
            downLoadView.setProgress(progress);
            downLoadView.setState(1);
          }
        }
      }

      @Override
      public void onReset(PlayItemVO item) {
        if (musicAdapter != null) {
          MusicDownLoadView downLoadView = (MusicDownLoadView) musicAdapter
              .getViewByPosition(item.getPos(), R.id.btn_song_order);
          if (downLoadView != null) {
            downLoadView.setCurrentText("点歌");
            downLoadView.setState(0);
          }
        }
      }

      @Override
      public void onError() {
        Logger.e("DownloadTask -> filter tag data error info");
      }
    });
  }

  private void showNeedMicDialog() {
    // Confirming runs applyForMic.
    UiHelper.getDialogs().tipDialog().setTip("仅麦上成员可点歌，先上麦吧")
        .setCancelText("取消").setConfirmText("去上麦")
        .showDialog(getActivity(), () -> applyForMic());
  }

  private void applyForMic() {
    RoomManager.getInstance().applyMic(this, null, true, new RoomCallback<Object>() {
      @Override
      public void onStart() {
        showProgressDialog(R.string.waitting);
      }

      @Override
      public void onSuccess(Object data) {
        hideProgressDialog();
        // The applied flag and the success toast are set only when the user lacks mic right and
        // the room is not free-mic. The bottom-UI refresh event is posted in every success case.
        if (!RoomManager.getInstance().hasMicRight() && !RoomManager
            .getInstance().getRoomInfo().isFreeMic()) {
          RoomManager.getInstance().getRoomInfo().setHasApply(true);
          UiHelper.getToaster().showRes(getActivity(), R.string.mic_apply_success);
        }
        EventBus.post(new KtvRefreshBottomUIEvent());
      }

      @Override
      public void onFailed(String errMsg) {
        hideProgressDialog();
        UiHelper.getToaster().show(getActivity(), errMsg);
      }
    });
  }

  @Override
  public void onLoadStart() {
    // The full-screen loading view shows only while the list is empty. Later loads rely on the
    // refresh layout's indicators.
    if (musicAdapter.getData().size() == 0) {
      loadingHelper.showLoading();
    }
  }

  @Override
  public void onLoadError(String message) {
    // With rows on screen they are kept and only the refresh and load-more animations stop. The
    // toast is shown either way.
    if (musicAdapter.getData().size() == 0) {
      loadingHelper.showRetry();
    } else {
      refreshData.finishRefresh();
      refreshData.finishLoadMore();
    }
    UiHelper.getToaster().show(getActivity(), message);

  }

  @Override
  public void onRecommendListLoaded(PlayListResponse response, boolean isRefresh) {
    // response is read without a null check, so the presenter must pass a non-null response here.
    if (isRefresh) {
      refreshData.finishRefresh();
      if (response.getList() == null || response.getList().size() == 0) {
        loadingHelper.showEmpty();
      } else {
        // Load-more stays enabled only while isLast is false. setList replaces every current row.
        refreshData.setEnableLoadMore(!response.isLast());
        loadingHelper.showContent();
        musicAdapter.setList(response.getList());
      }
    } else {
      refreshData.finishLoadMore();
      if (response.getList() != null && response.getList().size() > 0) {
        musicAdapter.addData(response.getList());
      }
      // On load-more the no-more-data toast depends on isLast, not on an empty page. For example,
      // a last page of 5 songs appends them and also shows the toast.
      if (response.isLast()) {
        UiHelper.getToaster().showRes(getActivity(), R.string.no_more_data);
      }
    }
  }
}
