/*
 * Looks up LiveTimeSubsidyActivity's four views by id and checks each one's type in the
 * constructor, so a missing or mismatched view fails as soon as binding starts rather than on
 * first use. unbind() sets the same four fields to null.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.meldatra.tmyl.R;

/**
 * Binds LiveTimeSubsidyActivity's views; unbind() undoes it.
 */
public class LiveTimeSubsidyActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first thing in unbind(), so a second call finds null and throws instead of clearing
   * again.
   */
  private LiveTimeSubsidyActivity target;

  public LiveTimeSubsidyActivity_ViewBinding(final LiveTimeSubsidyActivity target, View source) {
    this.target = target;
    target.livetimesubsidyIncome = Utils.findRequiredViewAsType(source, R.id.livetimesubsidy_income, "field 'livetimesubsidyIncome'", TextView.class);
    target.livetimesubsidyAmount = Utils.findRequiredViewAsType(source, R.id.livetimesubsidy_amount, "field 'livetimesubsidyAmount'", TextView.class);
    target.livetimesubsidyList = Utils.findRequiredViewAsType(source, R.id.livetimesubsidy_list, "field 'livetimesubsidyList'", RecyclerView.class);
    target.livetimesubsidyRules = Utils.findRequiredViewAsType(source, R.id.livetimesubsidy_rules, "field 'livetimesubsidyRules'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveTimeSubsidyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.livetimesubsidyIncome = null;
    target.livetimesubsidyAmount = null;
    target.livetimesubsidyList = null;
    target.livetimesubsidyRules = null;
  }
}
