/*
 * Binds the frame layout that hosts the room fragment and clears it in unbind.
 */
package com.meldatra.tmyl.view.activity.dating;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class LiveRoomActivity_ViewBinding implements Unbinder {
  private LiveRoomActivity target;

  public LiveRoomActivity_ViewBinding(LiveRoomActivity target, View source) {
    this.target = target;

    target.audioroomContent = Utils.findRequiredViewAsType(source, R.id.audioroom_content, "field 'audioroomContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    LiveRoomActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.audioroomContent = null;
  }
}
