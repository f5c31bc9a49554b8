/*
 * Connects IntimacyDialog's annotated fields to views in the inflated layout and wires the close
 * button. The constructor resolves every view from the source view by id and type and registers a
 * click listener that calls the dialog's onClick. unbind reverses this by clearing the fields and
 * the listener, and it may run only once.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.BTextView;

public class IntimacyDialog_ViewBinding implements Unbinder {
  private IntimacyDialog target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View intimacyIknowView;

  public IntimacyDialog_ViewBinding(final IntimacyDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the id is absent or the
    // view has another type, so layout ids and field types must stay in step.
    target.intimacyTitle = Utils.findRequiredViewAsType(source, R.id.intimacy_title, "field 'intimacyTitle'", TextView.class);
    target.intimacySkill = Utils.findRequiredViewAsType(source, R.id.intimacy_skill, "field 'intimacySkill'", TextView.class);
    target.intimacyPermission = Utils.findRequiredViewAsType(source, R.id.intimacy_permission, "field 'intimacyPermission'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.intimacy_iknow, "field 'intimacyIknow' and method 'onClick'");
    target.intimacyIknow = Utils.castView(view, R.id.intimacy_iknow, "field 'intimacyIknow'", BTextView.class);
    intimacyIknowView = view;
    // The debouncing listener drops a repeated click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
    target.dialogIntimacyHead1 = Utils.findRequiredViewAsType(source, R.id.dialog_intimacy_head1, "field 'dialogIntimacyHead1'", ImageView.class);
    target.dialogIntimacyHead2 = Utils.findRequiredViewAsType(source, R.id.dialog_intimacy_head2, "field 'dialogIntimacyHead2'", ImageView.class);
    target.intimacySkillTitle = Utils.findRequiredViewAsType(source, R.id.intimacy_skill_title, "field 'intimacySkillTitle'", BTextView.class);
    target.intimacyPermissionTitle = Utils.findRequiredViewAsType(source, R.id.intimacy_permission_title, "field 'intimacyPermissionTitle'", BTextView.class);
  }

  @Override
  public void unbind() {
    IntimacyDialog target = this.target;
    // A second unbind fails here, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.intimacyTitle = null;
    target.intimacySkill = null;
    target.intimacyPermission = null;
    target.intimacyIknow = null;
    target.dialogIntimacyHead1 = null;
    target.dialogIntimacyHead2 = null;
    target.intimacySkillTitle = null;
    target.intimacyPermissionTitle = null;

    // Removing the listener stops the view from holding on to the dialog after unbinding.
    intimacyIknowView.setOnClickListener(null);
    intimacyIknowView = null;
  }
}
