/*
 * Hosts four child pages behind a radio-button tab bar, with a triangle indicator that slides
 * under the chosen tab. onInit builds the pager from tabFragments and turns off swiping, so pages
 * change only through onViewClicked. onViewClicked maps each tab button to an index and calls
 * selectTab. selectTab moves the triangle by the distance between tabs and switches the pager, and
 * currentTab keeps the last chosen index between calls.
 */
package com.meldatra.tmyl.view_v2.fragment;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.view.base.BaseFragment;
import com.comm.lib.view.widgets.BanSlideViewPager;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.adapter.TabPagerAdapter;

public class V2HomeFragment extends BaseFragment
{
    @BindView(R.id.home_tab_fate)
     RadioButton homeTabFate;
    @BindView(R.id.home_tab_meet)
     RadioButton homeTabMeet;
    @BindView(R.id.home_tab_moment)
     RadioButton homeTabMoment;
    @BindView(R.id.home_tab_dating)
     RadioButton homeTabDating;
    @BindView(R.id.main_tabs)
     RadioGroup  mainTabs;
    @BindView(R.id.home_triangle)
     ImageView   homeTriangle;
    @BindView(R.id.home_viewpager)
     BanSlideViewPager homeViewpager;
    /**
     * The page order must match the indexes 0 to 3 used in onViewClicked and selectTab: fate,
     * meet, moment, dating.
     */
    private Class[]          tabFragments = {V3FateFragment.class, V2MeetFragment.class, V2MomentFragment.class, V2DatingFragment.class};
    private TabPagerAdapter pagerAdapter;
    /**
     * Starts at 0, matching the first page the pager shows before any tab is tapped.
     */
    private int              currentTab;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_v2home;
    }

    @Override
    public final void onInit(Bundle bundle) {
        super.onInit(bundle);
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), tabFragments);
        homeViewpager.setScrollEnable(false);
        // The limit equals the page count, four, so every page stays attached and switching tabs
        // does not recreate any of them.
        homeViewpager.setOffscreenPageLimit(pagerAdapter.getCount());
        homeViewpager.setAdapter(pagerAdapter);
    }

    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_tab_fate:
                selectTab(0);
                break;
            case R.id.home_tab_meet:
                selectTab(1);
                break;
            case R.id.home_tab_moment:
                selectTab(2);
                break;
            case R.id.home_tab_dating:
                selectTab(3);
                break;
        }
    }

    // Slides the indicator triangle by whole tab widths from the current tab to the chosen one
    private void selectTab(int i) {
        // The first tab's width is the step for every tab, and the triangle moves by that width
        // times the index difference. Example: with width 120 and the triangle at x 60 under tab
        // 1, choosing tab 3 animates it to 60 + 240 = 300.
        int width = homeTabFate.getMeasuredWidth();
        int x = (int) homeTriangle.getX();
        switch (i) {
            case 0:
                if (currentTab == 1) {
                    animateTriangleTo(x - width);
                } else if (currentTab == 2) {
                    animateTriangleTo(x - width * 2);
                } else if (currentTab == 3) {
                    animateTriangleTo(x - width * 3);
                }
                // Choosing the tab that is already current starts no animation.
                currentTab = 0;
                break;
            case 1:
                if (currentTab == 0) {
                    animateTriangleTo(x + width);
                } else if (currentTab == 2) {
                    animateTriangleTo(x - width);
                } else if (currentTab == 3) {
                    animateTriangleTo(x - width * 2);
                }
                currentTab = 1;
                break;
            case 2:
                if (currentTab == 0) {
                    animateTriangleTo(x + width * 2);
                } else if (currentTab == 1) {
                    animateTriangleTo(x + width);
                } else if (currentTab == 3) {
                    animateTriangleTo(x - width);
                }
                currentTab = 2;
                break;
            case 3:
                if (currentTab == 0) {
                    animateTriangleTo(x + width * 3);
                } else if (currentTab == 1) {
                    animateTriangleTo(x + width * 2);
                } else if (currentTab == 2) {
                    animateTriangleTo(x + width);
                }
                currentTab = 3;
                break;
        }
        // The page switches even when the tab did not change; in this code this is the only place
        // the page changes.
        homeViewpager.setCurrentItem(i);
    }

    private void animateTriangleTo(int x) {
        // Animates the triangle's X property from its current position to the target over 100 ms,
        // slowing toward the end.
        ObjectAnimator animator = ObjectAnimator.ofFloat(homeTriangle, "X", homeTriangle.getX(), x);
        animator.setDuration(100);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
    }
}
