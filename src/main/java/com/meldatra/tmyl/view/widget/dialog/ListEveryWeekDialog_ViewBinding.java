/*
 * ButterKnife binding for ListEveryWeekDialog. The constructor finds each required view in the
 * inflated layout and assigns it to the dialog's field, and it connects the rules and close views
 * to onViewClicked. unbind undoes all of this, and it can be called only once per binding.
 * findRequiredView throws if a view id is missing from the layout, so a layout change fails when
 * the view is bound, not later.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout2;
import com.meldatra.tmyl.R;

public class ListEveryWeekDialog_ViewBinding implements Unbinder {
  private ListEveryWeekDialog target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View viewTheRulesView;

  private View dialogCloseView;

  public ListEveryWeekDialog_ViewBinding(final ListEveryWeekDialog target, View source) {
    this.target = target;

    View view;
    target.sendgiftTablayout = Utils.findRequiredViewAsType(source, R.id.sendgift_tablayout, "field 'sendgiftTablayout'", SlidingTabLayout2.class);
    view = Utils.findRequiredView(source, R.id.view_the_rules, "field 'viewTheRules' and method 'onViewClicked'");
    target.viewTheRules = Utils.castView(view, R.id.view_the_rules, "field 'viewTheRules'", TextView.class);
    viewTheRulesView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sendgiftViewPager = Utils.findRequiredViewAsType(source, R.id.sendgift_viewpager, "field 'sendgiftViewPager'", ViewPager2.class);
    target.dialogSingleteamLl2 = Utils.findRequiredViewAsType(source, R.id.dialog_singleteam_ll2, "field 'dialogSingleteamLl2'", LinearLayout.class);
    target.dialogSingleteamLl = Utils.findRequiredViewAsType(source, R.id.dialog_singleteam_ll, "field 'dialogSingleteamLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.dialog_singleteam_close, "field 'dialogSingleteamClose' and method 'onViewClicked'");
    target.dialogSingleteamClose = Utils.castView(view, R.id.dialog_singleteam_close, "field 'dialogSingleteamClose'", ImageView.class);
    dialogCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ListEveryWeekDialog target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of silently
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sendgiftTablayout = null;
    target.viewTheRules = null;
    target.sendgiftViewPager = null;
    target.dialogSingleteamLl2 = null;
    target.dialogSingleteamLl = null;
    target.dialogSingleteamClose = null;

    // Removing the listeners drops their references to the dialog, so a view that outlives the
    // binding does not keep the dialog alive.
    viewTheRulesView.setOnClickListener(null);
    viewTheRulesView = null;
    dialogCloseView.setOnClickListener(null);
    dialogCloseView = null;
  }
}
