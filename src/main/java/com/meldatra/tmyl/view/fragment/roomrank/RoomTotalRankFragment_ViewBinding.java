/*
 * Connects the three bound fields of RoomTotalRankFragment and routes clicks on the rule button to
 * its onClick. It removes both the links and the listener on unbind.
 */
package com.meldatra.tmyl.view.fragment.roomrank;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout2;
import com.meldatra.tmyl.R;

public class RoomTotalRankFragment_ViewBinding implements Unbinder {
  private RoomTotalRankFragment target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View btnRankRuleView;

  public RoomTotalRankFragment_ViewBinding(final RoomTotalRankFragment target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout2.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager2.class);
    view = Utils.findRequiredView(source, R.id.btn_rank_rule, "field 'btnRankRule' and method 'onClick'");
    target.btnRankRule = Utils.castView(view, R.id.btn_rank_rule, "field 'btnRankRule'", TextView.class);
    btnRankRuleView = view;
    // The debouncing listener drops a click that arrives right after another one, so a double tap
    // opens the rules dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View view) {
            target.onClick();
          }
        });
  }

  /**
   * Clearing the listener stops the button from holding a reference to the fragment. A second call
   * throws because the target is already null.
   */
  @Override
  public void unbind() {
    RoomTotalRankFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vpContent = null;
    target.btnRankRule = null;

    btnRankRuleView.setOnClickListener(null);
    btnRankRuleView = null;
  }
}
