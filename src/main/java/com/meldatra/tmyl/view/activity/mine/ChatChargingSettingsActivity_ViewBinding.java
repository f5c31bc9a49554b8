/*
 * Binds ChatChargingSettingsActivity's two scope labels, three price fields and two switches by
 * id, and routes both save buttons to the activity's onClick, which tells voice from video by id.
 * Each lookup throws if its view is missing or of another type, so the layout must keep every id
 * used here. unbind clears the fields, removes both save listeners and throws if run twice.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.meldatra.tmyl.R;

/**
 * Binds ChatChargingSettingsActivity's views and clicks; unbind() undoes it.
 */
public class ChatChargingSettingsActivity_ViewBinding implements Unbinder {
  private ChatChargingSettingsActivity target;
  /**
   * The save buttons have no field on the activity, so they are kept here only to remove their
   * listeners in unbind.
   */
  private View viewChargingVoiceSave;
  private View viewChargingVideoSave;

  public ChatChargingSettingsActivity_ViewBinding(final ChatChargingSettingsActivity target, View source) {
    this.target = target;
    View view;
    target.chargingVoiceScope = Utils.findRequiredViewAsType(source, R.id.charging_voice_scope, "field 'chargingVoiceScope'", TextView.class);
    target.chargingVoicePrice = Utils.findRequiredViewAsType(source, R.id.charging_voice_price, "field 'chargingVoicePrice'", EditText.class);
    target.chargingVoiceLocked = Utils.findRequiredViewAsType(source, R.id.charging_voice_locked, "field 'chargingVoiceLocked'", EditText.class);
    target.chargingVideoScope = Utils.findRequiredViewAsType(source, R.id.charging_video_scope, "field 'chargingVideoScope'", TextView.class);
    target.chargingVideoPrice = Utils.findRequiredViewAsType(source, R.id.charging_video_price, "field 'chargingVideoPrice'", EditText.class);
    // The switches are bound as CompoundButton, so any checkable widget in the layout passes the
    // cast.
    target.chargingVoiceSwitch = Utils.findRequiredViewAsType(source, R.id.charging_voice_switch, "field 'chargingVoiceSwitch'", CompoundButton.class);
    target.chargingVideoSwitch = Utils.findRequiredViewAsType(source, R.id.charging_video_switch, "field 'chargingVideoSwitch'", CompoundButton.class);
    view = Utils.findRequiredView(source, R.id.charging_voice_save, "method 'onClick'");
    viewChargingVoiceSave = view;
    // Debounced: a tap arriving before the previous one has been handled is dropped.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.charging_video_save, "method 'onClick'");
    viewChargingVideoSave = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChatChargingSettingsActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chargingVoiceScope = null;
    target.chargingVoicePrice = null;
    target.chargingVoiceLocked = null;
    target.chargingVideoScope = null;
    target.chargingVideoPrice = null;
    target.chargingVoiceSwitch = null;
    target.chargingVideoSwitch = null;
    // Listeners are removed before the references are dropped.
    viewChargingVoiceSave.setOnClickListener(null);
    viewChargingVoiceSave = null;
    viewChargingVideoSave.setOnClickListener(null);
    viewChargingVideoSave = null;
  }
}
