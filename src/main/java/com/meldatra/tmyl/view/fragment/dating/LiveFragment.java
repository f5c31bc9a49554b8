/*
 * Drives the live/party screen: it shows the user's short id, a button whose role depends on
 * whether the user can host, an ad banner, and tabbed pages built from a map of room tabs.
 * lazyInit starts loading through LivePresenter, and refresh asks it to refresh. The results come
 * back through the LiveView callbacks, which switch a loading/empty/error overlay that
 * onViewCreated sets up around llContent. The overlay's empty and error views both retry by
 * calling loadData again. A LivePageRefreshEvent refreshes only the page currently shown.
 */
package com.meldatra.tmyl.view.fragment.dating;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.bus.EventBus;
import com.comm.lib.util.DensityUtil;
import com.comm.lib.view.base.BaseFragment;
import com.comm.lib.view.widgets.loadingandretry.LoadingAndRetryCallback;
import com.comm.lib.view.widgets.loadingandretry.LoadingAndRetryManager;
import com.flyco.tablayout.SlidingTabLayout2;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.response.RoomTopResponse;
import com.meldatra.tmyl.bean.rxbus.LivePageRefreshEvent;
import com.meldatra.tmyl.bean.vo.AdsPictureVO;
import com.meldatra.tmyl.bean.vo.AdvertisingVO;
import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.contract.LiveContract;
import com.meldatra.tmyl.model.AuthNavigator;
import com.meldatra.tmyl.stats.EventTracker;
import com.meldatra.tmyl.hybrid.HybridRouter;
import com.meldatra.tmyl.presenter.LivePresenter;
import com.meldatra.tmyl.view.adapter.FragmentCollectionAdapter;
import com.meldatra.tmyl.view.widget.BTextView;
import com.weikaiyun.fragmentation.RefreshableFragment;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LiveFragment extends BaseFragment implements LiveContract.LiveView {
    @BindView(R.id.short_id)
    TextView shortId;
    @BindView(R.id.blinddate_btn)
    BTextView blinddateBtn;
    @BindView(R.id.live_tablelayout)
    SlidingTabLayout2 liveTablelayout;
    @BindView(R.id.live_viewpager)
    ViewPager2 liveViewpager;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    private FragmentCollectionAdapter pagerAdapter;
    /**
     * Page fragments in pager order, so an adapter position indexes this list directly; the list
     * is rebuilt each time room tabs load.
     */
    List<Fragment> fragments = new ArrayList<>();

    /**
     * Created in onViewCreated; showLoading, showLoadError and onRoomTopLoaded all call it and
     * rely on that having happened.
     */
    private LoadingAndRetryManager loadService;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_live;
    }

    @Override
    public void refresh() {
        super.refresh();
        updateBlinddateButton();
        ((LivePresenter) presenter).refreshData();
    }


    @Override
    protected void registerEvents() {
        EventBus.subscribe(this, LivePageRefreshEvent.class, this::onRefreshEvent);
    }

    private void onRefreshEvent(LivePageRefreshEvent livePageRefreshEvent) throws Exception {
        // Skipped while this fragment is not visible or before any tabs have loaded;
        // fragments.get(currentItem) relies on this list and the pager's adapter being in step.
        if (visible && fragments.size() > 0) {
            if (liveViewpager != null) {
                Fragment fragment = fragments.get(liveViewpager.getCurrentItem());
                // Pages that are not RefreshableFragment ignore the event.
                if (fragment instanceof RefreshableFragment) {
                    RefreshableFragment refreshableFragment = (RefreshableFragment) fragment;
                    refreshableFragment.refresh();
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // String concatenation turns the value into text, so setText shows it as text instead of
        // treating a number as a resource id.
        shortId.setText(UserManager.getInstance().getUserInfo().getShortId()+"");
        // The overlay replaces the llContent area with loading, empty or error states; both retry
        // views call loadData again rather than refreshData.
        loadService = LoadingAndRetryManager.generate(llContent, new LoadingAndRetryCallback() {

            @Override
            public void bindEmptyRetry(View emptyRetryView) {
                emptyRetryView.setOnClickListener(this::retryEmpty);
            }

            private void retryEmpty(View view) {
                ((LivePresenter) presenter).loadData();
            }


            @Override
            public void bindErrorRetry(View emptyRetryView) {
                emptyRetryView.setOnClickListener(this::retryError);
            }

            private void retryError(View view) {
                ((LivePresenter) presenter).loadData();
            }

        });

    }

    @Override
    public void lazyInit() {
        super.lazyInit();
        ((LivePresenter) presenter).loadData();
    }

    @Override
    protected LivePresenter createPresenter() {
        return new LivePresenter();
    }

    /**
     * Tabs follow the map's iteration order: each key becomes a V2BlinddateSubFragment argument
     * and its value becomes the tab title. For example, a map iterating {1:"A", 2:"B"} gives two
     * pages for keys 1 and 2, titled A and B.
     */
    private void setupTabs(Map<Integer, String> roomTap) {
        final List<String> tags = new ArrayList<>();
        fragments.clear();
        for (final Integer key : roomTap.keySet()) {
            tags.add(roomTap.get(key));
            fragments.add(V2BlinddateSubFragment.newInstance(key));
        }
        // A new adapter is needed because the previous page fragments were discarded by clear().
        pagerAdapter = new FragmentCollectionAdapter(getActivity(), fragments);
        // Swiping between pages is turned off.
        liveViewpager.setUserInputEnabled(false);
        // ViewPager2 rejects a limit below 1 other than its default constant, so an empty map
        // still passes 1; otherwise every page is kept alive.
        liveViewpager.setOffscreenPageLimit(Math.max(1, pagerAdapter.getItemCount()));
        liveViewpager.setAdapter(pagerAdapter);
        // Titles and fragments were added in the same loop, so tab i matches page i.
        liveTablelayout.setViewPager(liveViewpager, tags);
    }


    @OnClick(R.id.blinddate_btn)
    public void onViewClicked() {
        // Users who can already host get the auth dialog; everyone else is sent to the recruit
        // page, and that click is tracked.
        if (UserManager.getInstance().getUserInfo().isAbilityLive()) {
            AuthNavigator.getInstance().showAuthDialog(getActivity(), getChildFragmentManager(), null);
        } else {
            HybridRouter.open(getActivity(), null, "app_h5/#/pages/hoster/recruit/recruit", true, false);
            EventTracker.getInstance().trackEvent("DATE-ANCHOR_APPLY");
        }

    }

    /**
     * Hosts always see the button with a create-party label; for everyone else, visibility follows
     * the showRoom3pTab switch and the label depends on gender.
     */
    private void updateBlinddateButton() {
        // 已经是主播
        if (UserManager.getInstance().getUserInfo().isAbilityLive()) {
            blinddateBtn.setVisibility(View.VISIBLE);
            blinddateBtn.setText("创建派对");
        }
        // 非主播
        else {
            blinddateBtn.setVisibility(UserManager.getInstance().getUserInfo().getSwitchConfig().isShowRoom3pTab() ? View.VISIBLE : View.GONE);
            blinddateBtn.setText(UserManager.getInstance().getUserInfo().getGender() == Gender.MALE ? R.string.apply_matcher_male : R.string.apply_matcher_female);
        }
    }


    @Override
    public void showLoading() {
        loadService.showLoading();
    }

    @Override
    public void showLoadError(String errorMessage) {
        loadService.showError();
    }

    @Override
    public void onRoomTopLoaded(RoomTopResponse response) {
        // A null tab map shows the empty state, whose retry reloads; an empty but non-null map
        // shows content with no tabs.
        if (response.getRoomTaps() == null) {
            loadService.showEmpty();
        } else {
            loadService.showContent();
            setupTabs(response.getRoomTaps());
        }
    }

    @Override
    public void onAdvertisingLoaded(AdvertisingVO advertisingVO) {
        // 不用广告的情况，隐藏横幅
        if (getActivity() == null
                || !advertisingVO.isShow()
                || advertisingVO.getAdsPictures() == null
                || advertisingVO.getAdsPictures().isEmpty()) {
            banner.setVisibility(View.GONE);

        } else {
            banner.setVisibility(View.VISIBLE);
            // 已存在
            if (banner.getAdapter() != null) {
                banner.getAdapter().setDatas(advertisingVO.getAdsPictures());
            } else { // 新创建的
                BannerImageAdapter<AdsPictureVO> bannerAdapter = new BannerImageAdapter<AdsPictureVO>(advertisingVO.getAdsPictures()) {
                    @Override
                    public void onBindView(BannerImageHolder holder, AdsPictureVO data, int position, int size) {
                        // Each image is requested at full screen width and 60dp tall, with dp
                        // converted to pixels for the current activity.
                        ImageLoader.load(data.getImageUrl(), DensityUtil.getScreenWidth(getActivity()), DensityUtil.dp2px(getActivity(), 60.0F), holder.imageView);
                    }

                };
                bannerAdapter.setOnBannerListener(this::onAdsPictureClick);
                // The lifecycle observer ties the banner to this fragment's lifecycle.
                banner.setAdapter(bannerAdapter)
                        .addBannerLifecycleObserver(this)
                        .setIndicatorGravity(2)
                        .setIndicator(new CircleIndicator(getActivity()));
            }
        }
    }

    private void onAdsPictureClick(AdsPictureVO data, int position) {
        HybridRouter.openAds(this.getActivity(), null, data, true, false);
    }

    @Override
    public void onAdvertisingFailed() {
        // The banner is touched only while the fragment is attached, the same guard
        // onAdvertisingLoaded uses.
        if (getActivity() != null) {
            banner.setVisibility(View.GONE);
        }
    }
}
