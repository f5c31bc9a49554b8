/*
 * Connects a HomeFragment to its inflated layout: it stores seven views into the fragment's fields
 * and wires six clickable views to the single onViewClicked handler through debouncing listeners.
 * Two of the clickable views, the money and sex-filter buttons, are held only by this binding,
 * because the fragment has no field for them. unbind clears the fragment's fields and detaches
 * every listener. It can run only once; a second call throws IllegalStateException.
 */
package com.meldatra.tmyl.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.comm.lib.view.widgets.BanSlideViewPager;
import com.google.android.material.tabs.TabLayout;
import com.meldatra.tmyl.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;
  /**
   * Each clickable view is kept so that unbind can remove its listener.
   */
  private View viewHomeSearch;
  private View viewHomeAnychat;
  private View viewHomeOnekeyHi;
  private View viewHomeSexFilter;
  private View viewHomeDailyAward;
  private View viewHomeOnekeyMoney;

  /**
   * target is final so the anonymous listeners below can call it.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;
    target.homeTablelayout = Utils.findRequiredViewAsType(source, R.id.home_tablelayout, "field 'homeTablelayout'", TabLayout.class);
    // findRequiredView throws if the id is absent, and castView throws if the view is of another
    // type. The quoted text names the field and method in that error.
    View view = Utils.findRequiredView(source, R.id.home_search, "field 'homeSearch' and method 'onViewClicked'");
    target.homeSearch = Utils.castView(view, R.id.home_search, "field 'homeSearch'", LinearLayout.class);
    this.viewHomeSearch = view;
    // A debouncing listener ignores a click that arrives before the previous one has been handled,
    // so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View source) {
        target.onViewClicked(source);
      }
    });
    target.homeTopview = Utils.findRequiredViewAsType(source, R.id.home_topview, "field 'homeTopview'", LinearLayout.class);
    target.homeViewpager = Utils.findRequiredViewAsType(source, R.id.home_viewpager, "field 'homeViewpager'", BanSlideViewPager.class);
    view = Utils.findRequiredView(source, R.id.home_anychat, "field 'homeAnychat' and method 'onViewClicked'");
    target.homeAnychat = Utils.castView(view, R.id.home_anychat, "field 'homeAnychat'", TextView.class);
    this.viewHomeAnychat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View source) {
        target.onViewClicked(source);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_onekey_hi, "field 'homeOnekeyHi' and method 'onViewClicked'");
    target.homeOnekeyHi = Utils.castView(view, R.id.home_onekey_hi, "field 'homeOnekeyHi'", ImageView.class);
    this.viewHomeOnekeyHi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View source) {
        target.onViewClicked(source);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_daily_award, "field 'homeDailyAward' and method 'onViewClicked'");
    target.homeDailyAward = Utils.castView(view, R.id.home_daily_award, "field 'homeDailyAward'", ImageView.class);
    this.viewHomeDailyAward = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View source) {
        target.onViewClicked(source);
      }
    });
    // The fragment has no field for this view, so only its listener is bound.
    view = Utils.findRequiredView(source, R.id.home_onekey_money, "method 'onViewClicked'");
    this.viewHomeOnekeyMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View source) {
        target.onViewClicked(source);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_sex_filter, "method 'onViewClicked'");
    this.viewHomeSexFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View source) {
        target.onViewClicked(source);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw instead of running again on views it has
    // already nulled.
    this.target = null;

    target.homeTablelayout = null;
    target.homeSearch = null;
    target.homeTopview = null;
    target.homeViewpager = null;
    target.homeAnychat = null;
    target.homeOnekeyHi = null;
    target.homeDailyAward = null;

    // Removing the listeners drops their reference to the fragment, so these views no longer keep
    // it reachable.
    this.viewHomeSearch.setOnClickListener(null);
    this.viewHomeSearch = null;
    this.viewHomeAnychat.setOnClickListener(null);
    this.viewHomeAnychat = null;
    this.viewHomeOnekeyHi.setOnClickListener(null);
    this.viewHomeOnekeyHi = null;
    this.viewHomeDailyAward.setOnClickListener(null);
    this.viewHomeDailyAward = null;
    this.viewHomeOnekeyMoney.setOnClickListener(null);
    this.viewHomeOnekeyMoney = null;
    this.viewHomeSexFilter.setOnClickListener(null);
    this.viewHomeSexFilter = null;
  }
}
