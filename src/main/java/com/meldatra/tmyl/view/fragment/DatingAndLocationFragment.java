/*
 * Hosts two swipeable tabs, dating and nearby, beneath a city label and an add button. The pager
 * builds its pages from the fragmentClasses array and takes its titles from the dating_title
 * string array. The tab bar follows the pager, so swiping a page or tapping a tab keeps the two in
 * step.
 */
package com.meldatra.tmyl.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.app.AppManager;
import com.comm.lib.view.base.BaseFragment;
import com.comm.lib.view.widgets.BanSlideViewPager;
import com.google.android.material.tabs.TabLayout;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.view.activity.MainActivity;
import com.meldatra.tmyl.view.activity.dating.PublishDatingActivity;
import com.meldatra.tmyl.view.adapter.TabPagerAdapter;
import com.meldatra.tmyl.view_v2.fragment.V2DatingFragment;

public class DatingAndLocationFragment extends BaseFragment {

  @BindView(R.id.datingandlocation_switch)
  TextView datingandlocationSwitch;
  @BindView(R.id.datingandlocation_indicator)
  TabLayout datingandlocationIndicator;
  @BindView(R.id.datingandlocation_viewpager)
  BanSlideViewPager datingandlocationViewpager;
  @BindView(R.id.datingandlocation_add)
  ImageView datingandlocationAdd;
  /**
   * Order matters: entry i here is paired with title i in R.array.dating_title.
   */
  private Class[] fragmentClasses = {V2DatingFragment.class, NearbyFragment.class};
  private TabPagerAdapter pagerAdapter;

  @Override
  public final int getLayoutId() {
    return R.layout.fragment_datingandlocation;
  }

  /**
   * Requires the host activity to be MainActivity; any other host makes this cast throw a
   * ClassCastException. The flag is set first, so the activity refreshes its tabs with it already
   * cleared.
   */
  @Override
  public final void onFragmentVisible() {
    super.onFragmentVisible();
    AppManager.getInstance().setMessageTab(false);
    ((MainActivity) getActivity()).updateTabState();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), fragmentClasses,
        getResources().getStringArray(R.array.dating_title));
    // The limit equals the page count, so every page stays alive while switching tabs instead of
    // being recreated.
    datingandlocationViewpager.setOffscreenPageLimit(pagerAdapter.getCount());
    datingandlocationViewpager.setAdapter(pagerAdapter);
    datingandlocationIndicator.setupWithViewPager(datingandlocationViewpager);
    // Requires UserManager to hold a current user when the view is created; the label shows that
    // user's city.
    datingandlocationSwitch.setText(UserManager.getInstance().getUser().getCity());
  }


  @OnClick({R.id.datingandlocation_switch, R.id.datingandlocation_add})
  public void onClick(View view) {
    switch (view.getId()) {
      // Tapping the city label does nothing; only the add button starts an activity.
      case R.id.datingandlocation_switch:
        //切换城市
        break;
      case R.id.datingandlocation_add:
        //发布约会
        openActivity(PublishDatingActivity.class);
        break;
    }
  }

}
