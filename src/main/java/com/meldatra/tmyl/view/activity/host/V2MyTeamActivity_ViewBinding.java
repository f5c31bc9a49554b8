/*
 * Binds V2MyTeamActivity's two required views, the rule text and the level list, by id. unbind()
 * clears both fields and the stored target, so it can run only once.
 */
package com.meldatra.tmyl.view.activity.host;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.meldatra.tmyl.R;

/**
 * Binds V2MyTeamActivity's views; unbind() undoes it.
 */
public class V2MyTeamActivity_ViewBinding implements Unbinder {
  private V2MyTeamActivity target;

  public V2MyTeamActivity_ViewBinding(final V2MyTeamActivity target, View source) {
    this.target = target;
    target.myteamRule = Utils.findRequiredViewAsType(source, R.id.myteam_rule, "field 'myteamRule'", TextView.class);
    target.myteamRecyclerview = Utils.findRequiredViewAsType(source, R.id.myteam_recyclerview, "field 'myteamRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    V2MyTeamActivity target = this.target;
    // A repeated unbind() finds no target and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myteamRule = null;
    target.myteamRecyclerview = null;
  }
}
