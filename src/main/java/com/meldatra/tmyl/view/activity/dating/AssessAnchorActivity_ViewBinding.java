/*
 * Connects AssessAnchorActivity's rating bar and its submit and skip buttons to the layout, sends
 * both clicks to the activity's single onClick, and undoes each step in unbind.
 */
package com.meldatra.tmyl.view.activity.dating;

import android.view.View;
import android.widget.RatingBar;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.meldatra.tmyl.R;

/**
 * Binds AssessAnchorActivity's views and clicks; unbind() undoes it.
 */
public class AssessAnchorActivity_ViewBinding implements Unbinder {
  private AssessAnchorActivity target;
  /**
   * The clickable views are kept here so that unbind can still remove their listeners after target
   * is cleared.
   */
  private View viewAssessSubmit;
  private View viewAssessSkip;

  public AssessAnchorActivity_ViewBinding(final AssessAnchorActivity target, View source) {
    this.target = target;
    View view;
    // Throws if the layout has no view with this id or the view is not a RatingBar, so a layout
    // change fails at bind time rather than later.
    target.assessRating = Utils.findRequiredViewAsType(source, R.id.assess_rating, "field 'assessRating'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.assess_submit, "method 'onClick'");
    viewAssessSubmit = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the current
    // click has been dispatched, so a double tap does not submit twice.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.assess_skip, "method 'onClick'");
    viewAssessSkip = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AssessAnchorActivity target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.assessRating = null;
    viewAssessSubmit.setOnClickListener(null);
    viewAssessSubmit = null;
    viewAssessSkip.setOnClickListener(null);
    viewAssessSkip = null;
  }
}
