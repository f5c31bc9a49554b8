/*
 * Wires HeadAuth1Activity to its layout. The avatar and status views are looked up by id and type.
 * The start view is stored as a TextView field and also given a click listener that calls onClick.
 * unbind() reverses every assignment and throws if called twice.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.meldatra.tmyl.R;

/**
 * Binds HeadAuth1Activity's views and clicks; unbind() undoes it.
 */
public class HeadAuth1Activity_ViewBinding implements Unbinder {
  private HeadAuth1Activity target;
  private View viewHeadAuth1Start;

  public HeadAuth1Activity_ViewBinding(final HeadAuth1Activity target, View source) {
    this.target = target;
    View view;
    target.headAuth1Avatar = Utils.findRequiredViewAsType(source, R.id.head_auth1_avatar, "field 'headAuth1Avatar'", ImageView.class);
    target.headAuth1Status = Utils.findRequiredViewAsType(source, R.id.head_auth1_status, "field 'headAuth1Status'", TextView.class);
    // Fetched once as a plain View and then cast, because the same object serves both the field
    // and the listener; the message names both uses if the id is missing.
    view = Utils.findRequiredView(source, R.id.head_auth1_start, "field 'headAuth1Start' and method 'onClick'");
    target.headAuth1Start = Utils.castView(view, R.id.head_auth1_start, "field 'headAuth1Start'", TextView.class);
    viewHeadAuth1Start = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    HeadAuth1Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headAuth1Avatar = null;
    target.headAuth1Status = null;
    target.headAuth1Start = null;
    viewHeadAuth1Start.setOnClickListener(null);
    viewHeadAuth1Start = null;
  }
}
