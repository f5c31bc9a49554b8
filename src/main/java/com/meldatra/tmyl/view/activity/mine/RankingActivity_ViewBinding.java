/*
 * Finds the ranking screen's tab strip and page pager in the root view and stores them in the
 * activity's fields. unbind() clears those fields, and it can run only once for each binding.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.view.View;
import androidx.viewpager2.widget.ViewPager2;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.google.android.material.tabs.TabLayout;
import com.meldatra.tmyl.R;

/**
 * Binds RankingActivity's views; unbind() undoes it.
 */
public class RankingActivity_ViewBinding implements Unbinder {
  private RankingActivity target;

  public RankingActivity_ViewBinding(final RankingActivity target, View source) {
    this.target = target;
    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has another type, so a layout mismatch surfaces when the screen binds rather than later.
    target.rankingTabs = Utils.findRequiredViewAsType(source, R.id.ranking_tabs, "field 'rankingTabs'", TabLayout.class);
    target.rankingViewpager = Utils.findRequiredViewAsType(source, R.id.ranking_viewpager, "field 'rankingViewpager'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    RankingActivity target = this.target;
    // The first unbind() nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rankingTabs = null;
    target.rankingViewpager = null;
  }
}
