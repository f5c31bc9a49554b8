/*
 * Binds the dialog's seven view fields from the inflated layout. It routes clicks on the save
 * button and on the male and female level rows through DebouncingOnClickListener to onClick(View).
 * The two row views have no field in the dialog; they are kept here only so unbind can clear their
 * listeners. unbind nulls the fields and listeners, and a second call throws.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.BTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FamilyApplySettingDialog_ViewBinding implements Unbinder {
  private FamilyApplySettingDialog target;

  /**
   * These three references exist only so unbind can detach the click listeners.
   */
  private View fasSaveView;

  private View maleLevelRlView;

  private View femaleLevelRlView;

  public FamilyApplySettingDialog_ViewBinding(FamilyApplySettingDialog target, View source) {
    this.target = target;

    View view;
    target.fasPassall = Utils.findRequiredViewAsType(source, R.id.fas_passall, "field 'fasPassall'", RadioButton.class);
    target.fasPassAudit = Utils.findRequiredViewAsType(source, R.id.fas_pass_audit, "field 'fasPassAudit'", RadioButton.class);
    target.fasPassCondition = Utils.findRequiredViewAsType(source, R.id.fas_pass_condition, "field 'fasPassCondition'", RadioButton.class);
    target.fasMaleLevel = Utils.findRequiredViewAsType(source, R.id.fas_male_level, "field 'fasMaleLevel'", TextView.class);
    target.fasFemaleLevel = Utils.findRequiredViewAsType(source, R.id.fas_female_level, "field 'fasFemaleLevel'", TextView.class);
    // fas_save is both a bound field and a click target, so it is found once and reused for both.
    view = Utils.findRequiredView(source, R.id.fas_save, "field 'fasSave' and method 'onClick'");
    target.fasSave = Utils.castView(view, R.id.fas_save, "field 'fasSave'", BTextView.class);
    fasSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.fasRg = Utils.findRequiredViewAsType(source, R.id.fas_rg, "field 'fasRg'", RadioGroup.class);
    // The level rows are bound for clicks only. The clicked view is passed through so onClick can
    // tell them apart by id.
    view = Utils.findRequiredView(source, R.id.fas_male_level_rl, "method 'onClick'");
    maleLevelRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fas_female_level_rl, "method 'onClick'");
    femaleLevelRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FamilyApplySettingDialog target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fasPassall = null;
    target.fasPassAudit = null;
    target.fasPassCondition = null;
    target.fasMaleLevel = null;
    target.fasFemaleLevel = null;
    target.fasSave = null;
    target.fasRg = null;

    // Clearing each listener drops the anonymous class that holds the dialog.
    fasSaveView.setOnClickListener(null);
    fasSaveView = null;
    maleLevelRlView.setOnClickListener(null);
    maleLevelRlView = null;
    femaleLevelRlView.setOnClickListener(null);
    femaleLevelRlView = null;
  }
}
