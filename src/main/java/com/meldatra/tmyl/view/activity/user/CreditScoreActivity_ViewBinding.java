/*
 * Connects CreditScoreActivity's four view fields to the inflated layout by id, and clears them on
 * unbind.
 */
package com.meldatra.tmyl.view.activity.user;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.meldatra.tmyl.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds CreditScoreActivity's views; unbind() undoes it.
 */
public class CreditScoreActivity_ViewBinding implements Unbinder {
  private CreditScoreActivity target;

  public CreditScoreActivity_ViewBinding(final CreditScoreActivity target, View source) {
    this.target = target;
    // Each required lookup throws, with the field name in its message, if the id is absent or the
    // view is not of the expected class, so a mismatched layout fails when the activity binds.
    target.creditscoreScore = Utils.findRequiredViewAsType(source, R.id.creditscore_score, "field 'creditscoreScore'", TextView.class);
    target.creditscoreDesc = Utils.findRequiredViewAsType(source, R.id.creditscore_desc, "field 'creditscoreDesc'", TextView.class);
    target.creditscoreRefresh = Utils.findRequiredViewAsType(source, R.id.creditscore_refresh, "field 'creditscoreRefresh'", SmartRefreshLayout.class);
    target.creditscoreRecyclerview = Utils.findRequiredViewAsType(source, R.id.creditscore_recyclerview, "field 'creditscoreRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CreditScoreActivity target = this.target;
    // Guards against unbinding twice: the first call nulls target, so a second one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.creditscoreScore = null;
    target.creditscoreDesc = null;
    target.creditscoreRefresh = null;
    target.creditscoreRecyclerview = null;
  }
}
