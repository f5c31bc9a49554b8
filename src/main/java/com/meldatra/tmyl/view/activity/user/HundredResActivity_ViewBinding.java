/*
 * Finds HundredResActivity's text and switch views by id, and clears them again on unbind.
 */
package com.meldatra.tmyl.view.activity.user;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.meldatra.tmyl.R;

/**
 * Binds HundredResActivity's views; unbind() undoes it.
 */
public class HundredResActivity_ViewBinding implements Unbinder {
  private HundredResActivity target;

  public HundredResActivity_ViewBinding(final HundredResActivity target, View source) {
    this.target = target;
    // Throws, naming the field, when the id is missing or the view has another type.
    target.hundredresText = Utils.findRequiredViewAsType(source, R.id.hundredres_text, "field 'hundredresText'", TextView.class);
    target.hundredresSwitch = Utils.findRequiredViewAsType(source, R.id.hundredres_switch, "field 'hundredresSwitch'", Switch.class);
  }

  @Override
  public void unbind() {
    HundredResActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hundredresText = null;
    target.hundredresSwitch = null;
  }
}
