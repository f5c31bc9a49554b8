/*
 * Shows a refreshable, paged list of recommended users and top-game entries, with an optional
 * rotating news header, and routes each tap to a room, a chat, a profile or a feature screen. The
 * fragment is the view side of RecommendContract: lazyInit, pull-to-refresh, load-more and the
 * empty and retry views all call the presenter's loadRecommendList, and the results come back
 * through showRecommendList, showListError and the other show callbacks. Event-bus subscriptions
 * change rows or ask again for the hundred-responses state when those events arrive. A search tap
 * passes a repeat-click check before it opens the search screen. The skipNextRefresh flag carries
 * one decision from onHeaderGameClick to the next onVisible.
 */
package com.meldatra.tmyl.view8.fragment;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.comm.lib.bus.EventBus;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.util.DensityUtil;
import com.comm.lib.view.base.BaseFragment;
import com.comm.lib.view.widgets.loadingandretry.LoadingAndRetryCallback;
import com.comm.lib.view.widgets.loadingandretry.LoadingAndRetryManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.aop.SingleClickAspect;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.emums.RoomMode;
import com.meldatra.tmyl.bean.request.AccostRequest;
import com.meldatra.tmyl.bean.request.HundredResponsesRequest;
import com.meldatra.tmyl.bean.response.TvWallNewsRecordsResponse;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.bean.rxbus.EnbaleAccostEvent;
import com.meldatra.tmyl.bean.rxbus.HomeUserBlockEvent;
import com.meldatra.tmyl.bean.rxbus.HundredResponsesEvent;
import com.meldatra.tmyl.bean.vo.HomeTopGameListVO;
import com.meldatra.tmyl.bean.vo.HomeTopGameVO;
import com.meldatra.tmyl.bean.vo.HomeUserVO;
import com.meldatra.tmyl.bean.vo.HundredResponseVO;
import com.meldatra.tmyl.bean.vo.RecommendListResponse;
import com.meldatra.tmyl.bean.vo.RecommendVO;
import com.meldatra.tmyl.callback.RequestCallback;
import com.meldatra.tmyl.chatroom.RoomManager;

import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.contract.RecommendContract;
import com.meldatra.tmyl.hybrid.HybridRouter;
import com.meldatra.tmyl.presenter.RecommendPresenter;
import com.meldatra.tmyl.view.activity.dating.MatchGameActivity;
import com.meldatra.tmyl.view.activity.family.FamilyPlazaActivity;
import com.meldatra.tmyl.view.activity.home.SearchUserActivity;
import com.meldatra.tmyl.view.activity.moment.MomentActivity;
import com.meldatra.tmyl.view.activity.other.VideoCoverViewActivity;
import com.meldatra.tmyl.view.widget.dialog.RecommendPopDialog;
import com.meldatra.tmyl.view.widget.floatview.OneKeyMatchMaleView;
import com.meldatra.tmyl.view.widget.others.ViewsFlipper;
import com.meldatra.tmyl.view8.adapter.NewsFlipperAdapter;
import com.meldatra.tmyl.view8.adapter.V8RecommendAdapter;
import com.meldatra.tmyl.view8.adapter.game.TopGameAdapter;

import io.rong.imkit.model.ChatSource;
import io.rong.imlib.model.Conversation;

import java.lang.reflect.Method;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

public class V8RecommendFragment extends BaseFragment implements  OnItemChildClickListener, OnItemClickListener, RecommendContract.View, TopGameAdapter.OnTopGameClickListener {

    /**
     * Join-point descriptor for onViewClicked. It is built once in the static initializer and
     * reused on every click, so each click only builds its own JoinPoint around it.
     */
    private static JoinPoint.StaticPart onViewClickedStaticPart = null;

    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.recommend_recyclerview)
    RecyclerView recommendRecyclerview;
    @BindView(R.id.recommend_refresh)
    SmartRefreshLayout recommendRefresh;
    @BindView(R.id.match_view)
    OneKeyMatchMaleView matchView;

    private LoadingAndRetryManager loadingHelper;
    private V8RecommendAdapter adapter;
    /**
     * Set when a room-list entry in the game header is opened, so the next onVisible skips one
     * hundred-responses request. onVisible always clears it afterwards, so it covers only one
     * return.
     */
    private boolean skipNextRefresh;

    /**
     * Last hundred-responses dialog shown. It is kept so that a new dialog is created only when
     * none is currently showing.
     */
    private Dialog hundredResponseDialog;
    private NewsFlipperAdapter flipAdapter;
    /**
     * News header. It stays null until the first response with contents arrives, which is why
     * onVisible and onInvisible check it before they start or stop flipping.
     */
    private ViewsFlipper flipper;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("V8RecommendFragment.java", V8RecommendFragment.class);
        onViewClickedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.meldatra.tmyl.view8.fragment.V8RecommendFragment",
                        "android.view.View", "view", "", "void"), 104);
    }

    @Override
    protected BasePresenter createPresenter() {
        return buildPresenter();
    }

    /**
     * Kept apart from createPresenter so a subclass can supply another RecommendPresenter. Every
     * presenter cast in this class relies on the presenter being a RecommendPresenter.
     */
    protected RecommendPresenter buildPresenter() {
        return new RecommendPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_v8recommend;
    }

    @OnClick({R.id.search})
    public void onViewClicked(View view) {
        // The join point has this fragment as both this and target, and the clicked view as its
        // only argument. That argument is the one findViewInMethodArgs later picks out.
        JoinPoint joinPoint = Factory.makeJP(onViewClickedStaticPart, this, this, view);
        onViewClickedAround(this, view, joinPoint, SingleClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Click debouncing from SingleClickAspect: ids listed in the annotation bypass the interval check
    private static final void onViewClickedAround(V8RecommendFragment v8RecommendFragment, View view, JoinPoint joinPoint,
            SingleClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // The interval starts at 500 ms and is replaced by the SingleClick value when the method
        // carries that annotation. Every path that goes on to openSearch first stores the current
        // time as the last click time, so later interval checks measure from that click.
        try {
            Method method = ((MethodSignature) proceedingJoinPoint.getSignature()).getMethod();
            boolean annotated = method != null && method.isAnnotationPresent(SingleClick.class);
            int interval = 500;
            if (annotated) {
                interval = method.getAnnotation(SingleClick.class).value();
            }
            View clickedView = aspect.findViewInMethodArgs(proceedingJoinPoint.getArgs());
            if (clickedView != null) {
                int id = clickedView.getId();
                // An id listed in the annotation's except array, or a name in exceptIdName that
                // resolves to the clicked id, opens the target at once with no interval check.
                // Names are looked up as "id" resources in the view's own package on each click.
                if (annotated) {
                    SingleClick annotation = method.getAnnotation(SingleClick.class);
                    int[] exceptIds = annotation.except();
                    for (int exceptId : exceptIds) {
                        if (exceptId == id) {
                            SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                            openSearch(v8RecommendFragment, view, proceedingJoinPoint);
                            return;
                        }
                    }
                    String[] exceptIdNames = annotation.exceptIdName();
                    Resources resources = clickedView.getResources();
                    for (String exceptIdName : exceptIdNames) {
                        if (resources.getIdentifier(exceptIdName, "id", clickedView.getContext().getPackageName()) == id) {
                            SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                            openSearch(v8RecommendFragment, view, proceedingJoinPoint);
                            return;
                        }
                    }
                }
                // For any other view, the click goes through only when canClick(interval) returns
                // true.
                if (aspect.canClick(interval)) {
                    SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                    openSearch(v8RecommendFragment, view, proceedingJoinPoint);
                    return;
                }
            }
            // This line is reached when no View was found among the arguments, or when the check
            // above returned false. The same interval check is then asked once more.
            if (aspect.canClick(interval)) {
                SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                openSearch(v8RecommendFragment, view, proceedingJoinPoint);
            }
        } catch (Exception e) {
            // If any step of the check throws, the click still reaches openSearch, so a failed
            // lookup never drops the tap.
            openSearch(v8RecommendFragment, view, proceedingJoinPoint);
        }
    }

    /**
     * Dispatches by view id. Only the search id opens a screen; any other id does nothing.
     */
    private static final void openSearch(V8RecommendFragment v8RecommendFragment, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.search:
                v8RecommendFragment.openActivity(SearchUserActivity.class);
                break;
        }
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Only anchors ask for hundred-responses data here, with needShow set to true. The request
        // is skipped once after a return from the room list.
        if (!skipNextRefresh) {
            if (UserManager.getInstance().getUserInfo().isAnchor() && presenter != null) {
                ((RecommendPresenter) presenter).getHundredResponses(new HundredResponsesRequest(), true);
            }
        }
        // Cleared on every visible call, so the skip only affects a single return.
        skipNextRefresh = false;

        // The header pauses its flipping while the fragment is hidden and resumes when it is
        // shown.
        if (flipper != null) {
            flipper.startFlipping();
        }
    }

    @Override
    public void onInvisible() {
        super.onInvisible();

        if (flipper != null) {
            flipper.stopFlipping();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Wraps the refresh layout so the loading, empty and retry states can take its place. Both
        // the empty view and the retry view reload the first page (refresh = true).
        loadingHelper = LoadingAndRetryManager.generate(recommendRefresh, new LoadingAndRetryCallback() {
            @Override
            public void bindEmptyView(View emptyView) {
                emptyView.setOnClickListener(v -> retryFromEmpty(v));
            }

            private void retryFromEmpty(View view) {
                ((RecommendPresenter) presenter).loadRecommendList(true);
            }

            @Override
            public void bindRetryView(View retryView) {
                retryView.setOnClickListener(v -> retryFromError(v));
            }

            private void retryFromError(View view) {
                ((RecommendPresenter) presenter).loadRecommendList(true);
            }
        });

        // Both views are looked up by id inside the wrapper's own empty and retry layouts, so a
        // layout without these ids fails here.
        TextView loadEmptyV= loadingHelper.loadingAndRetryLayout.getEmptyView().findViewById(R.id.base_empty_text);
        TextView errorRetryV = loadingHelper.loadingAndRetryLayout.getRetryView().findViewById(R.id.base_retry_text);

        loadEmptyV.setTextColor(Color.parseColor("#ffffff"));
        errorRetryV.setTextColor(Color.parseColor("#ffffff"));

        // Both callbacks pass a refresh flag to loadRecommendList: true for a pull, false for
        // load-more. The same flag comes back in showRecommendList, which then either replaces the
        // rows or appends to them.
        recommendRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //加载更多
                ((RecommendPresenter) presenter).loadRecommendList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //刷新
                ((RecommendPresenter) presenter).loadRecommendList(true);
            }
        });
        adapter = new V8RecommendAdapter(getActivity(), this);
        // Only the action button and the more icon send child clicks to onItemChildClick. Other
        // taps on a row go to onItemClick.
        adapter.addChildClickViewIds(R.id.item_recommend_btn, R.id.item_recommend_more);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        recommendRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recommendRecyclerview.setAdapter(adapter);
    }

    @Override
    protected void registerEvents() {
        // Each subscription is registered with this fragment as owner, and each handler works on
        // the current adapter or presenter.
        EventBus.subscribe(this, HundredResponsesEvent.class, hundredResponsesEvent -> onHundredResponsesEvent(hundredResponsesEvent));
        EventBus.subscribe(this, HomeUserBlockEvent.class, homeUserBlockEvent -> onUserBlockEvent(homeUserBlockEvent));
        EventBus.subscribe(this, EnbaleAccostEvent.class, enbaleAccostEvent -> onEnableAccostEvent(enbaleAccostEvent));
    }

    private void onHundredResponsesEvent(HundredResponsesEvent hundredResponsesEvent) throws Exception {
        if (presenter != null) {
            ((RecommendPresenter) presenter).getHundredResponses(new HundredResponsesRequest(), true);
        }
    }

    private void onUserBlockEvent(HomeUserBlockEvent homeUserBlockEvent) throws Exception {
        // A negative position means there is no row to remove. Any other position is treated as an
        // index into the adapter data.
        if (homeUserBlockEvent.getPosition() >= 0) {
            adapter.remove(homeUserBlockEvent.getPosition());
        }
    }

    private void onEnableAccostEvent(EnbaleAccostEvent enbaleAccostEvent) throws Exception {
        // Only non-video events with a valid position change a row. Only view type 0 rows are cast
        // to HomeUserVO, where accost is turned off before the whole list is redrawn.
        if (!enbaleAccostEvent.isVideo() && enbaleAccostEvent.getPosition() >= 0) {
            RecommendVO recommendVO = adapter.getData().get(enbaleAccostEvent.getPosition());
            if (recommendVO.getViewType() == 0) {
                ((HomeUserVO) recommendVO).setEnableAccost(false);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void lazyInit() {
        // Loads the first page (refresh = true) when the base class runs its lazy init.
        super.lazyInit();

        ((RecommendPresenter) presenter).loadRecommendList(true);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The row is read from this fragment's own adapter data rather than from the adapter
        // passed in.
        final HomeUserVO user = (HomeUserVO) this.adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.item_recommend_btn:
                // A user who is in a room is entered into it, except in LOCK_3P mode, which shows
                // an unsupported toast. Otherwise a male viewer sends an accost while the row
                // allows it, or opens a private chat when it does not. Any other viewer opens the
                // user's home page. For example, a male viewer tapping a user who is not in a room
                // and was already accosted (enableAccost false) gets a private chat.
                if (!TextUtils.isEmpty(user.getRoomId())) {
                    if (user.getRoomMode() == RoomMode.LOCK_3P) {
                        UiHelper.toast().showTextRes(getActivity(), R.string.unsupport_current);
                    } else {
                        RoomManager.getInstance().enterRoom(getActivity(), user.getRoomId(), null, false);
                    }
                } else {
                    if (UserManager.getInstance().getUserInfo().getGender() == Gender.MALE && user.isEnableAccost()) {
                        ((RecommendPresenter) presenter).accost(new AccostRequest(user.getId()), position);
                    } else if (UserManager.getInstance().getUserInfo().getGender() == Gender.MALE) {
                        UserManager.getInstance().startConversation(getActivity(), Conversation.ConversationType.PRIVATE, user.getId(), ChatSource.OTHER);
                    } else {
                        HybridRouter.openUserHome(getActivity(), false, user.getId(), position);
                    }
                }
                break;

            case R.id.item_recommend_more:
                // Both dialog choices do the same three things: they tell the presenter to reduce
                // recommendations of this user, remove the row locally, and show a toast. The
                // position is the one captured when the icon was tapped.
                UiHelper.dialogs().showRecommendPopDialog(getChildFragmentManager(), user.getNickname(), new RecommendPopDialog.ActionListener() {
                    @Override
                    public void onNotInterested() {
                        ((RecommendPresenter) presenter).reduceRecommend(user.getId());
                        V8RecommendFragment.this.adapter.remove(position);
                        UiHelper.toast().showText(getActivity(), "将减少推荐类似用户");
                    }

                    @Override
                    public void onDislike() {
                        ((RecommendPresenter) presenter).reduceRecommend(user.getId());
                        V8RecommendFragment.this.adapter.remove(position);
                        UiHelper.toast().showText(getActivity(), "将减少推荐类似用户");
                    }
                });
                break;

            default:
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Only taps from the recommend adapter are handled, and only on view type 0 rows; other
        // row types ignore taps here. Unlike the action button, a row tap opens the profile for
        // any viewer gender when the user is not in a room.
        if (adapter == this.adapter) {
            RecommendVO recommendVO = this.adapter.getData().get(position);
            if (recommendVO.getViewType() == 0) {
                HomeUserVO user = (HomeUserVO) recommendVO;
                if (!TextUtils.isEmpty(user.getRoomId())) {
                    if (user.getRoomMode() == RoomMode.LOCK_3P) {
                        UiHelper.toast().showTextRes(getActivity(), R.string.unsupport_current);
                    } else {
                        RoomManager.getInstance().enterRoom(getActivity(), user.getRoomId(), null, false);
                    }
                } else {
                    HybridRouter.openUserHome(getActivity(), false, user.getId(), position);
                }
            }
        }
    }

    @Override
    public void showMatchView() {
        matchView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNewsFlipper(TvWallNewsRecordsResponse response) {
        // A response with null or empty contents leaves the header unchanged. The first response
        // with contents creates the flipper at full width with a 2 dp top margin, flipping
        // vertically every 4000 ms. The flipper is added as an adapter header and started; later
        // responses only update its adapter.
        if (response.getContents() != null && response.getContents().size() > 0) {
            if (flipper == null) {
                flipper = new ViewsFlipper(getActivity());
                RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
                params.topMargin = DensityUtil.dp2px(getActivity(), 2.0F);
                flipper.setLayoutParams(params);

                flipAdapter = new NewsFlipperAdapter(response);
                flipper.setAdapter(flipAdapter);

                flipper.setFlipInterval(4000L);
                flipper.setOrientation(LinearLayout.VERTICAL);
                flipper.setOnViewFlipperChangeListener(position -> onFlipperChanged(position));
                // Adding a header shifts adapter positions by one. onHeaderGameClick corrects for
                // this by subtracting the header count.
                adapter.addHeaderView(flipper);
                flipper.startFlipping();

            } else {
                if (flipAdapter != null) {
                    flipAdapter.updateData(response);
                    flipAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Every flip asks the presenter for fresh news. The reply comes back through showNewsFlipper
     * and updates the existing adapter.
     */
    private void onFlipperChanged(int position) {
        ((RecommendPresenter) presenter).loadTvWallNews();
    }

    @Override
    public void showLoading() {
        // The full-screen loading view is used only while the list is empty. With rows present,
        // the refresh layout's own indicator is the only progress shown.
        if (adapter.getData().size() == 0) {
            loadingHelper.showLoading();
        }
    }

    @Override
    public void showListError(String message) {
        // With an empty list the retry view is shown. With rows present, both the refresh and
        // load-more indicators are stopped and the rows are kept. The message toast appears in
        // both cases.
        if (adapter.getData().size() == 0) {
            loadingHelper.showRetry();
        } else {
            recommendRefresh.finishRefresh();
            recommendRefresh.finishLoadMore();
        }
        UiHelper.toast().showText(getActivity(), message);
    }

    @Override
    public void showRecommendList(RecommendListResponse recommendListResponse, boolean refresh) {
        // On refresh, a null or empty list shows the empty view without clearing the old rows.
        // Otherwise load-more is enabled only if this is not the last page, and the rows are
        // replaced. On load-more, a non-empty page is appended and the last page shows a
        // no-more-data toast. For example, a first page with isLast false enables load-more;
        // load-more is changed only on refresh.
        if (refresh) {
            recommendRefresh.finishRefresh();
            if (recommendListResponse.getList() == null || recommendListResponse.getList().size() == 0) {
                loadingHelper.showEmpty();
            } else {
                recommendRefresh.setEnableLoadMore(!recommendListResponse.isLast());
                loadingHelper.showContent();
                adapter.replaceData(recommendListResponse.getList());
            }
        } else {
            recommendRefresh.finishLoadMore();
            if (recommendListResponse.getList() != null && recommendListResponse.getList().size() > 0) {
                adapter.addData(recommendListResponse.getList());
            }
            if (recommendListResponse.isLast()) {
                UiHelper.toast().showTextRes(getActivity(), R.string.no_more_data);
            }
        }
    }

    @Override
    public void showProgress(boolean startMatch) {
        // The waiting dialog is shown only when startMatch is false.
        if (!startMatch) {
            showLoadingDialog(R.string.waitting);
        }
    }

    @Override
    public void showRequestError(String message) {
        dismissLoadingDialog();
        UiHelper.toast().showText(getContext(), message);
    }

    @Override
    public void showHundredResponse(HundredResponseVO hundredResponseVO, boolean needShow) {
        // With needShow true (the visibility and event paths), the dialog opens only when the
        // feature is available and getEnable is false. With needShow false (a header tap), any
        // non-null result opens it. In both cases no second dialog is created while one is
        // showing.
        dismissLoadingDialog();
        if (needShow) {
            if (hundredResponseVO != null && hundredResponseVO.isEnableHundredResponse()) {
                if (!hundredResponseVO.getEnable()) {
                    if (hundredResponseDialog == null || !hundredResponseDialog.isShowing()) {
                        hundredResponseDialog = UiHelper.dialogs().showHundredResponseDialog(getActivity(), hundredResponseVO, false);
                    }
                }
            }
        } else {
            if (hundredResponseVO != null) {
                if (hundredResponseDialog == null || !hundredResponseDialog.isShowing()) {
                    hundredResponseDialog = UiHelper.dialogs().showHundredResponseDialog(getActivity(), hundredResponseVO, false);
                }
            }
        }
    }

    @Override
    public void showWaiting() {
        showLoadingDialog(R.string.waitting);
    }

    @Override
    public void showAccostError(String message) {
        dismissLoadingDialog();
        UiHelper.toast().showText(getContext(), message);
    }

    @Override
    public void onAccostResult(boolean success, int position) {
        // Marks the row at position as already accosted; the redraw updates its button.
        dismissLoadingDialog();
        ((HomeUserVO) adapter.getData().get(position)).setEnableAccost(false);
        adapter.notifyDataSetChanged();
        UiHelper.toast().showTextRes(getContext(), R.string.successfullyStrikeUpAConversation);
    }

    @Override
    public void onHeaderGameClick(int headPos, int gamePos) {
        // headPos counts header views such as the news flipper, so the header count is subtracted
        // to get the data index. For example, with the flipper present (one header) a headPos of 1
        // gives data item 0.
        final int realPos = headPos - adapter.getHeaderLayoutCount();
        RecommendVO recommendVO = adapter.getItem(realPos);
        if (recommendVO instanceof HomeTopGameListVO) {
            HomeTopGameListVO gameListVO = (HomeTopGameListVO) recommendVO;
            List<HomeTopGameVO> vos = gameListVO.getTopGameVOList();
            HomeTopGameVO vo = vos.get(gamePos);
            // An entry with no type cannot be routed, so it shows the unsupported toast and stops.
            if (vo.getType() == null) {
                UiHelper.toast().showTextRes(getActivity(), R.string.unsupport_current);
                return;
            }
            switch (vo.getType()) {
                case VOICE_ROOM: //语音聊天
                case INTERACTIVE_LIVE: //互动直播
                case CHAT_MIKE: //聊麦
                    // The room-list types set skipNextRefresh, so coming back from the room list
                    // does not trigger a hundred-responses request.
                    skipNextRefresh = true;
                    HybridRouter.openRoomList(getActivity());
                    break;
                case HUNDRED_RESPONSES: //百次回应
                    ((RecommendPresenter) presenter).getHundredResponses(new HundredResponsesRequest(), false);
                    break;
                case TOPIC_SQUARE: // 话题广场
                    MomentActivity.start(getActivity());
                    break;
                case FAMILY_GROUP://家族群聊
                    // User info is refreshed first, behind a waiting dialog. On success the family
                    // id is read from UserManager: an empty id opens the family plaza, and any
                    // other id opens that group conversation.
                    UserManager.getInstance().refreshUserInfo(this, new RequestCallback() {
                        @Override
                        public void onStart() {
                            showLoadingDialog(R.string.waitting);
                        }

                        @Override
                        public void onSuccess(Object data) {
                            handleUserInfo((UserInfoBean) data);
                        }

                        @Override
                        public void onError(String message) {
                            dismissLoadingDialog();
                            UiHelper.toast().showText(getActivity(), message);
                        }

                        public void handleUserInfo(UserInfoBean userInfo) {
                            dismissLoadingDialog();
                            String familyGroupId = UserManager.getInstance().getUserInfo().getFamilyId();
                            if (TextUtils.isEmpty(familyGroupId)) {
                                FamilyPlazaActivity.start(getActivity());
                            } else {
                                UserManager.getInstance().startConversation(getActivity(), Conversation.ConversationType.GROUP, familyGroupId, ChatSource.OTHER);
                            }
                        }
                    });
                    break;
                case ONE_KEY_MATCH: //一键匹配
                    MatchGameActivity.start(getActivity(), false);
                    break;
                case VIDEO_DATING://视频相亲
                    openActivity(VideoCoverViewActivity.class);
                    break;
            }
        }
    }

}
