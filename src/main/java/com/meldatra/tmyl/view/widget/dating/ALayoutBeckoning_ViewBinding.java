/*
 * Binds the seat view's fields: the constructor looks up each required child by id in the source
 * view and casts it to the field's type. unbind nulls every field and drops the target, so a
 * second call throws.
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

public class ALayoutBeckoning_ViewBinding implements Unbinder {
  private ALayoutBeckoning target;

  public ALayoutBeckoning_ViewBinding(ALayoutBeckoning target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type, naming the
    // field in the error message.
    target.flItemBl = Utils.findRequiredViewAsType(source, R.id.fl_item_bl, "field 'flItemBl'", FrameLayout.class);
    target.nobleImg = Utils.findRequiredViewAsType(source, R.id.noble_img, "field 'nobleImg'", NobleImageView.class);
    target.itemBlChoose = Utils.findRequiredViewAsType(source, R.id.item_bl_choose, "field 'itemBlChoose'", SuperButton.class);
    target.itemBlCount = Utils.findRequiredViewAsType(source, R.id.item_bl_count, "field 'itemBlCount'", SuperButton.class);
    target.itemBlIndex = Utils.findRequiredViewAsType(source, R.id.item_bl_index, "field 'itemBlIndex'", SuperButton.class);
    target.itemBlName = Utils.findRequiredViewAsType(source, R.id.item_bl_name, "field 'itemBlName'", TextView.class);
    target.micState = Utils.findRequiredViewAsType(source, R.id.mic_state, "field 'micState'", ImageView.class);
    target.expressionView = Utils.findRequiredViewAsType(source, R.id.expression_view, "field 'expressionView'", ExpressionView.class);
  }

  @Override
  public void unbind() {
    ALayoutBeckoning target = this.target;
    // The target reference is cleared first, which makes a repeated unbind detectable here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flItemBl = null;
    target.nobleImg = null;
    target.itemBlChoose = null;
    target.itemBlCount = null;
    target.itemBlIndex = null;
    target.itemBlName = null;
    target.micState = null;
    target.expressionView = null;
  }
}
