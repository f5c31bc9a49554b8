/*
 * Binds the registration activity's views from a root view into the activity's fields. It also
 * sends clicks on six of them (back, login, nickname refresh, birthday, confirm, head) to the
 * activity's single onClick through debounced listeners. Each clickable view is kept in a field
 * here only so unbind can detach its listener later. unbind clears the activity's bound fields and
 * those listeners. It may run once only, because a second call throws.
 */
package com.meldatra.tmyl.view6.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class V6RegisterOnekeyActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind uses null here as its "already cleared"
     * marker.
     */
    private V6RegisterOnekeyActivity activity;
    /**
     * These six views are held only so unbind can remove their click listeners. Views bound
     * without a listener are not kept.
     */
    private View backView;
    private View loginView;
    private View nicknameRefreshView;
    private View birthdayView;
    private View confirmView;
    private View headView;

    public V6RegisterOnekeyActivity_ViewBinding(final V6RegisterOnekeyActivity activity, View view) {
        this.activity = activity;
        // findRequiredView throws if the layout has no view with this id, and the description
        // string names the field and method in that error. castView then checks that the view is
        // an ImageView before it is assigned.
        View backView = Utils.findRequiredView(view, R.id.register_back, "field 'registerBack' and method 'onClick'");
        activity.registerBack = Utils.castView(backView, R.id.register_back, "field 'registerBack'", ImageView.class);
        this.backView = backView;
        // DebouncingOnClickListener drops rapid repeat clicks before calling doClick. All six
        // listeners call the same activity.onClick, so that method must tell the views apart by
        // the id of the view it receives.
        this.backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onClick(view);
            }
        });

        View loginView = Utils.findRequiredView(view, R.id.register_login, "field 'registerLogin' and method 'onClick'");
        activity.registerLogin = Utils.castView(loginView, R.id.register_login, "field 'registerLogin'", TextView.class);
        this.loginView = loginView;
        this.loginView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onClick(view);
            }
        });

        // The gender buttons, their group and the nickname field only get fields. They get no
        // listener and are not stored in this binding.
        activity.registerMale = Utils.findRequiredViewAsType(view, R.id.register_male, "field 'registerMale'", RadioButton.class);
        activity.registerFemale = Utils.findRequiredViewAsType(view, R.id.register_female, "field 'registerFemale'", RadioButton.class);
        activity.registerGender = Utils.findRequiredViewAsType(view, R.id.register_gender, "field 'registerGender'", RadioGroup.class);
        activity.registerNickname = Utils.findRequiredViewAsType(view, R.id.register_nickname, "field 'registerNickname'", EditText.class);
        View nicknameRefreshView = Utils.findRequiredView(view, R.id.register_nickname_refresh, "field 'registerNicknameRefresh' and method 'onClick'");
        activity.registerNicknameRefresh = Utils.castView(nicknameRefreshView, R.id.register_nickname_refresh, "field 'registerNicknameRefresh'", ImageView.class);
        this.nicknameRefreshView = nicknameRefreshView;
        this.nicknameRefreshView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onClick(view);
            }
        });

        View birthdayView = Utils.findRequiredView(view, R.id.register_birthday, "field 'registerBirthday' and method 'onClick'");
        activity.registerBirthday = Utils.castView(birthdayView, R.id.register_birthday, "field 'registerBirthday'", TextView.class);
        this.birthdayView = birthdayView;
        this.birthdayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onClick(view);
            }
        });

        View confirmView = Utils.findRequiredView(view, R.id.register_confirm, "field 'registerConfirm' and method 'onClick'");
        activity.registerConfirm = Utils.castView(confirmView, R.id.register_confirm, "field 'registerConfirm'", TextView.class);
        this.confirmView = confirmView;
        this.confirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onClick(view);
            }
        });


        // The privacy checkbox and its text are bound as fields only. Any reaction to them has to
        // be wired inside the activity.
        activity.registerPrivacyCb = Utils.findRequiredViewAsType(view, R.id.register_privacy_cb, "field 'registerPrivacyCb'", CheckBox.class);
        activity.registerPrivacyTv = Utils.findRequiredViewAsType(view, R.id.register_privacy_tv, "field 'registerPrivacyTv'", TextView.class);
        View headView = Utils.findRequiredView(view, R.id.register_head, "field 'registerHead' and method 'onClick'");
        activity.registerHead = Utils.castView(headView, R.id.register_head, "field 'registerHead'", ImageView.class);
        this.headView = headView;
        this.headView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onClick(view);
            }
        });

    }

    @Override
    public void unbind() {
        // The field is read into a local and nulled before the activity is cleared, so a repeated
        // unbind hits the throw above.
        V6RegisterOnekeyActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        // After this point, activity code that touches any of these fields gets null. It must not
        // use them once unbind has run.
        activity.registerBack = null;

        activity.registerLogin = null;

        activity.registerMale = null;
        activity.registerFemale = null;
        activity.registerGender = null;
        activity.registerNickname = null;

        activity.registerNicknameRefresh = null;
        activity.registerBirthday = null;

        activity.registerConfirm = null;

        activity.registerPrivacyCb = null;
        activity.registerPrivacyTv = null;
        activity.registerHead = null;

        // Removing each listener drops the view's reference to the anonymous listener, which
        // captures the activity.
        this.backView.setOnClickListener(null);
        this.backView = null;

        this.loginView.setOnClickListener(null);
        this.loginView = null;

        this.nicknameRefreshView.setOnClickListener(null);
        this.nicknameRefreshView = null;

        this.birthdayView.setOnClickListener(null);
        this.birthdayView = null;

        this.confirmView.setOnClickListener(null);
        this.confirmView = null;

        this.headView.setOnClickListener(null);
        this.headView = null;

    }
}
