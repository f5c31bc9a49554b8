/*
 * Looks up the description text and the recycler view in the given source and stores them in
 * MyLevelActivity's fields, failing at construction if either id is missing or mistyped; unbind()
 * clears both fields and the held target.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.meldatra.tmyl.R;

/**
 * Binds MyLevelActivity's views; unbind() undoes it.
 */
public class MyLevelActivity_ViewBinding implements Unbinder {
  private MyLevelActivity target;

  public MyLevelActivity_ViewBinding(final MyLevelActivity target, View source) {
    this.target = target;
    target.myLevelDesc = Utils.findRequiredViewAsType(source, R.id.my_level_desc, "field 'myLevelDesc'", TextView.class);
    target.myLevelRecyclerview = Utils.findRequiredViewAsType(source, R.id.my_level_recyclerview, "field 'myLevelRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyLevelActivity target = this.target;
    // Target is nulled just below, so a repeated unbind() lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myLevelDesc = null;
    target.myLevelRecyclerview = null;
  }
}
