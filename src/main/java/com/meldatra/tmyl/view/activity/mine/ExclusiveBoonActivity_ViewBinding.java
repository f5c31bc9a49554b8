/*
 * Finds ExclusiveBoonActivity's description text and income list in the source view, throwing if
 * either is missing or of another type, and nulls both on unbind; unbinding twice throws.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.meldatra.tmyl.R;

/**
 * Binds ExclusiveBoonActivity's views; unbind() undoes it.
 */
public class ExclusiveBoonActivity_ViewBinding implements Unbinder {
  private ExclusiveBoonActivity target;

  public ExclusiveBoonActivity_ViewBinding(final ExclusiveBoonActivity target, View source) {
    this.target = target;
    target.exclusiveBoonDesc = Utils.findRequiredViewAsType(source, R.id.exclusive_boon_desc, "field 'exclusiveBoonDesc'", TextView.class);
    target.exclusiveBoonRecyclerview = Utils.findRequiredViewAsType(source, R.id.exclusive_boon_recyclerview, "field 'exclusiveBoonRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ExclusiveBoonActivity target = this.target;
    // A second unbind is an error because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exclusiveBoonDesc = null;
    target.exclusiveBoonRecyclerview = null;
  }
}
