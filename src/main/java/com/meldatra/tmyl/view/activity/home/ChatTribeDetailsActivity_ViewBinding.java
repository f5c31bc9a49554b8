/*
 * Assigns ChatTribeDetailsActivity's views from the inflated source view, checking their types,
 * and sends taps on the join view to onClick through a debouncing listener. unbind clears every
 * field and the listener, and may run only once.
 */
package com.meldatra.tmyl.view.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.meldatra.tmyl.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds ChatTribeDetailsActivity's views and clicks; unbind() undoes it.
 */
public class ChatTribeDetailsActivity_ViewBinding implements Unbinder {
  private ChatTribeDetailsActivity target;
  private View viewTribeJoin;

  public ChatTribeDetailsActivity_ViewBinding(final ChatTribeDetailsActivity target, View source) {
    this.target = target;
    View view;
    target.tribeImage = Utils.findRequiredViewAsType(source, R.id.tribe_image, "field 'tribeImage'", ImageView.class);
    target.tribeName = Utils.findRequiredViewAsType(source, R.id.tribe_name, "field 'tribeName'", TextView.class);
    target.tribeMemberNum = Utils.findRequiredViewAsType(source, R.id.tribe_member_num, "field 'tribeMemberNum'", TextView.class);
    // The join view is both a field and a click target, so it is found once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.tribe_join, "field 'tribeJoin' and method 'onClick'");
    target.tribeJoin = Utils.castView(view, R.id.tribe_join, "field 'tribeJoin'", TextView.class);
    // Kept so unbind can detach the listener after the field is cleared.
    viewTribeJoin = view;
    // Close repeated taps are ignored, so one tap gives one call to onClick.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tribeRefresh = Utils.findRequiredViewAsType(source, R.id.tribe_refresh, "field 'tribeRefresh'", SmartRefreshLayout.class);
    target.tribeMembers = Utils.findRequiredViewAsType(source, R.id.tribe_members, "field 'tribeMembers'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChatTribeDetailsActivity target = this.target;
    // Fails on a second call, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tribeImage = null;
    target.tribeName = null;
    target.tribeMemberNum = null;
    target.tribeJoin = null;
    target.tribeRefresh = null;
    target.tribeMembers = null;
    // Removing the listener stops the join view from still calling into the activity after unbind.
    viewTribeJoin.setOnClickListener(null);
    viewTribeJoin = null;
  }
}
