/*
 * Looks up FamilyDetailActivity's views in the inflated source view and assigns them to its
 * fields, throwing if a required view is missing or has the wrong type. Five views get a
 * debouncing click listener that passes the clicked view to onViewClicked, which then switches on
 * its id. The apply and chat views are both fields and click targets, so each is found once, cast,
 * and kept. The applications, settings and invite views have no field and are kept only so unbind
 * can detach their listeners. unbind clears every field and listener, and a second call throws.
 */
package com.meldatra.tmyl.view.activity.family;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.meldatra.tmyl.R;

/**
 * Binds FamilyDetailActivity's views and forwards their clicks; unbind() undoes it.
 */
public class FamilyDetailActivity_ViewBinding implements Unbinder {
  private FamilyDetailActivity target;
  private View viewFamilydetailApply;
  private View viewFamilydetailChat;
  private View viewFamilydetailApplies;
  private View viewFamilydetailSetting;
  private View viewFamilydetailInvite;

  public FamilyDetailActivity_ViewBinding(final FamilyDetailActivity target, View source) {
    this.target = target;
    // One local variable is reused for each clickable view in turn; the per-view fields keep the
    // references that unbind needs.
    View view;
    // Found once under a message that names the method, then cast for the field, so one lookup
    // serves both uses.
    view = Utils.findRequiredView(source, R.id.familydetail_apply, "method 'onViewClicked'");
    target.familydetailApply = Utils.castView(view, R.id.familydetail_apply, "field 'familydetailApply'", TextView.class);
    viewFamilydetailApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can tell the five buttons apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.familydetail_chat, "method 'onViewClicked'");
    target.familydetailChat = Utils.castView(view, R.id.familydetail_chat, "field 'familydetailChat'", TextView.class);
    viewFamilydetailChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view has only a click binding and no activity field, so only the view is kept.
    view = Utils.findRequiredView(source, R.id.familydetail_applies, "method 'onViewClicked'");
    viewFamilydetailApplies = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.familydetail_setting, "method 'onViewClicked'");
    viewFamilydetailSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.familydetail_invite, "method 'onViewClicked'");
    viewFamilydetailInvite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are display-only: they are looked up with a type check and need no
    // listener.
    target.familydetailCover = Utils.findRequiredViewAsType(source, R.id.familydetail_cover, "field 'familydetailCover'", ImageView.class);
    target.familydetailName = Utils.findRequiredViewAsType(source, R.id.familydetail_name, "field 'familydetailName'", TextView.class);
    target.familydetailInfo = Utils.findRequiredViewAsType(source, R.id.familydetail_info, "field 'familydetailInfo'", TextView.class);
    target.familydetailDeclaration = Utils.findRequiredViewAsType(source, R.id.familydetail_declaration, "field 'familydetailDeclaration'", TextView.class);
    target.familydetailMembers = Utils.findRequiredViewAsType(source, R.id.familydetail_members, "field 'familydetailMembers'", RecyclerView.class);
    target.familydetailLeader = Utils.findRequiredViewAsType(source, R.id.familydetail_leader, "field 'familydetailLeader'", View.class);
  }

  @Override
  public void unbind() {
    FamilyDetailActivity target = this.target;
    // The binding can be cleared only once; target being null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.familydetailCover = null;
    target.familydetailName = null;
    target.familydetailInfo = null;
    target.familydetailDeclaration = null;
    target.familydetailMembers = null;
    target.familydetailApply = null;
    target.familydetailChat = null;
    target.familydetailLeader = null;
    // Each listener is removed before its view reference is dropped, so the views no longer call
    // into the activity.
    viewFamilydetailApply.setOnClickListener(null);
    viewFamilydetailApply = null;
    viewFamilydetailChat.setOnClickListener(null);
    viewFamilydetailChat = null;
    viewFamilydetailApplies.setOnClickListener(null);
    viewFamilydetailApplies = null;
    viewFamilydetailSetting.setOnClickListener(null);
    viewFamilydetailSetting = null;
    viewFamilydetailInvite.setOnClickListener(null);
    viewFamilydetailInvite = null;
  }
}
