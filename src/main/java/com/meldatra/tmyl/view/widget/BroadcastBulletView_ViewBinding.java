/*
 * Connects BroadcastBulletView's annotated fields to the views with matching ids in the source
 * view, and throws if a required view is missing or has the wrong type. Clicks on the look-round
 * view go to onViewClicked through a debouncing listener. unbind() clears those fields and the
 * listener; it may run only once, and a second call throws.
 */
package com.meldatra.tmyl.view.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class BroadcastBulletView_ViewBinding implements Unbinder {
  private BroadcastBulletView target;

  /**
   * Kept so unbind can detach the click listener even after the target's field has been nulled.
   */
  private View lookRoundView;

  public BroadcastBulletView_ViewBinding(final BroadcastBulletView target, View source) {
    this.target = target;

    View view;
    target.bulletIcon1 = Utils.findRequiredViewAsType(source, R.id.bullet_icon1, "field 'bulletIcon1'", ImageView.class);
    target.bulletContent = Utils.findRequiredViewAsType(source, R.id.bullet_content, "field 'bulletContent'", TextView.class);
    target.bulletIcon2 = Utils.findRequiredViewAsType(source, R.id.bullet_icon2, "field 'bulletIcon2'", ImageView.class);
    target.bulletGiftcount = Utils.findRequiredViewAsType(source, R.id.bullet_giftcount, "field 'bulletGiftcount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bullet_look_round, "field 'bulletLookRound' and method 'onViewClicked'");
    target.bulletLookRound = Utils.castView(view, R.id.bullet_look_round, "field 'bulletLookRound'", TextView.class);
    // One view serves as both the bound field and the click source, so a single lookup covers
    // both.
    lookRoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BroadcastBulletView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind throw at the check above.
    this.target = null;

    target.bulletIcon1 = null;
    target.bulletContent = null;
    target.bulletIcon2 = null;
    target.bulletGiftcount = null;
    target.bulletLookRound = null;

    lookRoundView.setOnClickListener(null);
    lookRoundView = null;
  }
}
