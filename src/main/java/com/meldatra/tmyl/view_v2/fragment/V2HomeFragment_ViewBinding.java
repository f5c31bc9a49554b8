/*
 * Connects V2HomeFragment to its layout. Each of the four tab buttons is looked up, cast to
 * RadioButton, stored on the fragment and given a click handler that passes the clicked view to
 * onViewClicked. The tab group, triangle and pager are looked up by type only. unbind clears every
 * field and detaches the four handlers, and it may run only once.
 */
package com.meldatra.tmyl.view_v2.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.comm.lib.view.widgets.BanSlideViewPager;
import com.meldatra.tmyl.R;

public class V2HomeFragment_ViewBinding implements Unbinder {
  private V2HomeFragment target;

  /**
   * The four tab views are held here so that unbind can still remove their click listeners after
   * the fragment's fields are cleared.
   */
  private View homeTabFateView;

  private View homeTabMeetView;

  private View homeTabMomentView;

  private View homeTabDatingView;

  public V2HomeFragment_ViewBinding(final V2HomeFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both as the field and as the click source. It fails if the id is missing,
    // and the cast fails if the view is not a RadioButton.
    view = Utils.findRequiredView(source, R.id.home_tab_fate, "field 'homeTabFate' and method 'onViewClicked'");
    target.homeTabFate = Utils.castView(view, R.id.home_tab_fate, "field 'homeTabFate'", RadioButton.class);
    homeTabFateView = view;
    // Repeat clicks are debounced, and the clicked view itself is passed on so that onViewClicked
    // can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_tab_meet, "field 'homeTabMeet' and method 'onViewClicked'");
    target.homeTabMeet = Utils.castView(view, R.id.home_tab_meet, "field 'homeTabMeet'", RadioButton.class);
    homeTabMeetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_tab_moment, "field 'homeTabMoment' and method 'onViewClicked'");
    target.homeTabMoment = Utils.castView(view, R.id.home_tab_moment, "field 'homeTabMoment'", RadioButton.class);
    homeTabMomentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_tab_dating, "field 'homeTabDating' and method 'onViewClicked'");
    target.homeTabDating = Utils.castView(view, R.id.home_tab_dating, "field 'homeTabDating'", RadioButton.class);
    homeTabDatingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views only fill fields and get no click handler.
    target.mainTabs = Utils.findRequiredViewAsType(source, R.id.main_tabs, "field 'mainTabs'", RadioGroup.class);
    target.homeTriangle = Utils.findRequiredViewAsType(source, R.id.home_triangle, "field 'homeTriangle'", ImageView.class);
    target.homeViewpager = Utils.findRequiredViewAsType(source, R.id.home_viewpager, "field 'homeViewpager'", BanSlideViewPager.class);
  }

  @Override
  public void unbind() {
    V2HomeFragment target = this.target;
    // Throws on a second call, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeTabFate = null;
    target.homeTabMeet = null;
    target.homeTabMoment = null;
    target.homeTabDating = null;
    target.mainTabs = null;
    target.homeTriangle = null;
    target.homeViewpager = null;

    // Listeners are removed through the stored views, because the fragment's own tab fields were
    // already set to null above.
    homeTabFateView.setOnClickListener(null);
    homeTabFateView = null;
    homeTabMeetView.setOnClickListener(null);
    homeTabMeetView = null;
    homeTabMomentView.setOnClickListener(null);
    homeTabMomentView = null;
    homeTabDatingView.setOnClickListener(null);
    homeTabDatingView = null;
  }
}
