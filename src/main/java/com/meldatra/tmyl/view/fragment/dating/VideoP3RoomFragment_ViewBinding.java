/*
 * Binds the views of VideoP3RoomFragment. After the base binding it assigns eight required views
 * by id, among them a square video container, the amount hint and recharge views with their row,
 * and the mic apply view. unbind nulls every one of those fields and then lets the base class
 * clear its own. The base binding runs before these lookups and is undone after them.
 */
package com.meldatra.tmyl.view.fragment.dating;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.base.BaseVideoRoomFragment_ViewBinding;
import com.meldatra.tmyl.view.widget.dating.ApplyView;
import com.meldatra.tmyl.view.widget.dating.GuardAngelView;
import com.meldatra.tmyl.view.widget.others.SquareAbsoluteLayout;
import com.meldatra.tmyl.view.widget.video.LivelVideo;

public class VideoP3RoomFragment_ViewBinding extends BaseVideoRoomFragment_ViewBinding {
  private VideoP3RoomFragment fragment;

  public VideoP3RoomFragment_ViewBinding(VideoP3RoomFragment fragment, View source) {
    super(fragment, source);
    this.fragment = fragment;
    fragment.roomVideoLayout = Utils.findRequiredViewAsType(source, R.id.room_video_layout, "field 'roomVideoLayout'", LivelVideo.class);
    // Here the video container is bound as a SquareAbsoluteLayout, and the lookup fails if the
    // layout declares another type.
    fragment.roomVideoAgora = Utils.findRequiredViewAsType(source, R.id.room_video_agora, "field 'roomVideoAgora'", SquareAbsoluteLayout.class);
    fragment.roomAmountHint = Utils.findRequiredViewAsType(source, R.id.room_amount_hint, "field 'roomAmountHint'", TextView.class);
    fragment.roomAmountRecharge = Utils.findRequiredViewAsType(source, R.id.room_amount_recharge, "field 'roomAmountRecharge'", TextView.class);
    fragment.roomAmountHintLl = Utils.findRequiredViewAsType(source, R.id.room_amount_hint_ll, "field 'roomAmountHintLl'", LinearLayout.class);
    fragment.roomMicApply = Utils.findRequiredViewAsType(source, R.id.room_mic_apply, "field 'roomMicApply'", ApplyView.class);
    fragment.roomContentView = Utils.findRequiredViewAsType(source, R.id.room_content_view, "field 'roomContentView'", ConstraintLayout.class);
    fragment.roomGuardview = Utils.findRequiredViewAsType(source, R.id.room_guardview, "field 'roomGuardview'", GuardAngelView.class);
  }

  @Override
  public void unbind() {
    VideoP3RoomFragment fragment = this.fragment;
    // The binding can be cleared once only; a second unbind throws because the fragment reference
    // is already null.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;
    fragment.roomVideoLayout = null;
    fragment.roomVideoAgora = null;
    fragment.roomAmountHint = null;
    fragment.roomAmountRecharge = null;
    fragment.roomAmountHintLl = null;
    fragment.roomMicApply = null;
    fragment.roomContentView = null;
    fragment.roomGuardview = null;
    // Base fields are cleared last, the reverse of the order used when binding.
    super.unbind();
  }
}
