/*
 * Looks up the count text and the recycler view in the given source and stores them in
 * MyVisitorsActivity's fields, failing at construction if either id is missing or mistyped;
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
 * Binds MyVisitorsActivity's views; unbind() undoes it.
 */
public class MyVisitorsActivity_ViewBinding implements Unbinder {
  private MyVisitorsActivity target;

  public MyVisitorsActivity_ViewBinding(final MyVisitorsActivity target, View source) {
    this.target = target;
    target.myVisitorsDesc = Utils.findRequiredViewAsType(source, R.id.my_visitors_desc, "field 'myVisitorsDesc'", TextView.class);
    target.myVisitorsRecyclerview = Utils.findRequiredViewAsType(source, R.id.my_visitors_recyclerview, "field 'myVisitorsRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyVisitorsActivity target = this.target;
    // Target is nulled just below, so a repeated unbind() lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myVisitorsDesc = null;
    target.myVisitorsRecyclerview = null;
  }
}
