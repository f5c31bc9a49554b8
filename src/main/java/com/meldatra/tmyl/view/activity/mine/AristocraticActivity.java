/*
 * Loads the list of tiers on sale once, then the user's own title, and builds one page per tier
 * from both. Later reads of the user's title only refresh the pages already built. nobles is the
 * shared state: it stays null until the first list arrives, which stops onResume from fetching the
 * user's title before there are tiers to match it against. The fragments in tiers are made once,
 * in the order of nobles, and are later found again by that same index.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.comm.lib.bus.EventBus;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.comm.lib.view.base.BaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.response.GetUserNobleResponse;
import com.meldatra.tmyl.bean.response.NobleListResponse;
import com.meldatra.tmyl.bean.response.NobleVo;
import com.meldatra.tmyl.bean.rxbus.PaySuccessEvent;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.network.RetrofitProvider;
import com.meldatra.tmyl.view.adapter.FragmentCollectionAdapter;
import com.meldatra.tmyl.view.fragment.mine.AristocraticFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The noble (aristocrat) titles: one AristocraticFragment page per tier on sale, with its
 * privileges, products and an open button; the tier the user holds shows its expiry and offers
 * renewal, and opens first. The user's title is read again on return and after a payment.
 */
public class AristocraticActivity extends BaseActivity {
    private TabLayout aristocraticTabs;
    private ViewPager2 aristocraticViewpager;
    /**
     * One service instance serves both requests of this screen.
     */
    private final SAPI api = RetrofitProvider.getInstance().createService(SAPI.class);
    /**
     * Pages built by the first showTiers, where index i matches nobles.get(i); an empty list means
     * no pages exist yet.
     */
    private final List<Fragment> tiers = new ArrayList<>();
    /**
     * Tiers on sale, assigned only in the list request's onNext; null until that request answers.
     */
    private List<NobleVo> nobles;

    public static void start(Context context) {
        Intent intent = new Intent(context, AristocraticActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_aristocratic;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle(R.string.title_aristocratic);
        aristocraticTabs = findViewById(R.id.aristocratic_tabs);
        aristocraticViewpager = findViewById(R.id.aristocratic_viewpager);
        api.getAristocraticList()
                .compose(MainScheduler.applySchedulers())
                .subscribe(new ApiObserver<NobleListResponse>() {
                    @Override
                    public void onNext(NobleListResponse response) {
                        nobles = response.getNobleList();
                        // The user's title is fetched only after the list arrives, because
                        // showTiers walks nobles.
                        loadMyNoble();
                    }

                    @Override
                    public void onError(ApiException e) {
                        // On failure nobles stays null, so onResume will not fetch the user's
                        // title and no pages are built.
                        UiHelper.getToastHelper().showText(AristocraticActivity.this, e.getErrorMessage());
                    }
                });
    }

    @Override
    protected void registerEvents() {
        // A payment may change the held tier or its expiry, so the user's title is read again and
        // the pages are refreshed.
        EventBus.subscribe(this, PaySuccessEvent.class, event -> loadMyNoble());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped until the list has arrived; the first read of the user's title is started by the
        // list request itself.
        if (nobles != null) {
            loadMyNoble();
        }
    }

    private void loadMyNoble() {
        api.getMyAristocratic()
                .compose(MainScheduler.applySchedulers())
                .subscribe(new ApiObserver<GetUserNobleResponse>() {
                    @Override
                    public void onNext(GetUserNobleResponse mine) {
                        showTiers(mine);
                    }

                    @Override
                    public void onError(ApiException e) {
                        UiHelper.getToastHelper().showText(AristocraticActivity.this, e.getErrorMessage());
                    }
                });
    }

    private void showTiers(GetUserNobleResponse mine) {
        // The expiry is formatted only while a title is active, as a yyyy-MM-dd date in the
        // device's default locale and zone, from getExpireDate taken as milliseconds since the
        // epoch; otherwise time is null.
        String time = mine.isOpenState() ? new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(mine.getExpireDate())) : null;
        // Decides whether this call builds the pages or refreshes the existing ones.
        boolean firstTime = tiers.isEmpty();
        int held = 0;
        for (int i = 0; i < nobles.size(); i++) {
            NobleVo noble = nobles.get(i);
            // A tier counts as held only when the user's title is active and of the same type;
            // with no active title, every page is shown as not open.
            boolean open = mine.isOpenState() && noble.getNobleType() == mine.getNobleType();
            // Index of the held tier, or 0 when none matches; if several matched, the last one
            // wins. For example, a held type at index 2 gives held = 2, and the pager opens on the
            // third tab.
            held = open ? i : held;
            // Privileges, type and icon are set only when the page is built; later refreshes pass
            // only products, open state and expiry to the fragment at the same index.
            if (firstTime) {
                AristocraticFragment tier = new AristocraticFragment();
                tier.setData(noble.getPrivilegeList(), noble.getProductList(), noble.getNobleType(), noble.getIcon(), open, time);
                tiers.add(tier);
            } else {
                ((AristocraticFragment) tiers.get(i)).refreshData(noble.getProductList(), open, time);
            }
        }
        if (firstTime) {
            // The adapter, tab titles and starting page are set up only once, so a refresh keeps
            // the user on the page they are viewing.
            aristocraticViewpager.setAdapter(new FragmentCollectionAdapter(this, tiers));
            // Tab titles come from each tier's type description, at the same position as the
            // pages.
            new TabLayoutMediator(aristocraticTabs, aristocraticViewpager,
                    (tab, position) -> tab.setText(nobles.get(position).getNobleType().getDesc())).attach();
            // false jumps straight to the held tier without the smooth-scroll animation.
            aristocraticViewpager.setCurrentItem(held, false);
        }
    }
}
