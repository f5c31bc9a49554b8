/*
 * Binds the refresh layout and the list of MyFansActivity by id and type in the constructor and
 * sets both to null in unbind(). A second call to unbind() throws.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.meldatra.tmyl.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds MyFansActivity's views; unbind() undoes it.
 */
public class MyFansActivity_ViewBinding implements Unbinder {
  /**
   * unbind() sets this to null as the marker that the bindings are gone.
   */
  private MyFansActivity target;

  public MyFansActivity_ViewBinding(final MyFansActivity target, View source) {
    this.target = target;
    target.myfansRefresh = Utils.findRequiredViewAsType(source, R.id.myfans_refresh, "field 'myfansRefresh'", SmartRefreshLayout.class);
    target.myfansRecyclerview = Utils.findRequiredViewAsType(source, R.id.myfans_recyclerview, "field 'myfansRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyFansActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myfansRefresh = null;
    target.myfansRecyclerview = null;
  }
}
