/*
 * Fills ALayoutMic's four view fields from its inflated layout when ButterKnife.bind runs in
 * initView, and nulls them on unbind.
 */
package com.meldatra.tmyl.view.widget.dating;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

import top.androidman.SuperButton;

public class ALayoutMic_ViewBinding implements Unbinder {
  private ALayoutMic target;

  public ALayoutMic_ViewBinding(ALayoutMic target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent from the layout or the view has another type, so a
    // layout change shows up when the view is built.
    target.micAvatar = Utils.findRequiredViewAsType(source, R.id.mic_avatar, "field 'micAvatar'", ImageView.class);
    target.micIndex = Utils.findRequiredViewAsType(source, R.id.mic_index, "field 'micIndex'", TextView.class);
    target.micSing = Utils.findRequiredViewAsType(source, R.id.mic_sing, "field 'micSing'", SuperButton.class);
    target.micState = Utils.findRequiredViewAsType(source, R.id.mic_state, "field 'micState'", ImageView.class);
  }

  @Override
  public void unbind() {
    ALayoutMic target = this.target;
    // A repeat unbind throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.micAvatar = null;
    target.micIndex = null;
    target.micSing = null;
    target.micState = null;
  }
}
