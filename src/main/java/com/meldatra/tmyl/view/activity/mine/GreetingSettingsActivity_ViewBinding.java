/*
 * Binds the one RecyclerView of GreetingSettingsActivity and clears it again in unbind(). Binding
 * fails at construction if the layout lacks that view or it has another type.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.meldatra.tmyl.R;

/**
 * Binds GreetingSettingsActivity's views; unbind() undoes it.
 */
public class GreetingSettingsActivity_ViewBinding implements Unbinder {
  private GreetingSettingsActivity target;

  public GreetingSettingsActivity_ViewBinding(final GreetingSettingsActivity target, View source) {
    this.target = target;
    target.greetingSettingsRecyclerview = Utils.findRequiredViewAsType(source, R.id.greeting_settings_recyclerview, "field 'greetingSettingsRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GreetingSettingsActivity target = this.target;
    // A second unbind() throws instead of silently doing nothing, since target was cleared by the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.greetingSettingsRecyclerview = null;
  }
}
