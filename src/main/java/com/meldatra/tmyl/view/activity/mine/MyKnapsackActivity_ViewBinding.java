/*
 * Looks up the recycler view in the given source and stores it in MyKnapsackActivity's field,
 * failing at construction if the id is missing or not a RecyclerView; unbind() clears it and the
 * held target.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.meldatra.tmyl.R;

/**
 * Binds MyKnapsackActivity's views; unbind() undoes it.
 */
public class MyKnapsackActivity_ViewBinding implements Unbinder {
  private MyKnapsackActivity target;

  public MyKnapsackActivity_ViewBinding(final MyKnapsackActivity target, View source) {
    this.target = target;
    target.myKnapsackRecyclerview = Utils.findRequiredViewAsType(source, R.id.my_knapsack_recyclerview, "field 'myKnapsackRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyKnapsackActivity target = this.target;
    // Target is nulled below, so a second unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myKnapsackRecyclerview = null;
  }
}
