/*
 * Connects EnterRoomView's five annotated fields to views found by id in the inflated layout and
 * nulls them again on unbind; ButterKnife.bind creates it.
 */
package com.meldatra.tmyl.view.widget.dating;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.meldatra.tmyl.R;

public class EnterRoomView_ViewBinding implements Unbinder {
  private EnterRoomView target;

  public EnterRoomView_ViewBinding(EnterRoomView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has a different type, so the layout must contain
    // all five views.
    target.enterroomAnim = Utils.findRequiredViewAsType(source, R.id.enterroom_anim, "field 'enterroomAnim'", ImageView.class);
    target.enterroomSvga = Utils.findRequiredViewAsType(source, R.id.enterroom_svga, "field 'enterroomSvga'", SVGAImageView.class);
    target.enterroomHead = Utils.findRequiredViewAsType(source, R.id.enterroom_head, "field 'enterroomHead'", ImageView.class);
    target.enterroomNode = Utils.findRequiredViewAsType(source, R.id.enterroom_node, "field 'enterroomNode'", TextView.class);
    target.enterroomTitle = Utils.findRequiredViewAsType(source, R.id.enterroom_title, "field 'enterroomTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    EnterRoomView target = this.target;
    // Unbinding twice throws instead of doing nothing, which exposes a second unbind call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.enterroomAnim = null;
    target.enterroomSvga = null;
    target.enterroomHead = null;
    target.enterroomNode = null;
    target.enterroomTitle = null;
  }
}
