/*
 * Attaches IntegralDetailActivity's record list field to its view. unbind() clears it and fails if
 * called twice.
 */
package com.meldatra.tmyl.view.activity.wallet;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.meldatra.tmyl.R;

/**
 * Binds IntegralDetailActivity's views; unbind() undoes it.
 */
public class IntegralDetailActivity_ViewBinding implements Unbinder {
  private IntegralDetailActivity target;

  public IntegralDetailActivity_ViewBinding(final IntegralDetailActivity target, View source) {
    this.target = target;
    target.integralDetailRecyclerview = Utils.findRequiredViewAsType(source, R.id.integral_detail_recyclerview, "field 'integralDetailRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    IntegralDetailActivity target = this.target;
    // target is set to null right after this check, so only the first call to unbind gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.integralDetailRecyclerview = null;
  }
}
