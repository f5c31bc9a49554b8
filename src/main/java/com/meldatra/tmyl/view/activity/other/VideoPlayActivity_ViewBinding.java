/*
 * Binds VideoPlayActivity's video view and caption and routes clicks on the close button to
 * target.onClick. unbind() clears the fields and the listener.
 */
package com.meldatra.tmyl.view.activity.other;

import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.meldatra.tmyl.R;

/**
 * Binds VideoPlayActivity's views and clicks; unbind() undoes it.
 */
public class VideoPlayActivity_ViewBinding implements Unbinder {
  private VideoPlayActivity target;
  /**
   * Kept so unbind() can remove the close button's listener.
   */
  private View viewVideoplayClose;

  public VideoPlayActivity_ViewBinding(final VideoPlayActivity target, View source) {
    this.target = target;
    View view;
    target.videoplayVideo = Utils.findRequiredViewAsType(source, R.id.videoplay_video, "field 'videoplayVideo'", VideoView.class);
    target.videoplayDes = Utils.findRequiredViewAsType(source, R.id.videoplay_des, "field 'videoplayDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.videoplay_close, "method 'onClick'");
    viewVideoplayClose = view;
    // The debouncing listener makes a quick double tap on close call finish once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    VideoPlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoplayVideo = null;
    target.videoplayDes = null;
    // Removing the listener drops the reference the close button held back to the activity.
    viewVideoplayClose.setOnClickListener(null);
    viewVideoplayClose = null;
  }
}
