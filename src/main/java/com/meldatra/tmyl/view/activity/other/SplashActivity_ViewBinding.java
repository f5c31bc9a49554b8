/*
 * Binds SplashActivity's splashVersion text view by id and clears it on unbind(). No click
 * listener is set here.
 */
package com.meldatra.tmyl.view.activity.other;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.meldatra.tmyl.R;

/**
 * Binds SplashActivity's views and clicks; unbind() undoes it.
 */
public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;
    // Required: binding throws if splash_version is missing or is not a TextView.
    target.splashVersion = Utils.findRequiredViewAsType(source, R.id.splash_version, "field 'splashVersion'", TextView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splashVersion = null;
  }
}
