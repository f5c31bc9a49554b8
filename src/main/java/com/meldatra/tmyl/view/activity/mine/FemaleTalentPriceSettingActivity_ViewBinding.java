/*
 * Adds the two income text views to the bindings the parent binder makes. The constructor lets the
 * parent bind the shared views first. unbind() clears these two before handing on to the parent's
 * unbind().
 */
package com.meldatra.tmyl.view.activity.mine;

import android.view.View;
import android.widget.TextView;
import butterknife.internal.Utils;
import com.meldatra.tmyl.R;

/**
 * Binds FemaleTalentPriceSettingActivity's own views beside those of TalentPriceSettingActivity; unbind() undoes it.
 */
public class FemaleTalentPriceSettingActivity_ViewBinding extends TalentPriceSettingActivity_ViewBinding {
  /**
   * Kept apart from the parent's own target so this level can detect a repeated unbind() before
   * the parent does.
   */
  private FemaleTalentPriceSettingActivity target;

  public FemaleTalentPriceSettingActivity_ViewBinding(FemaleTalentPriceSettingActivity target, View source) {
    super(target, source);
    this.target = target;
    target.talentIncomeWeek = Utils.findRequiredViewAsType(source, R.id.talent_income_week, "field 'talentIncomeWeek'", TextView.class);
    target.talentIncomeInfo = Utils.findRequiredViewAsType(source, R.id.talent_income_info, "field 'talentIncomeInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    FemaleTalentPriceSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.talentIncomeWeek = null;
    target.talentIncomeInfo = null;
    super.unbind();
  }
}
