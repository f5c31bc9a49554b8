/*
 * Connects HostRecruitActivity to its layout: the constructor looks up eleven required views by id
 * and writes each into the activity's field of the same name. unbind() writes null into each of
 * those fields. No listeners are set here, because the activity attaches its own in initView, so
 * unbind() has none to remove.
 */
package com.meldatra.tmyl.view.activity.host;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.meldatra.tmyl.R;

/**
 * Binds HostRecruitActivity's views; unbind() undoes it.
 */
public class HostRecruitActivity_ViewBinding implements Unbinder {
  private HostRecruitActivity target;

  public HostRecruitActivity_ViewBinding(final HostRecruitActivity target, View source) {
    this.target = target;
    // Each lookup throws while the binding is built if its id is absent from the inflated layout
    // or the view is of another class. The quoted field name appears in the message, so a layout
    // that drops one of these ids fails when the screen opens.
    target.hostRecruitIntroTitle = Utils.findRequiredViewAsType(source, R.id.host_recruit_intro_title, "field 'hostRecruitIntroTitle'", TextView.class);
    target.hostRecruitIntro = Utils.findRequiredViewAsType(source, R.id.host_recruit_intro, "field 'hostRecruitIntro'", TextView.class);
    target.hostRecruitTreatmentTitle = Utils.findRequiredViewAsType(source, R.id.host_recruit_treatment_title, "field 'hostRecruitTreatmentTitle'", TextView.class);
    target.hostRecruitTreatment = Utils.findRequiredViewAsType(source, R.id.host_recruit_treatment, "field 'hostRecruitTreatment'", TextView.class);
    target.hostRecruitRequireTitle = Utils.findRequiredViewAsType(source, R.id.host_recruit_require_title, "field 'hostRecruitRequireTitle'", TextView.class);
    target.hostRecruitAvatarAuth = Utils.findRequiredViewAsType(source, R.id.host_recruit_avatar_auth, "field 'hostRecruitAvatarAuth'", TextView.class);
    target.hostRecruitRealnameAuth = Utils.findRequiredViewAsType(source, R.id.host_recruit_realname_auth, "field 'hostRecruitRealnameAuth'", TextView.class);
    target.hostRecruitDuration = Utils.findRequiredViewAsType(source, R.id.host_recruit_duration, "field 'hostRecruitDuration'", TextView.class);
    target.hostRecruitDurationProgress = Utils.findRequiredViewAsType(source, R.id.host_recruit_duration_progress, "field 'hostRecruitDurationProgress'", ProgressBar.class);
    // This view must be a CheckBox, because apply() reads isChecked() from it.
    target.hostRecruitAgree = Utils.findRequiredViewAsType(source, R.id.host_recruit_agree, "field 'hostRecruitAgree'", CheckBox.class);
    target.hostRecruitApply = Utils.findRequiredViewAsType(source, R.id.host_recruit_apply, "field 'hostRecruitApply'", TextView.class);
  }

  @Override
  public void unbind() {
    HostRecruitActivity target = this.target;
    // The fields were already cleared by the first call, so a repeat throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy lets the fields be cleared after the stored reference is gone.
    this.target = null;

    target.hostRecruitIntroTitle = null;
    target.hostRecruitIntro = null;
    target.hostRecruitTreatmentTitle = null;
    target.hostRecruitTreatment = null;
    target.hostRecruitRequireTitle = null;
    target.hostRecruitAvatarAuth = null;
    target.hostRecruitRealnameAuth = null;
    target.hostRecruitDuration = null;
    target.hostRecruitDurationProgress = null;
    target.hostRecruitAgree = null;
    target.hostRecruitApply = null;
  }
}
