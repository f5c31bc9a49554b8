/*
 * Connects LiveEndActivity's three stat texts and its recommendation grid to the layout and sends
 * clicks on the close view to the activity's onClick. unbind clears those fields and the close
 * listener, and it throws if run twice.
 */
package com.meldatra.tmyl.view.activity.dating;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.meldatra.tmyl.R;

/**
 * Binds LiveEndActivity's views and clicks; unbind() undoes it.
 */
public class LiveEndActivity_ViewBinding implements Unbinder {
  private LiveEndActivity target;
  /**
   * Kept so that unbind can remove the close view's listener, since the activity has no field for
   * the close view.
   */
  private View viewLiveendClose;

  public LiveEndActivity_ViewBinding(final LiveEndActivity target, View source) {
    this.target = target;
    View view;
    target.liveendTime = Utils.findRequiredViewAsType(source, R.id.liveend_time, "field 'liveendTime'", TextView.class);
    target.liveendViewers = Utils.findRequiredViewAsType(source, R.id.liveend_viewers, "field 'liveendViewers'", TextView.class);
    target.liveendIncome = Utils.findRequiredViewAsType(source, R.id.liveend_income, "field 'liveendIncome'", TextView.class);
    target.liveendRecommend = Utils.findRequiredViewAsType(source, R.id.liveend_recommend, "field 'liveendRecommend'", RecyclerView.class);
    // The close view is found only as a plain View, so any view type in the layout can carry this
    // id.
    view = Utils.findRequiredView(source, R.id.liveend_close, "method 'onClick'");
    viewLiveendClose = view;
    // DebouncingOnClickListener ignores a click made while another debounced click is being
    // dispatched, so a quick double tap finishes the activity only once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LiveEndActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liveendTime = null;
    target.liveendViewers = null;
    target.liveendIncome = null;
    target.liveendRecommend = null;
    viewLiveendClose.setOnClickListener(null);
    viewLiveendClose = null;
  }
}
