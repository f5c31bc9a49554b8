/*
 * Binds SingleHostTaskActivity's two required views, the description and the task list, by id.
 * unbind() nulls both fields and the stored target, so a second call throws.
 */
package com.meldatra.tmyl.view.activity.host;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.meldatra.tmyl.R;

/**
 * Binds SingleHostTaskActivity's views; unbind() undoes it.
 */
public class SingleHostTaskActivity_ViewBinding implements Unbinder {
  private SingleHostTaskActivity target;

  public SingleHostTaskActivity_ViewBinding(final SingleHostTaskActivity target, View source) {
    this.target = target;
    target.singlehosttaskDesc = Utils.findRequiredViewAsType(source, R.id.singlehosttask_desc, "field 'singlehosttaskDesc'", TextView.class);
    target.singlehosttaskList = Utils.findRequiredViewAsType(source, R.id.singlehosttask_list, "field 'singlehosttaskList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SingleHostTaskActivity target = this.target;
    // Reaching here with target null means unbind() already ran, and the exception stops it from
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.singlehosttaskDesc = null;
    target.singlehosttaskList = null;
  }
}
