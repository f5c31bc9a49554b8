/*
 * Looks up the description text and the recycler view in the given source and stores them in
 * MyIntegralActivity's fields, failing at construction if either id is missing or mistyped;
 * unbind() clears both fields and the held target.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.meldatra.tmyl.R;

/**
 * Binds MyIntegralActivity's views; unbind() undoes it.
 */
public class MyIntegralActivity_ViewBinding implements Unbinder {
  private MyIntegralActivity target;

  public MyIntegralActivity_ViewBinding(final MyIntegralActivity target, View source) {
    this.target = target;
    target.myIntegralDesc = Utils.findRequiredViewAsType(source, R.id.my_integral_desc, "field 'myIntegralDesc'", TextView.class);
    target.myIntegralRecyclerview = Utils.findRequiredViewAsType(source, R.id.my_integral_recyclerview, "field 'myIntegralRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyIntegralActivity target = this.target;
    // Target is nulled just below, so a repeated unbind() lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myIntegralDesc = null;
    target.myIntegralRecyclerview = null;
  }
}
