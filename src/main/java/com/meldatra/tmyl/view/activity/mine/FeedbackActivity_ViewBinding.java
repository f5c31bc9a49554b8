/*
 * Connects a FeedbackActivity to its layout. The constructor fills the content field and routes
 * taps on the submit view to the activity's onClick. unbind() clears both, so the binder holds no
 * views afterwards.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.view.View;
import android.widget.EditText;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.meldatra.tmyl.R;

/**
 * Binds FeedbackActivity's views and clicks; unbind() undoes it.
 */
public class FeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Set to null once unbind() has run, which is how a second unbind() is detected.
   */
  private FeedbackActivity target;
  private View viewFeedbackSubmit;

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;
    View view;
    target.feedbackContent = Utils.findRequiredViewAsType(source, R.id.feedback_content, "field 'feedbackContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.feedback_submit, "method 'onClick'");
    viewFeedbackSubmit = view;
    // The debouncing listener lets a burst of quick taps reach onClick only once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedbackContent = null;
    viewFeedbackSubmit.setOnClickListener(null);
    viewFeedbackSubmit = null;
  }
}
