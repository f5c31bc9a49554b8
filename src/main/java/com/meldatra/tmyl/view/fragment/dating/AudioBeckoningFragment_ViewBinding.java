/*
 * Binds the beckoning widget to AudioBeckoningFragment's field after the base binding has filled
 * the shared room fields, and fails if the layout has no view with that id. unbind clears this
 * field before the base fields and throws if it is called a second time.
 */
package com.meldatra.tmyl.view.fragment.dating;

import android.view.View;

import butterknife.internal.Utils;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.base.BaseAudioRoomFragment_ViewBinding;
import com.meldatra.tmyl.view.widget.dating.AViewBeckoning;

public class AudioBeckoningFragment_ViewBinding extends BaseAudioRoomFragment_ViewBinding {
  private AudioBeckoningFragment target;

  public AudioBeckoningFragment_ViewBinding(AudioBeckoningFragment target, View source) {
    super(target, source);

    this.target = target;

    target.roomBeckoningview = Utils.findRequiredViewAsType(source, R.id.room_beckoningview, "field 'roomBeckoningview'", AViewBeckoning.class);
  }

  @Override
  public void unbind() {
    AudioBeckoningFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.roomBeckoningview = null;

    super.unbind();
  }
}
