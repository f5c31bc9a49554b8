/*
 * Binds HostLevelActivity's one required view, the rules TextView, by id in the constructor.
 * unbind() clears that field and the stored target, so it can run only once.
 */
package com.meldatra.tmyl.view.activity.host;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.meldatra.tmyl.R;

/**
 * Binds HostLevelActivity's views; unbind() undoes it.
 */
public class HostLevelActivity_ViewBinding implements Unbinder {
  private HostLevelActivity target;

  public HostLevelActivity_ViewBinding(final HostLevelActivity target, View source) {
    this.target = target;
    target.hostlevelRules = Utils.findRequiredViewAsType(source, R.id.hostlevel_rules, "field 'hostlevelRules'", TextView.class);
  }

  @Override
  public void unbind() {
    HostLevelActivity target = this.target;
    // A second unbind() finds target already null and throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hostlevelRules = null;
  }
}
