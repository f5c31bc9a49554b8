/*
 * Binds the auction widget to AudioAuctionFragment's field after the base binding has filled the
 * shared room fields, and fails if the layout has no view with that id. unbind clears this field
 * before the base fields and throws if it is called a second time.
 */
package com.meldatra.tmyl.view.fragment.dating;

import android.view.View;

import butterknife.internal.Utils;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.base.BaseAudioRoomFragment_ViewBinding;
import com.meldatra.tmyl.view.widget.dating.AViewAuction;

public class AudioAuctionFragment_ViewBinding extends BaseAudioRoomFragment_ViewBinding {
  private AudioAuctionFragment target;

  public AudioAuctionFragment_ViewBinding(AudioAuctionFragment target, View source) {
    super(target, source);

    this.target = target;

    target.roomAuctionview = Utils.findRequiredViewAsType(source, R.id.room_auctionview, "field 'roomAuctionview'", AViewAuction.class);
  }

  @Override
  public void unbind() {
    AudioAuctionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.roomAuctionview = null;

    super.unbind();
  }
}
