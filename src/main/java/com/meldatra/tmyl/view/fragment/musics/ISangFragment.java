/*
 * Shows a paged list of songs that a room member can order, loading pages through
 * SongListPresenter into a RecyclerView inside a pull-to-refresh layout. The presenter reports
 * back through onLoadStart, onLoadFail and onLoadSuccess, and the refresh flag decides whether a
 * page replaces the list or is appended to it. Tapping a row's order button checks the item's play
 * status, the user's mic state and an optional room tip, then hands the item to DownloadManager,
 * whose callbacks redraw that row's download view. The back and search buttons post
 * MusicDialogEvent values instead of navigating directly.
 */
package com.meldatra.tmyl.view.fragment.musics;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.response.PageResponse;
import com.meldatra.tmyl.bean.response.PlayItemVO;
import com.meldatra.tmyl.bean.rxbus.KtvRefreshBottomUIEvent;
import com.meldatra.tmyl.bean.rxbus.MusicDialogEvent;
import com.meldatra.tmyl.chatroom.DownloadManager;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.chatroom.callback.RoomCallback;
import com.meldatra.tmyl.comm.Logger;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.contract.MusicContract2;
import com.meldatra.tmyl.presenter.SongListPresenter;
import com.meldatra.tmyl.view.adapter.RecommendMusicAdapter;
import com.meldatra.tmyl.view.widget.dating.MusicDownLoadView;
import com.meldatra.tmyl.view.widget.dialog.CommRightBlueDialog;
import com.comm.lib.util.DensityUtil;

import top.androidman.SuperFrameLayout;

public class ISangFragment extends BaseMvpFragment implements MusicContract2.MusicView {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.btn_search)
    SuperFrameLayout btnSearch;
    @BindView(R.id.rcv_data)
    RecyclerView rcvData;
    @BindView(R.id.refresh_data)
    SmartRefreshLayout refreshData;

    /**
     * Created with the fragment, so the getData() size checks in the load callbacks always have an
     * adapter to read.
     */
    private RecommendMusicAdapter musicAdapter = new RecommendMusicAdapter();

    /**
     * Assigned in onViewCreated, where it wraps refreshData so the loading, retry and empty states
     * are drawn over the list.
     */
    private LoadingAndRetryManager loadingHelper;

    @Override
    protected BasePresenter initPresenter() {
        // Delegates to createPresenter so a subclass can supply its own presenter; every call site
        // casts presenter to SongListPresenter, so an override must return that type.
        return createPresenter();
    }

    protected SongListPresenter createPresenter() {
        return new SongListPresenter();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The retry view and the empty view both reload from the first page.
        loadingHelper = LoadingAndRetryManager.generate(refreshData, new LoadingAndRetryCallback() {
            @Override
            public void setRetryEvent(View view) {
                view.setOnClickListener(v -> retryLoad(v));
            }

            @Override
            public void setEmptyEvent(View view) {
                view.setOnClickListener(v -> retryLoadEmpty(v));
            }

            private void retryLoad(View v) {
                ((SongListPresenter) presenter).loadSongs(true);
            }

            private void retryLoadEmpty(View v) {
                ((SongListPresenter) presenter).loadSongs(true);
            }
        });

        initRecyclerView();

        // The flag passed to loadSongs picks a first-page reload (true) or the next page (false).
        refreshData.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                ((SongListPresenter) presenter).loadSongs(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                ((SongListPresenter) presenter).loadSongs(true);
            }
        });

    }

    @Override
    public void onVisible() {
        super.onVisible();
        // onVisible can arrive before a presenter exists, hence the null check; each time the page
        // becomes visible, it reloads from the first page.
        if (presenter != null) {
            ((SongListPresenter) presenter).loadSongs(true);
        }
    }

    private void initRecyclerView() {
        rcvData.setLayoutManager(new LinearLayoutManager(getContext()));
        // The 10dp gap is converted to pixels for the current screen density.
        rcvData.addItemDecoration(new SpaceItemDecoration(0, DensityUtil.dip2px(getContext(), 10F)));
        rcvData.setAdapter(musicAdapter);

        // btn_song_order is the only child view registered, so the id check in onSongOrderClick is
        // a guard rather than a real branch.
        musicAdapter.addChildClickViewIds(R.id.btn_song_order);
        musicAdapter.setOnItemChildClickListener((adapter, view, position) -> onSongOrderClick(adapter, view, position));
    }

    private void onSongOrderClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.btn_song_order) {
            PlayItemVO itemVO = musicAdapter.getItem(position);
            // Any non-null play status causes the tap to be ignored, so an item already in
            // progress or ordered is not downloaded a second time.
            if (itemVO.getPlayStatus() != null) {
                return;
            }
            // Only members on the mic may order; anyone else is offered a dialog that applies for
            // the mic.
            if (!RoomManager.getInstance().isOnMic()) {
                showMicRequiredDialog();
                return;
            }
            // TextUtils.isEmpty also treats a null tip as empty, so the song is ordered at once.
            // Otherwise a confirmation dialog shows the tip, and orderSong runs from its onCancel
            // callback; onLeftBtnClick is empty, so that button orders nothing.
            if (TextUtils.isEmpty(RoomManager.getInstance().getRoomInfo().getChooseSongTip())) {
                orderSong(position);
            } else {
                UiHelper.getDialogHelper()
                        .rightBlueDialog()
                        .content(RoomManager.getInstance().getRoomInfo().getChooseSongTip())
                        .leftText("取消")
                        .rightText("确认")
                        .show(getActivity(), new CommRightBlueDialog.RightBlueButtonListener() {
                    @Override
                    public void onLeftBtnClick() {

                    }

                    @Override
                    public void onCancel() {
                        orderSong(position);
                    }
                });
            }
        }
    }

    /**
     * Reads the item again by adapter position, so the list must not have changed between the tap
     * and this call.
     */
    private void orderSong(int position) {
        PlayItemVO itemVO = musicAdapter.getItem(position);
        DownloadManager.getInstance().download(itemVO,  new DownloadManager.DownloadListener() {
            @Override
            public void onProgress(float progress, PlayItemVO processItem) {
                if (musicAdapter != null) {
                    // Rows are located by the position the item itself reports, not the tapped
                    // position. getViewByPosition can return null, for example when the row is off
                    // screen, and the update is then skipped.
                    MusicDownLoadView downLoadView = (MusicDownLoadView) musicAdapter.getViewByPosition(processItem.getPos(), R.id.btn_song_order);
                    if (downLoadView != null) {
                        downLoadView.setCurrentText("下载中");
                        downLoadView.setProgress(progress);
                        downLoadView.setState(1);
                    }
                }
            }

            @Override
            public void onFinish(PlayItemVO musicList) {
                if (musicAdapter != null) {
                    MusicDownLoadView downLoadView = (MusicDownLoadView) musicAdapter.getViewByPosition(musicList.getPos(), R.id.btn_song_order);
                    if (downLoadView != null) {
                        // State 2 with the text 已点 marks the row as ordered once the download has
                        // finished.
                        downLoadView.setCurrentText("已点");
                        downLoadView.setState(2);
                    }
                }
            }

            @Override
            public void onError() {
                // Errors are only logged; the row keeps whatever state it last showed.
                Logger.e("DownloadTask -> filter tag data error info");
            }

            @Override
            public void onReset(PlayItemVO musicList) {
                if (musicAdapter != null) {
                    MusicDownLoadView downLoadView = (MusicDownLoadView) musicAdapter.getViewByPosition(musicList.getPos(), R.id.btn_song_order);
                    if (downLoadView != null) {
                        downLoadView.setCurrentText("点歌");
                        // Returns the row to state 0 with its original 点歌 label.
                        downLoadView.setState(0);
                    }
                }
            }
        });
    }

    private void showMicRequiredDialog() {
        // Confirming the dialog leads straight into applyForMic.
        UiHelper.getDialogHelper()
                .confirmDialog()
                .message("仅麦上成员可点歌，先上麦吧")
                .cancelText("取消")
                .confirmText("去上麦")
                .showDialog(getActivity(), () -> applyForMic());
    }

    private void applyForMic() {
        RoomManager.getInstance().applyMic((com.trello.rxlifecycle2.LifecycleProvider) this, (Integer) null, true, (RoomCallback) new RoomCallback<Object>() {
            @Override
            public void onStart() {
                // The waiting dialog opened here is closed by both onSuccess and onFail.
                showLoadingDialog(R.string.waitting);
            }

            @Override
            public void onSuccess(Object o) {
                dismissLoadingDialog();
                // For a non-owner in a room without free mic, success means the request is
                // pending, so hasApply is set and a toast confirms it. Owners and free-mic rooms
                // skip this, but every success posts KtvRefreshBottomUIEvent.
                if (!RoomManager.getInstance().isRoomOwner() && !RoomManager.getInstance().getRoomInfo().isFreeMic()) {
                    RoomManager.getInstance().getRoomInfo().setHasApply(true);
                    UiHelper.getToastHelper()
                            .showToast(getActivity(), R.string.mic_apply_success);
                }
                EventBus.post(new KtvRefreshBottomUIEvent());
            }

            @Override
            public void onFail(String error) {
                dismissLoadingDialog();
                UiHelper.getToastHelper()
                        .showMessage(getActivity(), error);
            }
        });
    }

    @SingleClick
    @OnClick({R.id.btn_back, R.id.btn_search})
    public void onClick(View view) {
        // Back posts CANCEL and search posts SEARCH; a listener on the event bus decides what each
        // one does.
        switch (view.getId()) {
            case R.id.btn_back:
                EventBus.post(new MusicDialogEvent(MusicDialogEvent.FragmentTagType.CANCEL));
                break;
            case R.id.btn_search:
                EventBus.post(new MusicDialogEvent(MusicDialogEvent.FragmentTagType.SEARCH));
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_i_sang;
    }

    @Override
    public void onLoadStart() {
        // The full-screen loading view appears only while the list is empty, so a refresh over
        // existing rows keeps those rows visible.
        if (musicAdapter.getData()
                .size() == 0) {
            loadingHelper.showLoading();
        }
    }

    @Override
    public void onLoadFail(String errorMsg) {
        // With no rows, the retry view takes over; otherwise the rows stay and both refresh
        // spinners are stopped. The error toast is shown in either case.
        if (musicAdapter.getData()
                .size() == 0) {
            loadingHelper.showRetry();
        } else {
            refreshData.finishRefresh();
            refreshData.finishLoadMore();
        }
        UiHelper.getToastHelper()
                .showMessage(getActivity(), errorMsg);
    }

    @Override
    public void onLoadSuccess(PageResponse<PlayItemVO> pageResponse, boolean toRefresh) {

        // A refresh with a null or empty page shows the empty view, and the adapter keeps its
        // previous rows behind it. A non-empty page replaces the list, and load-more is enabled
        // only when isLast() is false.
        if (toRefresh) {
            refreshData.finishRefresh();
            if (pageResponse.getList() == null || pageResponse.getList()
                    .size() == 0) {
                loadingHelper.showEmpty();
            } else {
                refreshData.setEnableLoadMore(!pageResponse.isLast());
                loadingHelper.showContent();
                musicAdapter.setList(pageResponse.getList());
            }
        } else {
            // On load-more, pages are appended and load-more stays enabled even on the last page;
            // that case only shows the no-more-data toast.
            refreshData.finishLoadMore();
            if (pageResponse.getList() != null && pageResponse.getList()
                    .size() > 0) {
                musicAdapter.addData(pageResponse.getList());
            }
            if (pageResponse.isLast()) {
                UiHelper.getToastHelper()
                        .showToast(getActivity(), R.string.no_more_data);
            }
        }
    }
}
