/*
 * Connects FloatActionbarView's back, title and right-text fields to the views with matching ids,
 * and throws if one is missing or has the wrong type. Back clicks go to onViewClicked through a
 * debouncing listener. unbind() nulls those fields and removes the back view's listener, and a
 * second call throws.
 */
package com.meldatra.tmyl.view.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class FloatActionbarView_ViewBinding implements Unbinder {
  private FloatActionbarView target;

  /**
   * Held so unbind can remove the click listener. If setActionbarBackClick replaced the listener,
   * unbind removes that replacement as well.
   */
  private View backView;

  public FloatActionbarView_ViewBinding(final FloatActionbarView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.floatactionbar_back, "field 'floatactionbarBack' and method 'onViewClicked'");
    target.floatactionbarBack = Utils.castView(view, R.id.floatactionbar_back, "field 'floatactionbarBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.floatactionbarTitle = Utils.findRequiredViewAsType(source, R.id.floatactionbar_title, "field 'floatactionbarTitle'", TextView.class);
    target.floatactionbarRighttext = Utils.findRequiredViewAsType(source, R.id.floatactionbar_righttext, "field 'floatactionbarRighttext'", TextView.class);
  }

  @Override
  public void unbind() {
    FloatActionbarView target = this.target;
    // A second unbind finds target already null here, because the first call cleared it just
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.floatactionbarBack = null;
    target.floatactionbarTitle = null;
    target.floatactionbarRighttext = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
