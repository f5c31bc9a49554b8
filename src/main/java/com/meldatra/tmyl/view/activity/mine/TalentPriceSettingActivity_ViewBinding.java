/*
 * Looks up the price screen's four text views and two switches in the root view and stores them in
 * the activity's fields, then clears them in unbind(). No click listeners are attached here,
 * because the activity sets its own on the switches in initView.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.meldatra.tmyl.R;

/**
 * Binds TalentPriceSettingActivity's views and clicks; unbind() undoes it.
 */
public class TalentPriceSettingActivity_ViewBinding implements Unbinder {
  private TalentPriceSettingActivity target;

  public TalentPriceSettingActivity_ViewBinding(final TalentPriceSettingActivity target, View source) {
    this.target = target;
    target.talentPriceMsg = Utils.findRequiredViewAsType(source, R.id.talent_price_msg, "field 'talentPriceMsg'", TextView.class);
    target.talentPriceAudio = Utils.findRequiredViewAsType(source, R.id.talent_price_audio, "field 'talentPriceAudio'", TextView.class);
    target.talentPriceVideo = Utils.findRequiredViewAsType(source, R.id.talent_price_video, "field 'talentPriceVideo'", TextView.class);
    target.talentPriceDesc = Utils.findRequiredViewAsType(source, R.id.talent_price_desc, "field 'talentPriceDesc'", TextView.class);
    // The switches are bound as CompoundButton, so any checkable button in the layout fits. A view
    // of another type makes the bind throw.
    target.talentVoiceSwitch = Utils.findRequiredViewAsType(source, R.id.talent_voice_switch, "field 'talentVoiceSwitch'", CompoundButton.class);
    target.talentVideoSwitch = Utils.findRequiredViewAsType(source, R.id.talent_video_switch, "field 'talentVideoSwitch'", CompoundButton.class);
  }

  @Override
  public void unbind() {
    TalentPriceSettingActivity target = this.target;
    // The first unbind() nulled target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.talentPriceMsg = null;
    target.talentPriceAudio = null;
    target.talentPriceVideo = null;
    target.talentPriceDesc = null;
    target.talentVoiceSwitch = null;
    target.talentVideoSwitch = null;
  }
}
