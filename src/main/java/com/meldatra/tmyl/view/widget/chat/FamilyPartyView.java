/*
 * Family-party card that inflates its layout and, when tapped, enters the room whose id was last
 * passed to setRoomId.
 */
package com.meldatra.tmyl.view.widget.chat;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.meldatra.tmyl.R;

public class FamilyPartyView extends ConstraintLayout {

  /**
   * Left null until setRoomId is called; the click listener reads it at click time.
   */
  String roomId;

  public FamilyPartyView(Context context) {
    super(context);
    initView(context);
  }

  private void initView(Context context) {
    ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.view_familyparty, this));
    // The listener is attached to the whole card, not to a child view.
    setOnClickListener(new FamilyPartyClickListener(this));
  }

  public void setRoomId(String roomId) {
    this.roomId = roomId;
  }
}
