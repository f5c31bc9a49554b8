/*
 * Binds three text buttons of the invite-friends fragment by id into its fields and sends every
 * button's clicks to the fragment's single onClick. The views are also kept here so that unbind
 * can detach their listeners, and unbind can run only once.
 */
package com.meldatra.tmyl.view.fragment.invitefriends;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class InviteFriendsFragment_ViewBinding implements Unbinder {
  private InviteFriendsFragment target;

  /**
   * Kept only so unbind can clear the listener; the fragment field holds the same view cast to
   * TextView.
   */
  private View viewMineFriends;

  private View viewMineFamily;

  private View viewLinkShare;

  public InviteFriendsFragment_ViewBinding(final InviteFriendsFragment target, View source) {
    this.target = target;

    View view;
    // A missing id fails at once with this description naming the field and method, instead of
    // leaving a null field.
    view = Utils.findRequiredView(source, R.id.btn_mine_friends, "field 'btnMineFriends' and method 'onClick'");
    target.btnMineFriends = Utils.castView(view, R.id.btn_mine_friends, "field 'btnMineFriends'", TextView.class);
    viewMineFriends = view;
    // Debouncing drops a click that comes too soon after another, and the shared onClick must tell
    // the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_mine_family, "field 'btnMineFamily' and method 'onClick'");
    target.btnMineFamily = Utils.castView(view, R.id.btn_mine_family, "field 'btnMineFamily'", TextView.class);
    viewMineFamily = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_link_share, "field 'btnLinkShare' and method 'onClick'");
    target.btnLinkShare = Utils.castView(view, R.id.btn_link_share, "field 'btnLinkShare'", TextView.class);
    viewLinkShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    InviteFriendsFragment target = this.target;
    // A second unbind call throws, because target is cleared here before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnMineFriends = null;
    target.btnMineFamily = null;
    target.btnLinkShare = null;

    // Removing the listeners drops the anonymous classes' reference to the fragment, so the
    // fragment can be collected.
    viewMineFriends.setOnClickListener(null);
    viewMineFriends = null;
    viewMineFamily.setOnClickListener(null);
    viewMineFamily = null;
    viewLinkShare.setOnClickListener(null);
    viewLinkShare = null;
  }
}
