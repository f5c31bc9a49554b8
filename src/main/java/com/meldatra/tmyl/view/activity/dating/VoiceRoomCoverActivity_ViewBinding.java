/*
 * Wires VoiceRoomCoverActivity's four view fields to views found by id in the given source view.
 * Taps on the add button, the cover image and the confirm button go to the activity's
 * onClick(View). unbind reverses this and may run only once.
 */
package com.meldatra.tmyl.view.activity.dating;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class VoiceRoomCoverActivity_ViewBinding implements Unbinder {
  private VoiceRoomCoverActivity target;

  /**
   * The three clickable views are kept here so unbind can still detach their listeners after the
   * target's fields have been nulled.
   */
  private View btnAddRoomCoverView;

  private View ivRoomCoverView;

  private View btnSureView;

  public VoiceRoomCoverActivity_ViewBinding(final VoiceRoomCoverActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an error built from this description string if the id is missing from source;
    // castView then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.btn_add_room_cover, "field 'btnAddRoomCover' and method 'onClick'");
    target.btnAddRoomCover = Utils.castView(view, R.id.btn_add_room_cover, "field 'btnAddRoomCover'", TextView.class);
    btnAddRoomCoverView = view;
    // The listener forwards the tapped view itself, so onClick's switch on getId can tell the
    // three controls apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_room_cover, "field 'ivRoomCover' and method 'onClick'");
    target.ivRoomCover = Utils.castView(view, R.id.iv_room_cover, "field 'ivRoomCover'", ImageView.class);
    ivRoomCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The rule tip is only looked up and gets no listener, so it needs no saved view field.
    target.tvRuleTip = Utils.findRequiredViewAsType(source, R.id.tv_rule_tip, "field 'tvRuleTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onClick'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", TextView.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VoiceRoomCoverActivity target = this.target;
    // The target is cleared on the next line, so a second call reaches this throw instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAddRoomCover = null;
    target.ivRoomCover = null;
    target.tvRuleTip = null;
    target.btnSure = null;

    btnAddRoomCoverView.setOnClickListener(null);
    btnAddRoomCoverView = null;
    ivRoomCoverView.setOnClickListener(null);
    ivRoomCoverView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
