/*
 * Binds the main screen's four bottom tabs, an unread-message label, the tab bar, a view pager and
 * a divider from the inflated layout into fields of MainActivity. The four tab views also get
 * click listeners that all forward to the activity's onViewClicked with the clicked view.
 * Construction must happen once the layout exists, because each lookup is required and Butter
 * Knife's Utils throws if an id is absent or has the wrong type. unbind() reverses this and may
 * run only once.
 */
package com.meldatra.tmyl.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.comm.lib.view.widgets.BanSlideViewPager;
import com.meldatra.tmyl.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind(), so a null here means the bindings were
   * already released.
   */
  private MainActivity target;

  /**
   * Each tab view is kept separately from the activity's field so unbind() can still detach its
   * listener after the activity fields are nulled.
   */
  private View viewMainTabHome;
  private View viewMainTabSquare;
  private View viewMainTabMsg;
  private View viewMainTabMine;

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the exception message when the id is missing, naming
    // both the field and the click method that depend on it.
    view = Utils.findRequiredView(source, R.id.main_tab_home, "field 'mainTabHome' and method 'onViewClicked'");
    target.mainTabHome = Utils.castView(view, R.id.main_tab_home, "field 'mainTabHome'", LottieAnimationView.class);
    viewMainTabHome = view;
    // Butter Knife's debouncing listener drops a click that arrives while a previous click is
    // still being handled, so a fast double tap switches tabs once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_tab_square, "field 'mainTabSquare' and method 'onViewClicked'");
    target.mainTabSquare = Utils.castView(view, R.id.main_tab_square, "field 'mainTabSquare'", LottieAnimationView.class);
    viewMainTabSquare = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_tab_msg, "field 'mainTabMsg' and method 'onViewClicked'");
    target.mainTabMsg = Utils.castView(view, R.id.main_tab_msg, "field 'mainTabMsg'", LottieAnimationView.class);
    viewMainTabMsg = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The unread label gets no listener, so it is looked up by type directly rather than through
    // the findRequiredView plus castView pair used for clickable tabs.
    target.mainMsgUnred = Utils.findRequiredViewAsType(source, R.id.main_msg_unred, "field 'mainMsgUnred'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_tab_mine, "field 'mainTabMine' and method 'onViewClicked'");
    target.mainTabMine = Utils.castView(view, R.id.main_tab_mine, "field 'mainTabMine'", LottieAnimationView.class);
    viewMainTabMine = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mainTabs = Utils.findRequiredViewAsType(source, R.id.main_tabs, "field 'mainTabs'", LinearLayout.class);
    target.mainViewpager = Utils.findRequiredViewAsType(source, R.id.main_viewpager, "field 'mainViewpager'", BanSlideViewPager.class);
    target.mainDivider = Utils.findRequiredView(source, R.id.main_divider, "field 'mainDivider'");
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind() call fails fast here instead of silently nulling fields that may have been
    // rebound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the field work means any reentrant or later call hits the
    // guard above.
    this.target = null;

    target.mainTabHome = null;
    target.mainTabSquare = null;
    target.mainTabMsg = null;
    target.mainMsgUnred = null;
    target.mainTabMine = null;
    target.mainTabs = null;
    target.mainViewpager = null;
    target.mainDivider = null;

    // Removing the listener stops a click arriving after unbind from reaching an activity whose
    // views are already null.
    viewMainTabHome.setOnClickListener(null);
    viewMainTabHome = null;
    viewMainTabSquare.setOnClickListener(null);
    viewMainTabSquare = null;
    viewMainTabMsg.setOnClickListener(null);
    viewMainTabMsg = null;
    viewMainTabMine.setOnClickListener(null);
    viewMainTabMine = null;
  }
}
