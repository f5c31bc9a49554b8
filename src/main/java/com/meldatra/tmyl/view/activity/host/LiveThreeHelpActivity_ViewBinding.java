/*
 * Binds LiveThreeHelpActivity's two required views, the description and the strategy list, by id
 * in the constructor. unbind() clears them along with the stored target, so it works only on its
 * first call.
 */
package com.meldatra.tmyl.view.activity.host;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.meldatra.tmyl.R;

/**
 * Binds LiveThreeHelpActivity's views; unbind() undoes it.
 */
public class LiveThreeHelpActivity_ViewBinding implements Unbinder {
  private LiveThreeHelpActivity target;

  public LiveThreeHelpActivity_ViewBinding(final LiveThreeHelpActivity target, View source) {
    this.target = target;
    target.liveThreeHelpDesc = Utils.findRequiredViewAsType(source, R.id.live_three_help_desc, "field 'liveThreeHelpDesc'", TextView.class);
    target.liveThreeHelpRecyclerview = Utils.findRequiredViewAsType(source, R.id.live_three_help_recyclerview, "field 'liveThreeHelpRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LiveThreeHelpActivity target = this.target;
    // A repeated unbind() reaches this line with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liveThreeHelpDesc = null;
    target.liveThreeHelpRecyclerview = null;
  }
}
