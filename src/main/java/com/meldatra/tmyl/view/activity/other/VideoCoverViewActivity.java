/*
 * Shows a vertically paged list of user video covers, one item per screen, with call, chat,
 * accost, upload and profile actions on each item. initData subscribes to accost events, sets up
 * the first-use slide guide and the list, and then asks the presenter for the first page. The
 * contract callbacks showLoading, showError and showVideoList drive the list and its loading
 * states. showVideoList either replaces or appends data, and when the last page arrives it adds a
 * marker item built with VideoUserVO(true) and turns off load-more. A successful accost, whether
 * reported by onAccostSuccess or by an EnbaleAccostEvent, is shown by hideItemButtons changing
 * button visibility on the row at that position.
 */
package com.meldatra.tmyl.view.activity.other;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.gyf.immersionbar.ImmersionBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.bus.EventBus;
import com.comm.lib.storage.SharedPrefsHelper;
import com.comm.lib.view.base.BaseActivity;
import com.comm.lib.view.widgets.loadingandretry.LoadingAndRetryCallback;
import com.comm.lib.view.widgets.loadingandretry.LoadingAndRetryManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.CallSource;
import com.meldatra.tmyl.bean.request.AccostRequest;
import com.meldatra.tmyl.bean.response.PageResponse;
import com.meldatra.tmyl.bean.response.VideoUserVO;
import com.meldatra.tmyl.bean.rxbus.EnbaleAccostEvent;

import com.meldatra.tmyl.comm.CallManager;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.comm.VideoScrollListener;
import com.meldatra.tmyl.comm.helper.CountDownTimer;
import com.meldatra.tmyl.contract.VideoCoverContract;
import com.meldatra.tmyl.hybrid.HybridRouter;
import com.meldatra.tmyl.presenter.VideoCoverPresenter;
import com.meldatra.tmyl.utils.GuideTipHelper;
import com.meldatra.tmyl.view.activity.mine.VideoCoverActivity;
import com.meldatra.tmyl.view.adapter.VideoCoverViewAdapter;

import io.rong.imkit.model.ChatSource;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class VideoCoverViewActivity extends BaseActivity implements VideoCoverContract.View {
    @BindView(R.id.guide_tip)
    FrameLayout guideTip;
    @BindView(R.id.rcv_data)
    RecyclerView rcvData;
    @BindView(R.id.refresh_data)
    SmartRefreshLayout refreshData;
    @BindView(R.id.guide_anim_tip)
    LottieAnimationView guideAnimTip;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.fl_title_bar)
    FrameLayout flTitleBar;
    /**
     * Holds the real video items and, once the last page is reached, the trailing marker item;
     * showLoading and showError read its count to decide whether a full-screen state is shown.
     */
    private VideoCoverViewAdapter videoAdapter = new VideoCoverViewAdapter();

    /**
     * Created only when the slide guide is shown, so it stays null for users who have already seen
     * it.
     */
    private CountDownTimer countDownTimer;

    /**
     * Wraps refreshData to switch between loading, empty, retry and content states; it is built in
     * initView, which showLoading, showError and showVideoList depend on.
     */
    private LoadingAndRetryManager loadingManager;
    @Override
    public int getLayoutId() {
        return R.layout.activity_video_cover_view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBar(flTitleBar).init();
        // Events for non-video sources or with a negative position are ignored, so only a real
        // list row gets its buttons swapped.
        EventBus.subscribe(this, EnbaleAccostEvent.class, event -> {
            if (event.isVideo()){
                if (event.getPosition() >= 0){
                    hideItemButtons(event.getPosition());
                }
            }
        });
        // Order matters: initView must create loadingManager and wire the adapter before
        // loadVideoList(true), because the loading and result callbacks use them.
        initGuideTip();
        initView();
        ((VideoCoverPresenter) presenter).loadVideoList(true);
    }
    private void initView(){
        //====================初始化loading状态管理callback==============================================
        loadingManager = LoadingAndRetryManager.generate(refreshData, new LoadingAndRetryCallback() {
            @Override
            public void bindEmptyView(View view) {
                view.setOnClickListener(this::retryOnClick);
            }
            private void retryOnClick(View view) {
                ((VideoCoverPresenter) presenter).loadVideoList(true);
            }
            @Override
            public void bindErrorView(View view) {
                view.setOnClickListener(this::retryOnEmptyClick);
            }
            private void retryOnEmptyClick(View view) {
                ((VideoCoverPresenter) presenter).loadVideoList(true);
            }
        });
        // Refresh reloads from the first page (true), while load-more asks for the next page
        // (false), which showVideoList appends.
        refreshData.setEnableAutoLoadMore(true);
        refreshData.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                ((VideoCoverPresenter) presenter).loadVideoList(false);
            }
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                ((VideoCoverPresenter) presenter).loadVideoList(true);
            }
        });
        rcvData.setLayoutManager(new LinearLayoutManager(this));
        rcvData.setAdapter(videoAdapter);

        // The snap helper makes each item settle like a full page, and the scroll listener is
        // given the same helper and reports a position to showNoMoreToast.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(rcvData);
        rcvData.addOnScrollListener(new VideoScrollListener(snapHelper, this::showNoMoreToast));
        // Only the ids registered here are routed to onItemChildClick; a button left out of this
        // list gets no click callback from the adapter.
        videoAdapter.addChildClickViewIds(R.id.btn_call_video_cover, R.id.btn_chat_video_cover, R.id.btn_chat_video_cover_big,
                R.id.btn_strike_video_cover, R.id.btn_go_home, R.id.btn_upload_video_cover, R.id.iv_user_head);
        videoAdapter.setOnItemChildClickListener(this::onItemChildClick);
    }
    /**
     * Toasts only when the item at the position is the marker that showVideoList appended after
     * the last page; for example, with 5 real items the marker sits at position 5.
     */
    private void showNoMoreToast(int position) {
        if (videoAdapter != null && videoAdapter.getItem(position).isLast()){
            UiHelper.getInstance().showToast(this, "没有更多视频啦");
        }
    }
    /**
     * Dispatches on the child id using the item at the clicked position. Call and chat use its
     * user id, and the accost request passes the position so onAccostSuccess can update that row.
     * The avatar opens the user page.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        VideoUserVO item = videoAdapter.getItem(position);
        switch (view.getId()){
            case R.id.btn_call_video_cover:
                CallManager.getInstance().startCall(VideoCoverViewActivity.this, item.getUserId(), CallSource.VIDEO_DATE);
                break;
            case R.id.btn_chat_video_cover:
            case R.id.btn_chat_video_cover_big:
                UserManager.getInstance().startConversation(VideoCoverViewActivity.this, Conversation.ConversationType.PRIVATE,
                        item.getUserId(), ChatSource.VIDEO_DATE);
                break;
            case R.id.btn_strike_video_cover:
                ((VideoCoverPresenter) presenter).accost(new AccostRequest(item.getUserId()), position );
                break;
            case R.id.btn_go_home:
                // Female users are sent to the cover upload screen; everyone else just closes this
                // list.
                if (UserManager.getInstance().getUser().isFemale()){
                    VideoCoverActivity.start(this);
                } else {
                    finish();
                }
                break;
            case R.id.btn_upload_video_cover:
                VideoCoverActivity.start(this);
                break;
            case R.id.iv_user_head:
                HybridRouter.openUserPage(getActivity(), true, item.getUserId(), position);
                break;
        }
    }
    /**
     * After an accost, the accost button and the small chat button become INVISIBLE, which keeps
     * their space, and the big chat button is shown. Each lookup is null-checked, so a view that
     * is not found is skipped.
     */
    private void hideItemButtons(int position){
        if (videoAdapter == null){
            return;
        }
        View viewByPosition = videoAdapter.getViewByPosition(position, R.id.btn_strike_video_cover);
        if (viewByPosition != null){
            viewByPosition.setVisibility(View.INVISIBLE);
        }
        View viewByPosition1 = videoAdapter.getViewByPosition(position, R.id.btn_chat_video_cover);
        if (viewByPosition1 != null){
            viewByPosition1.setVisibility(View.INVISIBLE);
        }
        View viewByPosition2 = videoAdapter.getViewByPosition(position, R.id.btn_chat_video_cover_big);
        if (viewByPosition2 != null){
            viewByPosition2.setVisibility(View.VISIBLE);
        }
    }
    @OnClick(R.id.btn_back)
    protected void onBindClick(View view) {
        // btn_back is the only bound id, so the switch has a single case.
        switch (view.getId()){
            case  R.id.btn_back:
                super.goBack();
                break;
        }
    }
    /** 初始化引导*/
    private void initGuideTip(){
        // The guide is shown once per user because the key ends with the current user id. The
        // countdown finishing or the user dismissing the guide writes true, and after that this
        // method returns early.
        if (SharedPrefsHelper.getInstance().getBoolean( "sp.permission.video.chat.slide.guide" + UserManager.getInstance().getUser().getId(),
                false)){
            return;
        }
        guideTip.setVisibility(View.VISIBLE);
        countDownTimer = new CountDownTimer();
        countDownTimer.start(15, new CountDownTimer.TickListener() {
            @Override
            public void onTick(Long lastTime) {

            }

            @Override
            public void onComplete() {
                // Completion can arrive after the view fields have been released, so guideTip is
                // checked for null before hiding it and saving the flag.
                if (guideTip != null){
                    guideTip.setVisibility(View.GONE);
                    SharedPrefsHelper.getInstance().putBoolean("sp.permission.video.chat.slide.guide" +
                            UserManager.getInstance().getUser().getId(), true);
                }
            }
        });
        GuideTipHelper.attach(guideTip, new GuideTipHelper.GuideTipListener() {
            @Override
            public void onGuideStart() {

            }

            @Override
            public void onGuideSkip() {

            }

            @Override
            public void onGuideDismiss() {
                // Dismissing cancels the countdown before hiding the guide and saving the flag, so
                // the guide is marked as seen even if the countdown never finished.
                if (countDownTimer != null){
                    countDownTimer.cancel();
                }
                if (guideTip != null){
                    guideTip.setVisibility(View.GONE);
                }
                SharedPrefsHelper.getInstance().putBoolean("sp.permission.video.chat.slide.guide" + UserManager.getInstance().getUser().getId(), true);
            }

            @Override
            public void onGuideFinish() {

            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the guide countdown with the activity; it is null when the guide was skipped
        // because it had already been seen.
        if (countDownTimer != null){
            countDownTimer.cancel();
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }
    @Override
    public void showLoading() {
        // The full-screen loader is used only while the list is empty and is skipped when items
        // are already shown.
        if (videoAdapter.getItemCount() <= 0){
            loadingManager.showLoading();
        }
    }
    @Override
    public void showError(String msg) {
        // The retry view replaces only an empty list; with items present, the toast is the only
        // sign of failure. Both refresh and load-more are finished because the failed request may
        // have been either.
        if (videoAdapter.getItemCount() <= 0){
            loadingManager.showRetry();
        }
        UiHelper.getInstance().showToast(this, msg);
        refreshData.finishRefresh();
        refreshData.finishLoadMore();
    }
    @Override
    public void showVideoList(PageResponse<VideoUserVO> pageResponse, boolean isFresh) {
        // When isFresh is true the whole list is replaced (first page, refresh or retry); when
        // false, a later page is appended.
        if (isFresh){
            refreshData.finishRefresh();
            // An empty or null first page shows the empty view without replacing the adapter's
            // items.
            if (pageResponse.getList() == null || pageResponse.getList().size() == 0){
                loadingManager.showEmpty();
            } else {
                loadingManager.showContent();
                // On the last page, load-more is turned off and a copy of the list gets a trailing
                // marker, so 3 items become 4, with the fourth built by VideoUserVO(true). Copying
                // leaves the response's own list unchanged.
                if (pageResponse.isLast()){
                    refreshData.setEnableLoadMore(false);
                    // 末尾加一个"没有更多"的标记项
                    List<VideoUserVO> lastVo = new ArrayList<>(pageResponse.getList());
                    lastVo.add(new VideoUserVO(true));
                    videoAdapter.setList(lastVo);
                } else {
                    // Re-enabled here because an earlier last page may have turned load-more off.
                    refreshData.setEnableLoadMore(true);
                    videoAdapter.setList(pageResponse.getList());
                }
            }
        } else {
            refreshData.finishLoadMore();
            if (pageResponse.getList() != null && pageResponse.getList().size() > 0){
                if (pageResponse.isLast()){
                    refreshData.setEnableLoadMore(false);
                    List<VideoUserVO> lastVo = new ArrayList<>(pageResponse.getList());
                    lastVo.add(new VideoUserVO(true));
                    videoAdapter.addData(lastVo);
                } else {
                    videoAdapter.addData(pageResponse.getList());
                }
            } else {
                // An empty later page also counts as the end: load-more stops and only the marker
                // item is appended.
                refreshData.setEnableLoadMore(false);
                videoAdapter.addData(new VideoUserVO(true));
            }
        }
    }
    @Override
    public void showWaiting() {
        // The waiting dialog is closed by showErrorMessage or onAccostSuccess.
        showLoadingDialog(R.string.waitting);
    }
    @Override
    public void showErrorMessage(String msg) {
        dismissLoadingDialog();
        UiHelper.getInstance().showToast(this, msg);
    }
    @Override
    public void onAccostSuccess(int position) {
        dismissLoadingDialog();
        // Makes the same row change as an EnbaleAccostEvent, using the position that
        // onItemChildClick passed with the accost request.
        hideItemButtons(position);
    }

    public VideoCoverPresenter newPresenter() {
        return new VideoCoverPresenter();
    }
}
