/*
 * Shows a pageable list of nearby users under a banner header, with loading, error and empty
 * states, all driven by NearbyPresenter through NearbyContract callbacks. Loads are started from
 * onInit, from pull-to-refresh, from load-more, from taps on the error or empty view, and from a
 * gender event. A first-page load always requests the banner too. The presenter reports back
 * through onLoadStart, onLoadFailed, onBannerLoaded and onNearbyLoaded, where the refresh flag
 * picks between replacing the list and appending to it. The request object and the genderChanged
 * flag are shared by all these paths and decide which state view is shown.
 */
package com.meldatra.tmyl.view.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.comm.lib.util.MainThreadPoster;
import com.comm.lib.util.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.BrowserType;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.request.HomeWithNearRequest;
import com.meldatra.tmyl.bean.response.BannerResponse;
import com.meldatra.tmyl.bean.response.BannerVO;
import com.meldatra.tmyl.bean.response.HomeUserResponse;
import com.meldatra.tmyl.bean.response.ListHomeWithNearResponse;
import com.meldatra.tmyl.bean.rxbus.HomeUserBlockEvent;
import com.meldatra.tmyl.comm.ChatLauncher;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.contract.NearbyContract;
import com.meldatra.tmyl.presenter.NearbyPresenter;
import com.meldatra.tmyl.hybrid.HybridRouter;
import com.meldatra.tmyl.view9.activity.V9PersonHomeActivity;
import com.meldatra.tmyl.view.adapter.NearbyAdapter;
import com.meldatra.tmyl.view.adapter.BannerImageHolder;

public class NearbyFragment extends com.comm.lib.view.base.BaseMvpFragment implements com.chad.library.adapter.base.listener.OnItemChildClickListener, com.chad.library.adapter.base.listener.OnItemClickListener, NearbyContract.IView {
    @BindView(R.id.nearby_recyclerview)
    RecyclerView nearbyRecyclerview;
    @BindView(R.id.nearby_refresh)
    SmartRefreshLayout nearbyRefresh;

    /**
     * Wraps nearbyRefresh so the whole list area can be swapped among loading, error, empty and
     * content views.
     */
    private com.comm.lib.view.widgets.loadingandretry.LoadingAndRetryManager stateLayout;

    private ConvenientBanner banner;

    /**
     * Set when a gender change starts a reload and cleared when any page arrives; while set, the
     * full-screen loading and error views are used even if the list already has rows.
     */
    private boolean genderChanged;

    private NearbyAdapter adapter;
    /**
     * The same request object is reused for every page and refresh, so a gender set on it stays in
     * effect for all later loads.
     */
    private HomeWithNearRequest request = new HomeWithNearRequest();

    private View bannerHeader;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_nearby;
    }

    @Override
    public final void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        ((NearbyPresenter) this.presenter).loadBanner();
        ((NearbyPresenter) this.presenter).loadNearby(this.request, true);
    }

    @Override
    public final void registerEvents() {
        // Listens for blocked-user events, which remove a row, and for gender changes, which
        // reload the list.
        com.comm.lib.bus.EventBus.subscribe(this, HomeUserBlockEvent.class, event -> onHomeUserBlock(event));
        com.comm.lib.bus.EventBus.subscribe(this, Gender.class, gender -> onGenderChanged(gender));
    }

    private void onHomeUserBlock(HomeUserBlockEvent event) throws Exception {
        // A negative position means there is no row to remove, so the event is ignored.
        if (event.getPosition() >= 0) {
            this.adapter.remove(event.getPosition());
        }
    }

    private void onGenderChanged(Gender gender) throws Exception {
        // The change is applied only while the fragment is visible; otherwise the event is dropped
        // and the request keeps its old gender.
        if (visible) {
            this.genderChanged = true;
            this.request.setGender(gender);
            ((NearbyPresenter) this.presenter).loadNearby(this.request, true);
        }
    }

    @Override
    public final com.comm.lib.mvp.BasePresenter createPresenter() {
        return new NearbyPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.stateLayout = com.comm.lib.view.widgets.loadingandretry.LoadingAndRetryManager.wrap(this.nearbyRefresh, new com.comm.lib.view.widgets.loadingandretry.LoadingAndRetryCallback() {

            @Override
            public final void bindErrorView(View view) {
                // Tapping the error view retries the same first-page load as the empty view and as
                // pull-to-refresh.
                view.setOnClickListener(clicked -> retryFromError(clicked));
            }

            private void retryFromError(View view) {
                ((NearbyPresenter) NearbyFragment.this.presenter).loadBanner();
                ((NearbyPresenter) NearbyFragment.this.presenter).loadNearby(NearbyFragment.this.request, true);
            }

            @Override
            public final void bindEmptyView(View view) {
                view.setOnClickListener(clicked -> retryFromEmpty(clicked));
            }

            private void retryFromEmpty(View view) {
                ((NearbyPresenter) NearbyFragment.this.presenter).loadBanner();
                ((NearbyPresenter) NearbyFragment.this.presenter).loadNearby(NearbyFragment.this.request, true);
            }
        });

        // A refresh reloads the banner and page one with refresh=true, while load-more fetches
        // only the next page with refresh=false.
        this.nearbyRefresh.setOnRefreshLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public final void onLoadMore(RefreshLayout refreshLayout) {
                ((NearbyPresenter) NearbyFragment.this.presenter).loadNearby(NearbyFragment.this.request, false);
            }

            @Override
            public final void onRefresh(RefreshLayout refreshLayout) {
                ((NearbyPresenter) NearbyFragment.this.presenter).loadBanner();
                ((NearbyPresenter) NearbyFragment.this.presenter).loadNearby(NearbyFragment.this.request, true);
            }
        });
        this.adapter = new NearbyAdapter();
        this.adapter.setAnimationEnable(true);
        // The banner header is inflated without a parent and added as the adapter's header, so it
        // scrolls with the list.
        this.bannerHeader = LayoutInflater.from(getActivity()).inflate(R.layout.header_banner_recommend, null);
        this.banner = (ConvenientBanner) this.bannerHeader.findViewById(R.id.recommend_banner);
        this.adapter.addHeaderView(this.bannerHeader);
        this.nearbyRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.nearbyRecyclerview.addItemDecoration(new com.comm.lib.view.widgets.DividerDecoration(getActivity()));
        this.adapter.setOnItemClickListener(this);
        this.adapter.setOnItemChildClickListener(this);
        this.nearbyRecyclerview.setAdapter(this.adapter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The tapped position indexes the adapter's data list, and it is also passed on to the
        // person page together with the user id.
        bundle.putString("uid", this.adapter.getData().get(position).getId());
        bundle.putInt("position", position);
        openActivity(V9PersonHomeActivity.class, bundle);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        HomeUserResponse homeUserResponse = this.adapter.getData().get(position);
        int id = view.getId();
        // The call button starts a call, the message button opens a conversation, and taps on any
        // other child view are ignored.
        if (id != R.id.item_nearby_call) {
            if (id == R.id.item_nearby_msg) {
                ChatLauncher.getInstance();
                ChatLauncher.openConversation(getActivity(), homeUserResponse.getId(), homeUserResponse.getNickname(), homeUserResponse.getAvatar());
            }
            return;
        }
        ChatLauncher.getInstance().startCall(getActivity(), homeUserResponse.getId(), homeUserResponse.getNickname(), homeUserResponse.getAvatar());
    }

    @Override
    public final void onBannerLoaded(BannerResponse bannerResponse) {
        // A null response, a null list or an empty list hides the banner and leaves the user list
        // untouched.
        if (bannerResponse == null || bannerResponse.getBanners() == null || bannerResponse.getBanners().size() == 0) {
            this.banner.setVisibility(View.GONE);
            return;
        }
        this.banner.setVisibility(View.VISIBLE);
        this.banner.setPages(new CBViewHolderCreator() {
            @Override
            public final Holder createHolder(View view) {
                return new BannerImageHolder(view);
            }

            @Override
            public final int getLayoutId() {
                return R.layout.vb_image;
            }
        }, bannerResponse.getBanners());
        this.banner.setOnItemClickListener(position -> onBannerClick(bannerResponse, position));
        // Page indicators and auto-turning every 3000 ms are set up only when there is more than
        // one banner, so a single banner stays still.
        if (bannerResponse.getBanners().size() > 1) {
            this.banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                    .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused});
            this.banner.startTurning(3000L);
        }
    }

    private void onBannerClick(BannerResponse bannerResponse, int position) {
        BannerVO bannerVO = bannerResponse.getBanners().get(position);
        // WEB_VIEW banners open their URL with a system VIEW intent, DEFAULT banners go through
        // HybridRouter, and any other type does nothing.
        if (bannerVO.getBrowserType() == BrowserType.WEB_VIEW) {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse(bannerVO.getUrl())));
            return;
        }
        if (bannerVO.getBrowserType() == BrowserType.DEFAULT) {
            HybridRouter.open(getActivity(), null, bannerVO.getUrl());
        }
    }

    @Override
    public final void onLoadStart() {
        // The full loading view is shown only when there is nothing on screen yet or the gender
        // filter changed; otherwise the refresh header is the only progress shown.
        if (this.adapter.getData().size() == 0 || this.genderChanged) {
            this.stateLayout.showLoading();
        }
    }

    @Override
    public final void onLoadFailed(String str) {
        // With rows already on screen, a failure keeps them and only stops the refresh and
        // load-more spinners; either way a toast shows the message.
        if (this.adapter.getData().size() == 0 || this.genderChanged) {
            this.stateLayout.showError();
        } else {
            this.nearbyRefresh.finishRefresh();
            this.nearbyRefresh.finishLoadMore();
        }
        UiHelper.getInstance();
        ToastUtil.show(getActivity(), str);
    }

    @Override
    public final void onNearbyLoaded(ListHomeWithNearResponse listHomeWithNearResponse, boolean refresh) {
        // Cleared as soon as any page arrives, so the next load with rows on screen goes back to
        // the inline spinners.
        this.genderChanged = false;
        if (refresh) {
            this.nearbyRefresh.finishRefresh();
            // An empty or null first page switches to the empty view, and the list is not replaced
            // in that case.
            if (listHomeWithNearResponse.getData() == null || listHomeWithNearResponse.getData().size() == 0) {
                this.stateLayout.showEmpty();
                return;
            }
            int i;
            SmartRefreshLayout smartRefreshLayout = this.nearbyRefresh;
            // A full page turns load-more on: 20 or more rows enables it, while 15 rows disables
            // it because no further page is expected.
            if (listHomeWithNearResponse.getData().size() >= 20) {
                i = 1;
            } else {
                i = 0;
            }
            smartRefreshLayout.setEnableLoadMore(i != 0);
            if (this.genderChanged) {
                MainThreadPoster.get().postDelayed(() -> showContent(), 1000L);
            } else {
                this.stateLayout.showContent();
            }
            // A first page replaces all existing rows, while later pages are appended below.
            this.adapter.replaceData(listHomeWithNearResponse.getData());
            return;
        }
        this.nearbyRefresh.finishLoadMore();
        // As on the first-page path, a null list is treated like an empty one.
        if (listHomeWithNearResponse.getData() == null || listHomeWithNearResponse.getData().size() == 0) {
            UiHelper.getInstance();
            ToastUtil.show(getActivity(), R.string.no_more_data);
            return;
        }
        // Each further page is appended after the rows already loaded.
        this.adapter.addData(listHomeWithNearResponse.getData());
    }

    /**
     * Used as the delayed action that reveals the content view.
     */
    private void showContent() {
        this.stateLayout.showContent();
    }
}
