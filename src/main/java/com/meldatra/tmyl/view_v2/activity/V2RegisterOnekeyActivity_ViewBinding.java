/*
 * Finds the registration layout's views by id inside a root view, assigns them to the fields of a
 * V2RegisterOnekeyActivity, and routes clicks on six of them to the activity's onClick(View)
 * through debouncing listeners. unbind() reverses this once: it nulls the activity's fields and
 * detaches every listener, and a second call throws.
 */
package com.meldatra.tmyl.view_v2.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class V2RegisterOnekeyActivity_ViewBinding implements Unbinder {
  private V2RegisterOnekeyActivity target;

  /**
   * Every clickable view is kept here because unbind needs a handle on each one to remove its
   * listener. That includes the account-login view and the two privacy text views, which have no
   * activity field.
   */
  private View viewAccountLogin;

  private View viewPrivacyTv;

  private View viewConfirm;

  private View viewBirthday;

  private View viewNicknameRefresh;

  private View viewPrivacy2Tv;

  /**
   * All lookups are required: a missing id, or a view of another widget type, makes construction
   * throw, and the message names the field or method from the description string.
   */
  public V2RegisterOnekeyActivity_ViewBinding(final V2RegisterOnekeyActivity target,
      View source) {
    this.target = target;

    View view;
    target.registerMale = Utils.findRequiredViewAsType(source, R.id.register_male, "field 'registerMale'", RadioButton.class);
    target.registerFemale = Utils.findRequiredViewAsType(source, R.id.register_female, "field 'registerFemale'", RadioButton.class);
    target.registerNickname = Utils.findRequiredViewAsType(source, R.id.register_nickname, "field 'registerNickname'", EditText.class);
    // Found once as a View and then cast, so the same object lands in the activity's field and
    // receives the listener.
    view = Utils.findRequiredView(source, R.id.register_nickname_refresh, "field 'registerNicknameRefresh' and method 'onClick'");
    target.registerNicknameRefresh = Utils.castView(view, R.id.register_nickname_refresh, "field 'registerNicknameRefresh'", ImageView.class);
    viewNicknameRefresh = view;
    // The anonymous listener captures target. After debouncing, every bound click calls the one
    // onClick, which dispatches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_birthday, "field 'registerBirthday' and method 'onClick'");
    target.registerBirthday = Utils.castView(view, R.id.register_birthday, "field 'registerBirthday'", TextView.class);
    viewBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_confirm, "field 'registerConfirm' and method 'onClick'");
    target.registerConfirm = Utils.castView(view, R.id.register_confirm, "field 'registerConfirm'", Button.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
    // The privacy box is bound as a field only and gets no listener here, so toggling it never
    // reaches onClick.
    target.registerPrivacy = Utils.findRequiredViewAsType(source, R.id.register_privacy, "field 'registerPrivacy'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.register_account_login, "method 'onClick'");
    viewAccountLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_privacy_tv, "method 'onClick'");
    viewPrivacyTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_privacy2_tv, "method 'onClick'");
    viewPrivacy2Tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling target before the clearing starts lets only the first unbind succeed; any later call
    // fails at the check.
    V2RegisterOnekeyActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.registerMale = null;
    target.registerFemale = null;
    target.registerNickname = null;
    target.registerNicknameRefresh = null;
    target.registerBirthday = null;
    target.registerConfirm = null;
    target.registerPrivacy = null;

    // Removing the listeners cuts the reference from these views back to the captured activity.
    viewNicknameRefresh.setOnClickListener(null);
    viewNicknameRefresh = null;
    viewBirthday.setOnClickListener(null);
    viewBirthday = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewAccountLogin.setOnClickListener(null);
    viewAccountLogin = null;
    viewPrivacyTv.setOnClickListener(null);
    viewPrivacyTv = null;
    viewPrivacy2Tv.setOnClickListener(null);
    viewPrivacy2Tv = null;
  }
}
