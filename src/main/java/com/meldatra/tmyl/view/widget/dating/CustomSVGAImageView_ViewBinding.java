/*
 * Connects CustomSVGAImageView's player field to the view with id svga_img and clears it on
 * unbind; a missing view fails the lookup, and a second unbind throws.
 */
package com.meldatra.tmyl.view.widget.dating;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.meldatra.tmyl.R;

public class CustomSVGAImageView_ViewBinding implements Unbinder {
  private CustomSVGAImageView target;

  public CustomSVGAImageView_ViewBinding(CustomSVGAImageView target, View source) {
    this.target = target;

    target.svgaExpression = Utils.findRequiredViewAsType(source, R.id.svga_img, "field 'svgaExpression'", SVGAImageView.class);
  }

  @Override
  public void unbind() {
    CustomSVGAImageView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svgaExpression = null;
  }
}
