/*
 * Binds ListOnlineUserFragment's four @BindView fields from the source view and sends clicks on
 * the rules view to onViewClicked, matching its @OnClick. Each lookup throws when the binding is
 * created if its id is missing or has the wrong type. unbind sets those fields to null, detaches
 * the listener and clears the target, so a second unbind throws.
 */
package com.meldatra.tmyl.view.fragment.dating;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout2;
import com.meldatra.tmyl.R;

public class ListOnlineUserFragment_ViewBinding implements Unbinder {
  private ListOnlineUserFragment target;

  /**
   * Holds the clicked view separately so that unbind can still remove its listener after
   * target.viewTheRules has been set to null.
   */
  private View viewTheRulesClickView;

  public ListOnlineUserFragment_ViewBinding(final ListOnlineUserFragment target, View source) {
    this.target = target;

    View view;
    target.sendgiftTablayout = Utils.findRequiredViewAsType(source, R.id.sendgift_tablayout, "field 'sendgiftTablayout'", SlidingTabLayout2.class);
    view = Utils.findRequiredView(source, R.id.view_the_rules, "field 'viewTheRules' and method 'onViewClicked'");
    target.viewTheRules = Utils.castView(view, R.id.view_the_rules, "field 'viewTheRules'", TextView.class);
    viewTheRulesClickView = view;
    // Debounced, so a burst of taps opens the rules dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.sendgiftViewpager = Utils.findRequiredViewAsType(source, R.id.sendgift_viewpager, "field 'sendgiftViewpager'", ViewPager2.class);
    target.dialogSingleteamLl2 = Utils.findRequiredViewAsType(source, R.id.dialog_singleteam_ll2, "field 'dialogSingleteamLl2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ListOnlineUserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind throw instead of repeating the
    // work.
    this.target = null;

    target.sendgiftTablayout = null;
    target.viewTheRules = null;
    target.sendgiftViewpager = null;
    target.dialogSingleteamLl2 = null;

    viewTheRulesClickView.setOnClickListener(null);
    viewTheRulesClickView = null;
  }
}
