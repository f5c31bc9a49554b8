/*
 * Attaches the activity's onClick to the enable button through a debouncing listener, and removes
 * that listener in unbind(). The activity holds no field for the button, so this binding keeps the
 * only reference, which it needs for the removal.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.meldatra.tmyl.R;

/**
 * Binds TalentAuthActivity's views and clicks; unbind() undoes it.
 */
public class TalentAuthActivity_ViewBinding implements Unbinder {
  private TalentAuthActivity target;
  private View viewTalentAuthEnable;

  public TalentAuthActivity_ViewBinding(final TalentAuthActivity target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.talent_auth_enable, "method 'onClick'");
    viewTalentAuthEnable = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TalentAuthActivity target = this.target;
    // The first unbind() nulled target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewTalentAuthEnable.setOnClickListener(null);
    viewTalentAuthEnable = null;
  }
}
