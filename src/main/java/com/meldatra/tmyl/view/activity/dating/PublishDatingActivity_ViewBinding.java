/*
 * Looks up each view that PublishDatingActivity's @BindView fields name in the inflated source
 * view and assigns it. If a view is missing or has the wrong type, the lookup throws with the
 * field name. Taps on the publish button are routed to publish(). unbind clears the fields and the
 * listener, and it may run only once per binding.
 */
package com.meldatra.tmyl.view.activity.dating;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.meldatra.tmyl.R;

/**
 * Binds PublishDatingActivity's views and its publish button; unbind() undoes it.
 */
public class PublishDatingActivity_ViewBinding implements Unbinder {
  private PublishDatingActivity target;
  private View viewPublish;

  public PublishDatingActivity_ViewBinding(final PublishDatingActivity target, View source) {
    this.target = target;
    target.publishdatingTypes = Utils.findRequiredViewAsType(source, R.id.publishdating_types, "field 'publishdatingTypes'", RecyclerView.class);
    target.publishdatingType = Utils.findRequiredViewAsType(source, R.id.publishdating_type, "field 'publishdatingType'", TextView.class);
    target.publishdatingContent = Utils.findRequiredViewAsType(source, R.id.publishdating_content, "field 'publishdatingContent'", EditText.class);
    target.publishdatingAddress = Utils.findRequiredViewAsType(source, R.id.publishdating_address, "field 'publishdatingAddress'", EditText.class);
    target.publishdatingTime = Utils.findRequiredViewAsType(source, R.id.publishdating_time, "field 'publishdatingTime'", EditText.class);
    // The button has no field on the activity; its view is kept only so unbind can remove the
    // listener.
    viewPublish = Utils.findRequiredView(source, R.id.publishdating_publish, "method 'publish'");
    // The debouncing listener ignores clicks that come too close together, so a quick double tap
    // does not start two publish calls.
    viewPublish.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.publish();
      }
    });
  }

  @Override
  public void unbind() {
    PublishDatingActivity target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above catches any repeated call.
    this.target = null;

    target.publishdatingTypes = null;
    target.publishdatingType = null;
    target.publishdatingContent = null;
    target.publishdatingAddress = null;
    target.publishdatingTime = null;
    viewPublish.setOnClickListener(null);
    viewPublish = null;
  }
}
