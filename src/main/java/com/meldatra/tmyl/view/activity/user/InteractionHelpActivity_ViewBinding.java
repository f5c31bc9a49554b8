/*
 * Binds InteractionHelpActivity's description text and strategy list to their fields, and clears
 * them on unbind so the activity holds no stale views.
 */
package com.meldatra.tmyl.view.activity.user;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.meldatra.tmyl.R;

/**
 * Binds InteractionHelpActivity's views; unbind() undoes it.
 */
public class InteractionHelpActivity_ViewBinding implements Unbinder {
  private InteractionHelpActivity target;

  public InteractionHelpActivity_ViewBinding(final InteractionHelpActivity target, View source) {
    this.target = target;
    // Throws, with the field name in the message, if the layout has no such id or has a view of
    // another class there, so binding fails instead of leaving a null.
    target.interactionHelpDesc = Utils.findRequiredViewAsType(source, R.id.interaction_help_desc, "field 'interactionHelpDesc'", TextView.class);
    target.interactionHelpRecyclerview = Utils.findRequiredViewAsType(source, R.id.interaction_help_recyclerview, "field 'interactionHelpRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InteractionHelpActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.interactionHelpDesc = null;
    target.interactionHelpRecyclerview = null;
  }
}
