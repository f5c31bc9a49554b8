/*
 * Finds the fragment's refresh layout and recycler view in the inflated layout and stores them in
 * its fields. unbind clears them again and may run only once; a second call throws
 * IllegalStateException.
 */
package com.meldatra.tmyl.view.fragment.dating;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.meldatra.tmyl.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds RoomUserListFragment's views; unbind() undoes it.
 */
public class RoomUserListFragment_ViewBinding implements Unbinder {
  private RoomUserListFragment target;

  public RoomUserListFragment_ViewBinding(final RoomUserListFragment target, View source) {
    this.target = target;
    // Each lookup throws if the id is missing from the layout or the view has another type, and
    // the message names the field.
    target.roomUserlistRefresh = Utils.findRequiredViewAsType(source, R.id.room_userlist_refresh, "field 'roomUserlistRefresh'", SmartRefreshLayout.class);
    target.roomUserlistRecyclerview = Utils.findRequiredViewAsType(source, R.id.room_userlist_recyclerview, "field 'roomUserlistRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RoomUserListFragment target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind is caught here instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.roomUserlistRefresh = null;
    target.roomUserlistRecyclerview = null;
  }
}
