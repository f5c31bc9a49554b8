/*
 * Binds views in a ListEveryWeekFragment layout to the fragment's fields and routes clicks on the
 * rules view to the fragment's onViewClicked, then undoes both in unbind. The constructor looks up
 * each view by id in the source view, and ButterKnife's Utils throws if an id is missing or has
 * the wrong type. It keeps the clicked view in its own field so that unbind can detach the
 * listener after the fragment's fields are set to null. Only one unbind per binding succeeds; a
 * second call throws.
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

public class ListEveryWeekFragment_ViewBinding implements Unbinder {
  private ListEveryWeekFragment target;

  /**
   * Kept apart from target.viewTheRules because unbind sets that field to null and still has to
   * reach the view to remove its listener.
   */
  private View viewTheRulesClickView;

  public ListEveryWeekFragment_ViewBinding(final ListEveryWeekFragment target, View source) {
    this.target = target;

    View view;
    target.tvDescTitle = Utils.findRequiredViewAsType(source, R.id.tv_desc_title, "field 'tvDescTitle'", TextView.class);
    target.tvDescRule = Utils.findRequiredViewAsType(source, R.id.tv_desc_rule, "field 'tvDescRule'", TextView.class);
    target.llDesc = Utils.findRequiredViewAsType(source, R.id.ll_desc, "field 'llDesc'", LinearLayout.class);
    target.sendgiftTablayout = Utils.findRequiredViewAsType(source, R.id.sendgift_tablayout, "field 'sendgiftTablayout'", SlidingTabLayout2.class);
    // A single lookup serves both the field and the click listener, so the failure message names
    // both uses.
    view = Utils.findRequiredView(source, R.id.view_the_rules, "field 'viewTheRules' and method 'onViewClicked'");
    target.viewTheRules = Utils.castView(view, R.id.view_the_rules, "field 'viewTheRules'", TextView.class);
    viewTheRulesClickView = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap reaches onViewClicked
    // once.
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
    ListEveryWeekFragment target = this.target;
    // target also marks the binding as live: it is set to null before the fields are cleared, so
    // any later unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDescTitle = null;
    target.tvDescRule = null;
    target.llDesc = null;
    target.sendgiftTablayout = null;
    target.viewTheRules = null;
    target.sendgiftViewpager = null;
    target.dialogSingleteamLl2 = null;

    viewTheRulesClickView.setOnClickListener(null);
    viewTheRulesClickView = null;
  }
}
