/*
 * Connects AudioCommAnimView's four annotated fields to views found by id in the inflated layout,
 * and clears them again on unbind; ButterKnife.bind creates it.
 */
package com.meldatra.tmyl.view.widget.dating;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class AudioCommAnimView_ViewBinding implements Unbinder {
  private AudioCommAnimView target;

  public AudioCommAnimView_ViewBinding(AudioCommAnimView target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing or has the wrong type, so the
    // layout must contain all four views.
    target.bAnimGuideline = Utils.findRequiredViewAsType(source, R.id.b_anim_guideline, "field 'bAnimGuideline'", Guideline.class);
    target.bAnimAvatar1 = Utils.findRequiredViewAsType(source, R.id.b_anim_avatar1, "field 'bAnimAvatar1'", ImageView.class);
    target.bAnimAvatar2 = Utils.findRequiredViewAsType(source, R.id.b_anim_avatar2, "field 'bAnimAvatar2'", ImageView.class);
    target.bAnimDesc = Utils.findRequiredViewAsType(source, R.id.b_anim_desc, "field 'bAnimDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    AudioCommAnimView target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bAnimGuideline = null;
    target.bAnimAvatar1 = null;
    target.bAnimAvatar2 = null;
    target.bAnimDesc = null;
  }
}
