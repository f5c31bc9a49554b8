/*
 * Connects ALayoutChat's annotated fields to the child views of its inflated layout, and clears
 * them again. ButterKnife.bind, called from ALayoutChat.initView, builds this object with the
 * layout as source. Each lookup throws when a view id is missing or the view has another type.
 */
package com.meldatra.tmyl.view.widget.dating;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

import top.androidman.SuperButton;

public class ALayoutChat_ViewBinding implements Unbinder {
  private ALayoutChat target;

  public ALayoutChat_ViewBinding(ALayoutChat target, View source) {
    this.target = target;

    target.flAvatar = Utils.findRequiredViewAsType(source, R.id.fl_avatar, "field 'flAvatar'", FrameLayout.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.micState = Utils.findRequiredViewAsType(source, R.id.mic_state, "field 'micState'", ImageView.class);
    target.index = Utils.findRequiredViewAsType(source, R.id.index, "field 'index'", SuperButton.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.integral = Utils.findRequiredViewAsType(source, R.id.integral, "field 'integral'", SuperButton.class);
    target.nobleImg = Utils.findRequiredViewAsType(source, R.id.noble_img, "field 'nobleImg'", NobleImageView.class);
    target.expressionView = Utils.findRequiredViewAsType(source, R.id.expression_view, "field 'expressionView'", ExpressionView.class);
  }

  @Override
  public void unbind() {
    ALayoutChat target = this.target;
    // A second unbind throws instead of clearing twice; target is nulled first, so this binding no
    // longer refers to the layout.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are cleared; mic, seatIndex and listener keep their values.
    target.flAvatar = null;
    target.avatar = null;
    target.micState = null;
    target.index = null;
    target.name = null;
    target.integral = null;
    target.nobleImg = null;
    target.expressionView = null;
  }
}
