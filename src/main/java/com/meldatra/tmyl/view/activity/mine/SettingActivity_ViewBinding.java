/*
 * Finds the settings screen's six clickable rows in the root view and stores the two text rows in
 * the activity's fields. Every row's click goes to the activity's single onClick, which tells rows
 * apart by id. The binding keeps its own reference to each row, so unbind() can remove every
 * listener even for rows the activity holds no field for. A second unbind() throws.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.meldatra.tmyl.R;

/**
 * Binds SettingActivity's views and clicks; unbind() undoes it.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * unbind() sets this to null, which is how a repeated unbind is detected.
   */
  private SettingActivity target;
  /**
   * These references exist only so unbind() can remove the listeners. Each row gets its own field.
   */
  private View viewSettingCache;
  private View viewSettingTeenage;
  private View viewSettingBlacklist;
  private View viewSettingFeedback;
  private View viewSettingCancelAccount;
  private View viewSettingLogout;

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;
    // One local is reused for each row: find the view, cast it into the activity field where there
    // is one, remember it, then attach the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.setting_cache, "field 'settingCache' and method 'onClick'");
    // castView checks that the view already found is a TextView, so the field binding and the
    // click binding share a single lookup.
    target.settingCache = Utils.castView(view, R.id.setting_cache, "field 'settingCache'", TextView.class);
    viewSettingCache = view;
    // Butter Knife's debouncing listener ignores further clicks, on any row, until the main thread
    // runs the re-enable it posts. A fast double tap therefore reaches onClick once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_teenage, "field 'settingTeenage' and method 'onClick'");
    target.settingTeenage = Utils.castView(view, R.id.setting_teenage, "field 'settingTeenage'", TextView.class);
    viewSettingTeenage = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The blacklist, feedback, cancel-account and logout rows have no activity fields, so only the
    // view reference is kept.
    view = Utils.findRequiredView(source, R.id.setting_blacklist, "method 'onClick'");
    viewSettingBlacklist = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_feedback, "method 'onClick'");
    viewSettingFeedback = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_cancel_account, "method 'onClick'");
    viewSettingCancelAccount = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_logout, "method 'onClick'");
    viewSettingLogout = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // The first unbind() nulled target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settingCache = null;
    target.settingTeenage = null;
    // Listeners are removed so the rows no longer call into the activity once it is unbound.
    viewSettingCache.setOnClickListener(null);
    viewSettingCache = null;
    viewSettingTeenage.setOnClickListener(null);
    viewSettingTeenage = null;
    viewSettingBlacklist.setOnClickListener(null);
    viewSettingBlacklist = null;
    viewSettingFeedback.setOnClickListener(null);
    viewSettingFeedback = null;
    viewSettingCancelAccount.setOnClickListener(null);
    viewSettingCancelAccount = null;
    viewSettingLogout.setOnClickListener(null);
    viewSettingLogout = null;
  }
}
