/*
 * Connects MomentDetailActivity's six view fields to views in the inflated layout and routes
 * clicks on the send button to target.onClick. unbind() clears the fields, removes the listener
 * and drops the target, so the activity holds no views afterwards. Each lookup is required, so
 * binding fails at once if the layout lacks any of these ids.
 */
package com.meldatra.tmyl.view.activity.moment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.meldatra.tmyl.R;

/**
 * Binds MomentDetailActivity's views and clicks; unbind() undoes it.
 */
public class MomentDetailActivity_ViewBinding implements Unbinder {
  private MomentDetailActivity target;
  /**
   * Kept so unbind() can remove the click listener that the constructor set.
   */
  private View viewMomentdetailSend;

  public MomentDetailActivity_ViewBinding(final MomentDetailActivity target, View source) {
    this.target = target;
    View view;
    // A required lookup throws at bind time, naming the field, if the id is missing or the view is
    // not of the given type.
    target.momentdetailHead = Utils.findRequiredViewAsType(source, R.id.momentdetail_head, "field 'momentdetailHead'", ImageView.class);
    target.momentdetailName = Utils.findRequiredViewAsType(source, R.id.momentdetail_name, "field 'momentdetailName'", TextView.class);
    target.momentdetailContent = Utils.findRequiredViewAsType(source, R.id.momentdetail_content, "field 'momentdetailContent'", TextView.class);
    target.momentdetailPic = Utils.findRequiredViewAsType(source, R.id.momentdetail_pic, "field 'momentdetailPic'", ImageView.class);
    target.momentdetailComments = Utils.findRequiredViewAsType(source, R.id.momentdetail_comments, "field 'momentdetailComments'", RecyclerView.class);
    target.momentdetailInput = Utils.findRequiredViewAsType(source, R.id.momentdetail_input, "field 'momentdetailInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.momentdetail_send, "method 'onClick'");
    viewMomentdetailSend = view;
    // A debouncing listener ignores a second tap that comes before the main thread has moved on,
    // so a quick double tap on send calls onClick once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MomentDetailActivity target = this.target;
    // Calling unbind() a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    target.momentdetailHead = null;
    target.momentdetailName = null;
    target.momentdetailContent = null;
    target.momentdetailPic = null;
    target.momentdetailComments = null;
    target.momentdetailInput = null;
    // Removing the listener drops the reference the send button held back to the activity.
    viewMomentdetailSend.setOnClickListener(null);
    viewMomentdetailSend = null;
  }
}
