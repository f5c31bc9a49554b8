/*
 * Binds OneKeyMatchMaleView's avatar, guide layout and animation fields to views in the inflated
 * layout. The constructor looks up each id in the source view and requires that the view exists
 * and has the declared type. unbind sets the three fields back to null. The target is cleared on
 * the first unbind, so calling it again throws IllegalStateException instead of clearing fields on
 * nothing.
 */
package com.meldatra.tmyl.view.widget.floatview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.meldatra.tmyl.R;

import de.hdodenhof.circleimageview.CircleImageView;

import top.androidman.SuperLinearLayout;

public class OneKeyMatchMaleView_ViewBinding implements Unbinder {
  private OneKeyMatchMaleView target;

  public OneKeyMatchMaleView_ViewBinding(OneKeyMatchMaleView target, View source) {
    this.target = target;

    target.oneKeyMatchMaleGuideHead = Utils.findRequiredViewAsType(source, R.id.one_key_match_male_guide_head, "field 'oneKeyMatchMaleGuideHead'", CircleImageView.class);
    target.oneKeyMatchMaleGuide = Utils.findRequiredViewAsType(source, R.id.one_key_match_male_guide, "field 'oneKeyMatchMaleGuide'", SuperLinearLayout.class);
    target.oneKeyMatchMaleAnim = Utils.findRequiredViewAsType(source, R.id.one_key_match_male_anim, "field 'oneKeyMatchMaleAnim'", LottieAnimationView.class);
  }

  @Override
  public void unbind() {
    OneKeyMatchMaleView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oneKeyMatchMaleGuideHead = null;
    target.oneKeyMatchMaleGuide = null;
    target.oneKeyMatchMaleAnim = null;
  }
}
