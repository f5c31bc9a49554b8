/*
 * Binds the call-notice view's cover image, call animation and tip text, and sends debounced
 * clicks from the cover and the call animation to onBindClick. unbind nulls those fields and
 * removes both listeners, and it can run only once per binding.
 */
package com.meldatra.tmyl.view.widget.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.meldatra.tmyl.R;

public class IntimacyCallNotifyView_ViewBinding implements Unbinder {
  private IntimacyCallNotifyView target;

  private View viewVideoCover;

  private View viewCall;

  public IntimacyCallNotifyView_ViewBinding(final IntimacyCallNotifyView target, View source) {
    this.target = target;

    View view;
    // The cover is both a field and a click target, so it is found first and then cast to
    // ImageView.
    view = Utils.findRequiredView(source, R.id.video_cover, "field 'videoCover' and method 'onBindClick'");
    target.videoCover = Utils.castView(view, R.id.video_cover, "field 'videoCover'", ImageView.class);
    viewVideoCover = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // The call animation goes to the same onBindClick as the cover, and onBindClickBody tells the
    // two apart by id.
    view = Utils.findRequiredView(source, R.id.call, "field 'call' and method 'onBindClick'");
    target.call = Utils.castView(view, R.id.call, "field 'call'", LottieAnimationView.class);
    viewCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // The tip is display-only, so it gets a field but no listener.
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
  }

  @Override
  public void unbind() {
    IntimacyCallNotifyView target = this.target;
    // A repeated unbind throws here before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoCover = null;
    target.call = null;
    target.tip = null;

    // Removing the listeners drops the views' references to the notify view through the anonymous
    // listeners.
    viewVideoCover.setOnClickListener(null);
    viewVideoCover = null;
    viewCall.setOnClickListener(null);
    viewCall = null;
  }
}
