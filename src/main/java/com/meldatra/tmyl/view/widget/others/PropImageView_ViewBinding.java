/*
 * Assigns PropImageView's image and SVGA fields from its inflated layout, failing if either
 * required view is missing or of the wrong type; unbind sets both fields to null.
 */
package com.meldatra.tmyl.view.widget.others;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.meldatra.tmyl.R;

public class PropImageView_ViewBinding implements Unbinder {
  private PropImageView target;

  @UiThread
  public PropImageView_ViewBinding(PropImageView target, View source) {
    this.target = target;

    target.imgNormal = Utils.findRequiredViewAsType(source, R.id.img_normal, "field 'imgNormal'", ImageView.class);
    target.svgaProp = Utils.findRequiredViewAsType(source, R.id.svga_prop, "field 'svgaProp'", SVGAImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PropImageView target = this.target;
    // Clearing target first makes a second unbind throw; afterwards both fields are null, which
    // the null checks in PropImageView guard against.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgNormal = null;
    target.svgaProp = null;
  }
}
