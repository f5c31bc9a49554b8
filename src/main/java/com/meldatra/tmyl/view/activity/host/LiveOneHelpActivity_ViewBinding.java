/*
 * Binds LiveOneHelpActivity's two required views, the description text and the strategy list, by
 * id. unbind() clears both fields and the stored target, so it can run only once.
 */
package com.meldatra.tmyl.view.activity.host;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.meldatra.tmyl.R;

/**
 * Binds LiveOneHelpActivity's views; unbind() undoes it.
 */
public class LiveOneHelpActivity_ViewBinding implements Unbinder {
  private LiveOneHelpActivity target;

  public LiveOneHelpActivity_ViewBinding(final LiveOneHelpActivity target, View source) {
    this.target = target;
    target.liveOneHelpDesc = Utils.findRequiredViewAsType(source, R.id.live_one_help_desc, "field 'liveOneHelpDesc'", TextView.class);
    target.liveOneHelpRecyclerview = Utils.findRequiredViewAsType(source, R.id.live_one_help_recyclerview, "field 'liveOneHelpRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LiveOneHelpActivity target = this.target;
    // The second and later calls find target null and throw instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liveOneHelpDesc = null;
    target.liveOneHelpRecyclerview = null;
  }
}
