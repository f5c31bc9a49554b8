/*
 * Connects GuardRankingActivity's explanation text and ranking list to the layout. With no click
 * bindings, unbind only checks that it has not already run and clears the two fields.
 */
package com.meldatra.tmyl.view.activity.dating;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.meldatra.tmyl.R;

/**
 * Binds GuardRankingActivity's views; unbind() undoes it.
 */
public class GuardRankingActivity_ViewBinding implements Unbinder {
  private GuardRankingActivity target;

  public GuardRankingActivity_ViewBinding(final GuardRankingActivity target, View source) {
    this.target = target;
    // Both lookups are required and typed, so they throw at bind time if the id is missing or the
    // view has another type.
    target.guardRankingDesc = Utils.findRequiredViewAsType(source, R.id.guard_ranking_desc, "field 'guardRankingDesc'", TextView.class);
    target.guardRankingRecyclerview = Utils.findRequiredViewAsType(source, R.id.guard_ranking_recyclerview, "field 'guardRankingRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GuardRankingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guardRankingDesc = null;
    target.guardRankingRecyclerview = null;
  }
}
