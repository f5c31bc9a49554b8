/*
 * Looks up BlackListActivity's refresh layout and list view in the given source view and clears
 * both on unbind. A missing or mistyped view makes the constructor throw, and a second unbind
 * throws too.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.meldatra.tmyl.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds BlackListActivity's views; unbind() undoes it.
 */
public class BlackListActivity_ViewBinding implements Unbinder {
  private BlackListActivity target;

  public BlackListActivity_ViewBinding(final BlackListActivity target, View source) {
    this.target = target;
    target.blacklistRefresh = Utils.findRequiredViewAsType(source, R.id.blacklist_refresh, "field 'blacklistRefresh'", SmartRefreshLayout.class);
    target.blacklistRecyclerview = Utils.findRequiredViewAsType(source, R.id.blacklist_recyclerview, "field 'blacklistRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BlackListActivity target = this.target;
    // target is null after the first unbind, so calling it again is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.blacklistRefresh = null;
    target.blacklistRecyclerview = null;
  }
}
