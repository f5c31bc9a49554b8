/*
 * Looks up the refresh layout and the recycler view in the given source view and stores them in
 * MyFollowActivity's fields, so construction fails at once if either id is missing or has another
 * view type; unbind() drops both fields and the held target.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.meldatra.tmyl.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds MyFollowActivity's views; unbind() undoes it.
 */
public class MyFollowActivity_ViewBinding implements Unbinder {
  private MyFollowActivity target;

  public MyFollowActivity_ViewBinding(final MyFollowActivity target, View source) {
    this.target = target;
    target.myfollowRefresh = Utils.findRequiredViewAsType(source, R.id.myfollow_refresh, "field 'myfollowRefresh'", SmartRefreshLayout.class);
    target.myfollowRecyclerview = Utils.findRequiredViewAsType(source, R.id.myfollow_recyclerview, "field 'myfollowRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyFollowActivity target = this.target;
    // Nulling target right below is what makes a second unbind() land here and throw instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myfollowRefresh = null;
    target.myfollowRecyclerview = null;
  }
}
