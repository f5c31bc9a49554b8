/*
 * Binds the fragment's user-profile views from the inflated layout into the fragment's fields and
 * gives three of them debounced click listeners that all forward to onViewClicked. The constructor
 * must run before the fragment touches any of those fields. unbind undoes the work: it nulls every
 * field it set, detaches the three listeners, and can be called only once.
 */
package com.meldatra.tmyl.view.fragment.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.BTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

import top.androidman.SuperButton;

/**
 * Each instance serves exactly one fragment and one source view tree for its whole lifetime.
 */
public class PUserInfoFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks this binding as already cleared.
   */
  private PUserInfoFragment target;

  /**
   * Holds the clickable views so unbind can detach their listeners even after the fragment's
   * fields are nulled.
   */
  private View viewPuserinfoCopy;

  private View viewBtnMoreGift;

  private View viewPersonhomeFamilyRl;

  /**
   * Throws if any listed id is missing from source or has the wrong view type, so the layout and
   * these ids must stay in step.
   */
  public PUserInfoFragment_ViewBinding(final PUserInfoFragment target, View source) {
    this.target = target;

    View view;
    // The quoted description is used only in the error message when the view is missing.
    target.puserinfoUserId = Utils.findRequiredViewAsType(source, R.id.puserinfo_userId, "field 'puserinfoUserId'", TextView.class);
    // Found as a plain View first, because it serves both as a field and as a click target.
    view = Utils.findRequiredView(source, R.id.puserinfo_copy, "field 'puserinfoCopy' and method 'onViewClicked'");
    // castView checks the type separately, so a view whose id exists but whose class differs fails
    // here with its own message.
    target.puserinfoCopy = Utils.castView(view, R.id.puserinfo_copy, "field 'puserinfoCopy'", TextView.class);
    viewPuserinfoCopy = view;
    // Clicks are debounced before reaching the fragment, so a quick double tap calls onViewClicked
    // once; the fragment tells the sources apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llUserId = Utils.findRequiredViewAsType(source, R.id.ll_user_id, "field 'llUserId'", LinearLayout.class);
    target.personhomeFamilyAvatar = Utils.findRequiredViewAsType(source, R.id.personhome_family_avatar, "field 'personhomeFamilyAvatar'", ImageView.class);
    target.personhomeFamilyName = Utils.findRequiredViewAsType(source, R.id.personhome_family_name, "field 'personhomeFamilyName'", BTextView.class);
    target.personhomeFamilyLevel = Utils.findRequiredViewAsType(source, R.id.personhome_family_level, "field 'personhomeFamilyLevel'", SuperButton.class);
    target.personhomeFamilyMemcount = Utils.findRequiredViewAsType(source, R.id.personhome_family_memcount, "field 'personhomeFamilyMemcount'", SuperButton.class);
    target.personhomeFamilyWeiwang = Utils.findRequiredViewAsType(source, R.id.personhome_family_weiwang, "field 'personhomeFamilyWeiwang'", SuperButton.class);
    // The family row is the second click target and uses the same handler as the copy view.
    view = Utils.findRequiredView(source, R.id.personhome_family_rl, "field 'personhomeFamilyRl' and method 'onViewClicked'");
    target.personhomeFamilyRl = Utils.castView(view, R.id.personhome_family_rl, "field 'personhomeFamilyRl'", RelativeLayout.class);
    viewPersonhomeFamilyRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.puserinfoSex = Utils.findRequiredViewAsType(source, R.id.puserinfo_sex, "field 'puserinfoSex'", TextView.class);
    target.puserinfoLocation = Utils.findRequiredViewAsType(source, R.id.puserinfo_location, "field 'puserinfoLocation'", TextView.class);
    target.puserinfoProfession = Utils.findRequiredViewAsType(source, R.id.puserinfo_profession, "field 'puserinfoProfession'", TextView.class);
    target.puserinfoConstellation = Utils.findRequiredViewAsType(source, R.id.puserinfo_constellation, "field 'puserinfoConstellation'", TextView.class);
    target.tagPersonalLabel = Utils.findRequiredViewAsType(source, R.id.tag_personal_label, "field 'tagPersonalLabel'", TagFlowLayout.class);
    target.tagInterestLabel = Utils.findRequiredViewAsType(source, R.id.tag_interest_label, "field 'tagInterestLabel'", TagFlowLayout.class);
    target.personhomeFamilyTitle = Utils.findRequiredViewAsType(source, R.id.personhome_family_title, "field 'personhomeFamilyTitle'", BTextView.class);
    target.llLocation = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    target.llProfession = Utils.findRequiredViewAsType(source, R.id.ll_profession, "field 'llProfession'", LinearLayout.class);
    target.llConstellation = Utils.findRequiredViewAsType(source, R.id.ll_constellation, "field 'llConstellation'", LinearLayout.class);
    target.llPersonalLabel = Utils.findRequiredViewAsType(source, R.id.ll_personal_label, "field 'llPersonalLabel'", LinearLayout.class);
    target.llInterestLabel = Utils.findRequiredViewAsType(source, R.id.ll_interest_label, "field 'llInterestLabel'", LinearLayout.class);
    target.llGiftWall = Utils.findRequiredViewAsType(source, R.id.ll_gift_wall, "field 'llGiftWall'", LinearLayout.class);
    // This view is bound only for its click, so the fragment has no field for it and unbind has
    // nothing to null for it apart from the listener.
    view = Utils.findRequiredView(source, R.id.btn_more_gift, "method 'onViewClicked'");
    viewBtnMoreGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the fields can be cleared after this.target is nulled.
    PUserInfoFragment target = this.target;
    // A second unbind call fails here and clears nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the fragment stop holding views after its view tree is gone;
    // touching them afterward gives a NullPointerException.
    target.puserinfoUserId = null;
    target.puserinfoCopy = null;
    target.llUserId = null;
    target.personhomeFamilyAvatar = null;
    target.personhomeFamilyName = null;
    target.personhomeFamilyLevel = null;
    target.personhomeFamilyMemcount = null;
    target.personhomeFamilyWeiwang = null;
    target.personhomeFamilyRl = null;
    target.puserinfoSex = null;
    target.puserinfoLocation = null;
    target.puserinfoProfession = null;
    target.puserinfoConstellation = null;
    target.tagPersonalLabel = null;
    target.tagInterestLabel = null;
    target.personhomeFamilyTitle = null;
    target.llLocation = null;
    target.llProfession = null;
    target.llConstellation = null;
    target.llPersonalLabel = null;
    target.llInterestLabel = null;
    target.llGiftWall = null;

    // Removing the listeners breaks the path from each view back to the fragment through the
    // anonymous listener.
    viewPuserinfoCopy.setOnClickListener(null);
    viewPuserinfoCopy = null;
    viewPersonhomeFamilyRl.setOnClickListener(null);
    viewPersonhomeFamilyRl = null;
    viewBtnMoreGift.setOnClickListener(null);
    viewBtnMoreGift = null;
  }
}
