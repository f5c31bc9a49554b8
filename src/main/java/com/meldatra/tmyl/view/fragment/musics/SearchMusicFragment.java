/*
 * Runs a song search screen inside a room. Typing, pulling to refresh, loading more and tapping
 * retry each ask the MusicPresenter for a page of songs matching the search box text. The
 * presenter answers through showLoading, showLoadError and showPageData, which switch between the
 * loading, retry, empty and content pages and fill the one shared adapter. Tapping a row's order
 * button checks mic status, may show the room's song tip, then downloads the song and updates that
 * row's download view. The cancel button runs through a click throttle that posts a cancel event
 * on the event bus.
 */
package com.meldatra.tmyl.view.fragment.musics;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.comm.lib.bus.EventBus;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.view.base.BaseFragment;
import com.comm.lib.view.widgets.loadingandretry.LoadingAndRetryCallback;
import com.comm.lib.view.widgets.loadingandretry.LoadingAndRetryManager;
import com.faceunity.ui.adapter.SpaceItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.aop.SingleClickAspect;
import com.meldatra.tmyl.bean.response.PageResponse;
import com.meldatra.tmyl.bean.response.PlayItemVO;
import com.meldatra.tmyl.bean.rxbus.KtvRefreshBottomUIEvent;
import com.meldatra.tmyl.bean.rxbus.MusicDialogEvent;
import com.meldatra.tmyl.chatroom.DownloadManager;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.chatroom.callback.RoomCallback;
import com.meldatra.tmyl.comm.Logger;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.contract.MusicContract;
import com.meldatra.tmyl.presenter.MusicPresenter;
import com.meldatra.tmyl.view.adapter.RecommendMusicAdapter;
import com.meldatra.tmyl.view.widget.dating.MusicDownLoadView;
import com.meldatra.tmyl.view.widget.dialog.CommRightBlueDialog;
import com.comm.lib.util.DensityUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

import java.lang.reflect.Method;

public class SearchMusicFragment extends BaseFragment implements MusicContract.View2 {

    /**
     * Built once in the static initializer below, before any instance exists, so every onClick
     * call can reuse it.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;
    @BindView(R.id.et_search)
    EditText etSearch;
    private LoadingAndRetryManager loadService;
    /**
     * Created with the fragment and kept for its whole life. Its row count decides whether loading
     * and errors take over the whole area or only stop the refresh spinners.
     */
    private RecommendMusicAdapter musicAdapter = new RecommendMusicAdapter();
    @BindView(R.id.rcv_data)
    RecyclerView rcvData;
    @BindView(R.id.refresh_data)
    SmartRefreshLayout refreshData;

    static {
        initJoinPoints();
    }

    /**
     * Records the public no-argument void onClick as a method-execution join point. onClick later
     * pairs it with the current instance on each call.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("SearchMusicFragment.java", SearchMusicFragment.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.meldatra.tmyl.view.fragment.musics.SearchMusicFragment", "", "", "", "void"), 253);
    }

    @Override
    protected BasePresenter obtainPresenter() {
        return createPresenter();
    }

    protected MusicPresenter createPresenter() {
        return new MusicPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_music;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Wraps the refresh layout in loading, retry and empty pages. The retry tap reloads page
        // one with whatever the search box holds.
        this.loadService = LoadingAndRetryManager.generate(this.refreshData, new LoadingAndRetryCallback() {

            // Passing true asks for a fresh first page. An empty box is sent as the query "".
            private void reload(View view) {
                ((MusicPresenter) SearchMusicFragment.this.presenter).loadMusic(true, TextUtils.isEmpty(SearchMusicFragment.this.etSearch.getText()) ? "" : SearchMusicFragment.this.etSearch.getText().toString());
            }

            @Override
            public void onRetryClick(View view) {
                // A retry tap reloads the first page right away.
                reload(view);
            }
        });
        // Opens on the empty page; no request is sent in this method, so the first one comes from
        // typing, a pull or a retry.
        this.loadService.showEmpty();
        this.etSearch.setOnFocusChangeListener((v, hasFocus) -> onSearchFocusChanged(v, hasFocus));
        initRecyclerView();
        this.refreshData.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                ((MusicPresenter) SearchMusicFragment.this.presenter).loadMusic(false, TextUtils.isEmpty(SearchMusicFragment.this.etSearch.getText()) ? "" : SearchMusicFragment.this.etSearch.getText().toString());
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                ((MusicPresenter) SearchMusicFragment.this.presenter).loadMusic(true, TextUtils.isEmpty(SearchMusicFragment.this.etSearch.getText()) ? "" : SearchMusicFragment.this.etSearch.getText().toString());
            }
        });
        this.etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ((MusicPresenter) SearchMusicFragment.this.presenter).loadMusic(true, TextUtils.isEmpty(SearchMusicFragment.this.etSearch.getText()) ? "" : SearchMusicFragment.this.etSearch.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * Focus gained opens the soft keyboard on the search box, and focus lost closes it.
     */
    private void onSearchFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            razerdp.util.KeyboardUtils.open(this.etSearch);
        } else {
            razerdp.util.KeyboardUtils.close(this.etSearch);
        }
    }

    private void initRecyclerView() {
        this.rcvData.setLayoutManager(new LinearLayoutManager(getContext()));
        this.rcvData.addItemDecoration(new SpaceItemDecoration(0, DensityUtil.dip2px(getContext(), 10.0f)));
        this.rcvData.setAdapter(this.musicAdapter);
        // Only the order button is registered as a clickable child, so onItemChildClick hears taps
        // on it and nothing else in a row.
        this.musicAdapter.addChildClickViewIds(R.id.btn_song_order);
        this.musicAdapter.setOnItemChildClickListener((adapter, view, i) -> onItemChildClick(adapter, view, i));
    }

    private void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        if (view.getId() == R.id.btn_song_order) {
            // Only an item whose play status is null reacts. Any item with a status set ignores
            // the tap.
            if (this.musicAdapter.getItem(i).getPlayStatus() == null) {
                // A user who is not on the mic is offered a mic application instead of ordering.
                if (!RoomManager.getInstance().isOnMic()) {
                    promptGoOnMic();
                } else if (TextUtils.isEmpty(RoomManager.getInstance().getRoomInfo().getChooseSongTip())) {
                    downloadSong(i);
                } else {
                    UiHelper.getInstance().rightBlueDialog().content(RoomManager.getInstance().getRoomInfo().getChooseSongTip()).leftText("取消").rightText("确认").show(getActivity(), new CommRightBlueDialog.RightBlueButtonListener() {

                        // This callback starts the download, while onLeftBtnClick is empty, so the
                        // left button leaves the song unordered.
                        @Override // com.meldatra.tmyl.view.widget.dialog.CommRightBlueDialog.RightBlueButtonListener
                        public void onCancel() {
                            SearchMusicFragment.this.downloadSong(i);
                        }

                        @Override // com.meldatra.tmyl.view.widget.dialog.CommRightBlueDialog.RightBlueButtonListener
                        public void onLeftBtnClick() {
                        }
                    });
                }
            }
        }
    }

    private void downloadSong(int i) {
        // The item is read by position now. The callbacks below locate their row again through the
        // PlayItemVO they receive and its getPos, not through i.
        final PlayItemVO item = this.musicAdapter.getItem(i);
        DownloadManager.getInstance().download(item, new DownloadManager.DownloadListener() {

            @Override // com.meldatra.tmyl.chatroom.DownloadManager.DownloadListener
            public void onProgress(float progress, PlayItemVO playItemVO) {
                if (SearchMusicFragment.this.musicAdapter != null) {
                    // getViewByPosition can give null when that row has no bound view, and the
                    // null check then drops this update.
                    MusicDownLoadView musicDownLoadView = (MusicDownLoadView) SearchMusicFragment.this.musicAdapter.getViewByPosition(playItemVO.getPos(), R.id.btn_song_order);
                    if (musicDownLoadView != null) {
                        // During download the row shows the downloading label, the progress value
                        // and state 1.
                        musicDownLoadView.setCurrentText("下载中");
                        musicDownLoadView.setProgress(progress);
                        musicDownLoadView.setState(1);
                    }
                }
            }

            @Override // com.meldatra.tmyl.chatroom.DownloadManager.DownloadListener
            public void onComplete(PlayItemVO playItemVO) {
                if (SearchMusicFragment.this.musicAdapter != null) {
                    MusicDownLoadView musicDownLoadView = (MusicDownLoadView) SearchMusicFragment.this.musicAdapter.getViewByPosition(playItemVO.getPos(), R.id.btn_song_order);
                    if (musicDownLoadView != null) {
                        // On completion the row switches to the ordered label and state 2.
                        musicDownLoadView.setCurrentText("已点");
                        musicDownLoadView.setState(2);
                    }
                }
            }

            @Override // com.meldatra.tmyl.chatroom.DownloadManager.DownloadListener
            public void onError() {
                // Errors are only logged, so the row keeps the label it last showed.
                Logger.e("DownloadTask -> filter tag data error info");
            }

            @Override // com.meldatra.tmyl.chatroom.DownloadManager.DownloadListener
            public void onReset(PlayItemVO playItemVO) {
                if (SearchMusicFragment.this.musicAdapter != null) {
                    MusicDownLoadView musicDownLoadView = (MusicDownLoadView) SearchMusicFragment.this.musicAdapter.getViewByPosition(playItemVO.getPos(), R.id.btn_song_order);
                    if (musicDownLoadView != null) {
                        // A reset puts the row back to the order label and state 0.
                        musicDownLoadView.setCurrentText("点歌");
                        musicDownLoadView.setState(0);
                    }
                }
            }
        });
    }

    private void promptGoOnMic() {
        // Only the confirm choice has a callback, and it starts the mic application. Cancelling
        // does nothing further here.
        UiHelper.getInstance().promptDialog().content("仅麦上成员可点歌，先上麦吧").cancelText("取消").confirmText("去上麦").show(getActivity(), () -> applyForMic());
    }

    private void applyForMic() {
        RoomManager.getInstance().applyMic(this, (Integer) null, true, new RoomCallback<Object>() {

            @Override // com.meldatra.tmyl.chatroom.callback.RoomCallback
            public void onStart() {
                // The waiting dialog shown here is hidden again in both onSuccess and onFail.
                SearchMusicFragment.this.showLoadingDialog(R.string.waitting);
            }

            @Override // com.meldatra.tmyl.chatroom.callback.RoomCallback
            public void onSuccess(Object obj) {
                SearchMusicFragment.this.hideLoadingDialog();
                // A host, or anyone in a free-mic room, gets no pending-application flag and no
                // toast. Everyone else is marked as having applied and told the application
                // succeeded. The bottom-bar refresh event is posted in every success case.
                if (!RoomManager.getInstance().isHost() && !RoomManager.getInstance().getRoomInfo().isFreeMic()) {
                    RoomManager.getInstance().getRoomInfo().setHasApply(true);
                    UiHelper.toast().showRes(SearchMusicFragment.this.getActivity(), R.string.mic_apply_success);
                }
                EventBus.post(new KtvRefreshBottomUIEvent());
            }

            @Override // com.meldatra.tmyl.chatroom.callback.RoomCallback
            public void onFail(String str) {
                SearchMusicFragment.this.hideLoadingDialog();
                UiHelper.toast().showText(SearchMusicFragment.this.getActivity(), str);
            }
        });
    }

    @OnClick
    public void onClick() {
        // Builds this call's join point from the static part, with this fragment as both this and
        // target. The rest of onClick's behaviour is whatever handleSingleClick does with it.
        JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this);
        handleSingleClick(this, clickJoinPoint, SingleClickAspect.aspectOf(), (ProceedingJoinPoint) clickJoinPoint);
    }

    // SingleClick throttling woven around onClick: the body runs only if the click is allowed
    private static final void handleSingleClick(SearchMusicFragment searchMusicFragment, JoinPoint clickJoinPoint, SingleClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        try {
            Method method = ((MethodSignature) proceedingJoinPoint.getSignature()).getMethod();
            boolean hasAnnotation = false;
            if (method != null && method.isAnnotationPresent(SingleClick.class)) {
                hasAnnotation = true;
            }
            // The default gap is 500 and is replaced only by a SingleClick annotation's value.
            // onClick here carries only @OnClick, so 500 applies.
            int interval = 500;
            if (hasAnnotation) {
                interval = method.getAnnotation(SingleClick.class).value();
            }
            // When a View is found among the call's arguments, its id is checked against the
            // annotation's exception lists before any throttling.
            View clickedView = aspect.findViewInMethodArgs(proceedingJoinPoint.getArgs());
            if (clickedView != null) {
                int id = clickedView.getId();
                if (hasAnnotation) {
                    SingleClick singleClick = method.getAnnotation(SingleClick.class);
                    // An id listed in except skips the interval check: the click time is refreshed
                    // and the event posted at once.
                    for (int exceptId : singleClick.except()) {
                        if (exceptId == id) {
                            SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                            postCancelEvent(searchMusicFragment, proceedingJoinPoint);
                            return;
                        }
                    }
                    for (String idName : singleClick.exceptIdName()) {
                        // Names resolve to ids in the app's package at click time. An unknown name
                        // resolves to 0, which a view without an id (-1) never matches.
                        if (clickedView.getResources().getIdentifier(idName, "id", clickedView.getContext().getPackageName()) == id) {
                            SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                            postCancelEvent(searchMusicFragment, proceedingJoinPoint);
                            return;
                        }
                    }
                }
                // If the throttle refuses here, control falls through to the second canClick check
                // below with the same interval.
                if (aspect.canClick(interval)) {
                    SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                    postCancelEvent(searchMusicFragment, proceedingJoinPoint);
                    return;
                }
            }
            // Reached when no view was found or the check above refused. The event is posted only
            // when canClick allows it.
            if (aspect.canClick(interval)) {
                SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                postCancelEvent(searchMusicFragment, proceedingJoinPoint);
            }
        } catch (Exception unused) {
            // Any exception, for instance from the signature cast or annotation lookup, still
            // posts the cancel event.
            postCancelEvent(searchMusicFragment, proceedingJoinPoint);
        }
    }

    private static final void postCancelEvent(SearchMusicFragment searchMusicFragment, JoinPoint joinPoint) {
        // Both parameters are ignored. Every call posts exactly one CANCEL MusicDialogEvent on the
        // bus.
        EventBus.post(new MusicDialogEvent(MusicDialogEvent.FragmentTagType.CANCEL));
    }

    @Override // com.meldatra.tmyl.contract.MusicContract.View2
    public void showLoading() {
        // The full loading page appears only while the list is empty. With rows already shown,
        // nothing changes here.
        if (this.musicAdapter.getData().size() == 0) {
            this.loadService.showLoading();
        }
    }

    @Override // com.meldatra.tmyl.contract.MusicContract.View2
    public void showLoadError(String str) {
        // An empty list gets the retry page, whose tap reloads page one. Otherwise the rows stay
        // and both spinners are stopped, since either a refresh or a load-more may have been
        // running. The message is toasted in both cases.
        if (this.musicAdapter.getData().size() == 0) {
            this.loadService.showRetry();
        } else {
            this.refreshData.finishRefresh();
            this.refreshData.finishLoadMore();
        }
        UiHelper.toast().showText(getActivity(), str);
    }

    @Override // com.meldatra.tmyl.contract.MusicContract.View2
    public void showPageData(PageResponse<PlayItemVO> pageResponse, boolean refresh) {
        if (refresh) {
            this.refreshData.finishRefresh();
            // On refresh, a null or empty list shows the empty page and leaves the load-more
            // switch and the existing rows untouched. Otherwise load-more is enabled only if this
            // is not the last page, and the rows are replaced. For example, a first page of 20
            // rows with isLast false shows 20 rows with load-more on.
            if (pageResponse.getList() == null || pageResponse.getList().size() == 0) {
                this.loadService.showEmpty();
            } else {
                this.refreshData.setEnableLoadMore(!pageResponse.isLast());
                this.loadService.showContent();
                this.musicAdapter.setList(pageResponse.getList());
            }
        } else {
            // On load-more, a non-empty page is appended. A last page toasts no-more-data; the
            // load-more switch itself is set only on refresh.
            this.refreshData.finishLoadMore();
            if (pageResponse.getList() != null && pageResponse.getList().size() > 0) {
                this.musicAdapter.addData(pageResponse.getList());
            }
            if (pageResponse.isLast()) {
                UiHelper.toast().showRes(getActivity(), R.string.no_more_data);
            }
        }
    }
}
