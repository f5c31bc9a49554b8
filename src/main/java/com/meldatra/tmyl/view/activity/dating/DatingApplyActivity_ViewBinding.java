/*
 * Binds the apply screen's message field, gift banner and confirm button into DatingApplyActivity.
 * It routes confirm clicks through a debouncing listener to the activity's onClick(), so quick
 * repeat taps do not send twice. Each lookup is required, so a missing id throws during binding.
 * unbind() nulls the fields, detaches the listener and throws if called twice.
 */
package com.meldatra.tmyl.view.activity.dating;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.meldatra.tmyl.R;

public class DatingApplyActivity_ViewBinding implements Unbinder {
  private DatingApplyActivity target;

  private View viewDatingapplyConfirm;

  public DatingApplyActivity_ViewBinding(final DatingApplyActivity target, View source) {
    this.target = target;

    View view;
    target.datingapplyMsg = Utils.findRequiredViewAsType(source, R.id.datingapply_msg, "field 'datingapplyMsg'", EditText.class);
    target.datingapplyGiftlist = Utils.findRequiredViewAsType(source, R.id.datingapply_giftlist, "field 'datingapplyGiftlist'", ConvenientBanner.class);
    // Only the confirm button is clickable, so it alone goes through findRequiredView plus
    // castView, keeping the raw view for later detaching.
    view = Utils.findRequiredView(source, R.id.datingapply_confirm, "field 'datingapplyConfirm' and method 'onClick'");
    target.datingapplyConfirm = Utils.castView(view, R.id.datingapply_confirm, "field 'datingapplyConfirm'", Button.class);
    viewDatingapplyConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    DatingApplyActivity target = this.target;
    // The reference is cleared before anything else, so a second unbind() is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.datingapplyMsg = null;
    target.datingapplyGiftlist = null;
    target.datingapplyConfirm = null;

    // Detaching the listener stops a late tap from calling onClick on an activity whose bound
    // fields are now null.
    viewDatingapplyConfirm.setOnClickListener(null);
    viewDatingapplyConfirm = null;
  }
}
