/*
 * Binds PublishMomentActivity's three fields and sends clicks on the video button, the topic label
 * and the publish button to its onClick. unbind() clears the fields and removes every listener.
 * Each lookup is required and throws at bind time if a view is missing.
 */
package com.meldatra.tmyl.view.activity.moment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.meldatra.tmyl.R;

/**
 * Binds PublishMomentActivity's views and clicks; unbind() undoes it.
 */
public class PublishMomentActivity_ViewBinding implements Unbinder {
  private PublishMomentActivity target;
  /**
   * Holds the three clickable views so unbind() can detach each listener.
   */
  private View[] clickViews;

  public PublishMomentActivity_ViewBinding(final PublishMomentActivity target, View source) {
    this.target = target;
    target.publishmomentContent = Utils.findRequiredViewAsType(source, R.id.publishmoment_content, "field 'publishmomentContent'", EditText.class);
    target.publishmomentMedias = Utils.findRequiredViewAsType(source, R.id.publishmoment_medias, "field 'publishmomentMedias'", RecyclerView.class);
    target.publishmomentTopic = Utils.findRequiredViewAsType(source, R.id.publishmoment_topic, "field 'publishmomentTopic'", TextView.class);
    // The topic view is both a bound field and a click target, so the field found above is reused
    // instead of looked up again.
    clickViews = new View[] {Utils.findRequiredView(source, R.id.publishmoment_video, "method 'onClick'"),
        target.publishmomentTopic, Utils.findRequiredView(source, R.id.publishmoment_publish, "method 'onClick'")};
    for (View view : clickViews) {
      // One debouncing listener per view. target.onClick tells the views apart by their id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }
  }

  @Override
  public void unbind() {
    PublishMomentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publishmomentContent = null;
    target.publishmomentMedias = null;
    target.publishmomentTopic = null;
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    // Nulling the array after the loop drops this object's last references to the views.
    clickViews = null;
  }
}
