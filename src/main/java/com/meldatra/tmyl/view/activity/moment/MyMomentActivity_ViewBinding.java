/*
 * Looks up MyMomentActivity's refresh layout and list by id when bound, and clears both fields on
 * unbind(). No click listeners are set here.
 */
package com.meldatra.tmyl.view.activity.moment;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.meldatra.tmyl.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds MyMomentActivity's views; unbind() undoes it.
 */
public class MyMomentActivity_ViewBinding implements Unbinder {
  private MyMomentActivity target;

  public MyMomentActivity_ViewBinding(final MyMomentActivity target, View source) {
    this.target = target;
    // Required lookups throw at bind time, naming the field, if a view is missing or of the wrong
    // type.
    target.mymomentRefresh = Utils.findRequiredViewAsType(source, R.id.mymoment_refresh, "field 'mymomentRefresh'", SmartRefreshLayout.class);
    target.mymomentRecyclerview = Utils.findRequiredViewAsType(source, R.id.mymoment_recyclerview, "field 'mymomentRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyMomentActivity target = this.target;
    // Unbinding twice throws. target is nulled before the fields so this check holds on any later
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mymomentRefresh = null;
    target.mymomentRecyclerview = null;
  }
}
