/*
 * Generated ButterKnife glue for EveryWeekListFragment: the constructor finds the ranking
 * RecyclerView and stores it in the fragment's field, and unbind clears that field.
 */
package com.meldatra.tmyl.view.fragment.dating;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.meldatra.tmyl.R;

/**
 * Binds EveryWeekListFragment's views; unbind() undoes it.
 */
public class EveryWeekListFragment_ViewBinding implements Unbinder {
  private EveryWeekListFragment target;

  public EveryWeekListFragment_ViewBinding(final EveryWeekListFragment target, View source) {
    this.target = target;
    target.everyweekRecyclerview = Utils.findRequiredViewAsType(source, R.id.everyweek_recyclerview, "field 'everyweekRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EveryWeekListFragment target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the field drops the fragment's reference to the view.
    target.everyweekRecyclerview = null;
  }
}
