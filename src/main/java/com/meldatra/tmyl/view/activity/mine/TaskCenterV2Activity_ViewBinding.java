/*
 * Looks up the newcomer and daily task lists in the root view, stores them in the activity's
 * fields, and clears them in unbind(). No clicks are bound here, since the adapters handle taps.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.meldatra.tmyl.R;

/**
 * Binds TaskCenterV2Activity's views; unbind() undoes it.
 */
public class TaskCenterV2Activity_ViewBinding implements Unbinder {
  private TaskCenterV2Activity target;

  public TaskCenterV2Activity_ViewBinding(final TaskCenterV2Activity target, View source) {
    this.target = target;
    target.taskcenterNewbie = Utils.findRequiredViewAsType(source, R.id.taskcenter_newbie, "field 'taskcenterNewbie'", RecyclerView.class);
    target.taskcenterDay = Utils.findRequiredViewAsType(source, R.id.taskcenter_day, "field 'taskcenterDay'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TaskCenterV2Activity target = this.target;
    // Only one unbind() is allowed; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.taskcenterNewbie = null;
    target.taskcenterDay = null;
  }
}
