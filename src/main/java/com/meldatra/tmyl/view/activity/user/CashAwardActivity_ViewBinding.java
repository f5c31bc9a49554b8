/*
 * Looks up the seven views of CashAwardActivity by id and stores them in its fields; unbind()
 * nulls them so the activity no longer refers to the view tree.
 */
package com.meldatra.tmyl.view.activity.user;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.meldatra.tmyl.R;

/**
 * Binds CashAwardActivity's views; unbind() undoes it.
 */
public class CashAwardActivity_ViewBinding implements Unbinder {
  private CashAwardActivity target;

  public CashAwardActivity_ViewBinding(final CashAwardActivity target, View source) {
    // The activity is kept so that unbind knows whose fields to clear.
    this.target = target;
    // Each lookup throws, naming the field, if the layout lacks the id or holds another view type
    // there, so binding fails at once instead of leaving a null field.
    target.cashawardTitle = Utils.findRequiredViewAsType(source, R.id.cashaward_title, "field 'cashawardTitle'", TextView.class);
    target.cashawardDesc = Utils.findRequiredViewAsType(source, R.id.cashaward_desc, "field 'cashawardDesc'", TextView.class);
    target.cashawardWeek = Utils.findRequiredViewAsType(source, R.id.cashaward_week, "field 'cashawardWeek'", TextView.class);
    target.cashawardTier = Utils.findRequiredViewAsType(source, R.id.cashaward_tier, "field 'cashawardTier'", TextView.class);
    target.cashawardList = Utils.findRequiredViewAsType(source, R.id.cashaward_list, "field 'cashawardList'", RecyclerView.class);
    target.cashawardRules = Utils.findRequiredViewAsType(source, R.id.cashaward_rules, "field 'cashawardRules'", TextView.class);
    target.cashawardLastweek = Utils.findRequiredViewAsType(source, R.id.cashaward_lastweek, "field 'cashawardLastweek'", TextView.class);
  }

  @Override
  public void unbind() {
    CashAwardActivity target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cashawardTitle = null;
    target.cashawardDesc = null;
    target.cashawardWeek = null;
    target.cashawardTier = null;
    target.cashawardList = null;
    target.cashawardRules = null;
    target.cashawardLastweek = null;
  }
}
