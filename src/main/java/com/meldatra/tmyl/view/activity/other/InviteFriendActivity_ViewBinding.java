/*
 * Looks up InviteFriendActivity's rule text view and list by id when bound, and clears both fields
 * on unbind(). No click listeners are set here.
 */
package com.meldatra.tmyl.view.activity.other;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.meldatra.tmyl.R;

/**
 * Binds InviteFriendActivity's views; unbind() undoes it.
 */
public class InviteFriendActivity_ViewBinding implements Unbinder {
  private InviteFriendActivity target;

  public InviteFriendActivity_ViewBinding(final InviteFriendActivity target, View source) {
    this.target = target;
    // Required lookups throw at bind time, naming the field, if a view is missing or of the wrong
    // type.
    target.inviteFriendDesc = Utils.findRequiredViewAsType(source, R.id.invite_friend_desc, "field 'inviteFriendDesc'", TextView.class);
    target.inviteFriendRecyclerview = Utils.findRequiredViewAsType(source, R.id.invite_friend_recyclerview, "field 'inviteFriendRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InviteFriendActivity target = this.target;
    // Unbinding twice throws. target is nulled before the fields so this check holds on any later
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inviteFriendDesc = null;
    target.inviteFriendRecyclerview = null;
  }
}
