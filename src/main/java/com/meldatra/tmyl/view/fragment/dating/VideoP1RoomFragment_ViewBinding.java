/*
 * Binds the views of VideoP1RoomFragment, running the base binding first and then looking up five
 * required views by id to assign to the fragment's fields. unbind clears those fields before
 * delegating to the base class.
 */
package com.meldatra.tmyl.view.fragment.dating;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.base.BaseVideoRoomFragment_ViewBinding;
import com.meldatra.tmyl.view.widget.dating.GuardAngelView;
import com.meldatra.tmyl.view.widget.video.LivelVideo;

public class VideoP1RoomFragment_ViewBinding extends BaseVideoRoomFragment_ViewBinding {
  private VideoP1RoomFragment fragment;

  public VideoP1RoomFragment_ViewBinding(VideoP1RoomFragment fragment, View source) {
    super(fragment, source);
    this.fragment = fragment;
    // findRequiredViewAsType throws if a view is missing or of another type, naming the field in
    // the message.
    fragment.roomVideoLayout = Utils.findRequiredViewAsType(source, R.id.room_video_layout, "field 'roomVideoLayout'", LivelVideo.class);
    fragment.roomVideoAgora = Utils.findRequiredViewAsType(source, R.id.room_video_agora, "field 'roomVideoAgora'", FrameLayout.class);
    fragment.roomAd = Utils.findRequiredViewAsType(source, R.id.room_ad, "field 'roomAd'", ConvenientBanner.class);
    fragment.roomContentView = Utils.findRequiredViewAsType(source, R.id.room_content_view, "field 'roomContentView'", ConstraintLayout.class);
    fragment.roomGuardview = Utils.findRequiredViewAsType(source, R.id.room_guardview, "field 'roomGuardview'", GuardAngelView.class);
  }

  @Override
  public void unbind() {
    VideoP1RoomFragment fragment = this.fragment;
    // The fragment reference is cleared on the first unbind, so a second call throws instead of
    // clearing twice.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;
    fragment.roomVideoLayout = null;
    fragment.roomVideoAgora = null;
    fragment.roomAd = null;
    fragment.roomContentView = null;
    fragment.roomGuardview = null;
    super.unbind();
  }
}
