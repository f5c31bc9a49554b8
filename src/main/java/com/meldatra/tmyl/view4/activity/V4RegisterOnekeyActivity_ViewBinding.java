/*
 * Binds the views of the one-key registration screen into V4RegisterOnekeyActivity fields and
 * wires six of them to the activity's single onClick method, following ButterKnife's Unbinder
 * contract. The constructor looks up every view by resource id under the given root view. It keeps
 * its own references to the clickable views so their listeners can be removed later. unbind must
 * run exactly once: it clears the activity's fields and the listeners, and a second call throws.
 */
package com.meldatra.tmyl.view4.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class V4RegisterOnekeyActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. It is null once unbind has run, and that is how a repeated
     * unbind is detected.
     */
    private V4RegisterOnekeyActivity target;
    /**
     * Raw View references to the six clickable views. They let unbind remove listeners without
     * going through the activity's typed fields, which it nulls first.
     */
    private View registerHeadView;
    private View registerNicknameRefreshView;
    private View registerBirthdayView;
    private View registerConfirmView;
    private View loginAgreementServiceView;
    private View loginUserPrivacyView;

    /**
     * Every Utils lookup throws when the id is missing under view or the view has the wrong type.
     * The quoted description strings only feed that error message.
     */
    public V4RegisterOnekeyActivity_ViewBinding(final V4RegisterOnekeyActivity v4RegisterOnekeyActivity, View view) {
        this.target = v4RegisterOnekeyActivity;
        v4RegisterOnekeyActivity.registerHeadHint = Utils.findRequiredViewAsType(view, R.id.register_head_hint, "field 'registerHeadHint'", TextView.class);
        // Clickable views are found once as a plain View, cast separately to the field type, and
        // the same instance is kept in a binding field for unbinding.
        View a2 = Utils.findRequiredView(view, R.id.register_head, "field 'registerHead' and method 'onClick'");
        v4RegisterOnekeyActivity.registerHead = Utils.castView(a2, R.id.register_head, "field 'registerHead'", CircleImageView.class);
        this.registerHeadView = a2;
        // DebouncingOnClickListener suppresses rapid repeat clicks. Every clickable view here
        // calls the same onClick, which must tell them apart by view id.
        a2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                v4RegisterOnekeyActivity.onClick(view2);
            }
        });
        // Views without listeners are bound with findRequiredViewAsType, which finds and casts in
        // one step.
        v4RegisterOnekeyActivity.registerGender = Utils.findRequiredViewAsType(view, R.id.register_gender, "field 'registerGender'", RadioGroup.class);
        v4RegisterOnekeyActivity.registerMale = Utils.findRequiredViewAsType(view, R.id.register_male, "field 'registerMale'", RadioButton.class);
        v4RegisterOnekeyActivity.registerFemale = Utils.findRequiredViewAsType(view, R.id.register_female, "field 'registerFemale'", RadioButton.class);
        v4RegisterOnekeyActivity.registerNickname = Utils.findRequiredViewAsType(view, R.id.register_nickname, "field 'registerNickname'", EditText.class);
        View a3 = Utils.findRequiredView(view, R.id.register_nickname_refresh, "field 'registerNicknameRefresh' and method 'onClick'");
        v4RegisterOnekeyActivity.registerNicknameRefresh = Utils.castView(a3, R.id.register_nickname_refresh, "field 'registerNicknameRefresh'", ImageView.class);
        this.registerNicknameRefreshView = a3;
        a3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                v4RegisterOnekeyActivity.onClick(view2);
            }
        });
        View a4 = Utils.findRequiredView(view, R.id.register_birthday, "field 'registerBirthday' and method 'onClick'");
        v4RegisterOnekeyActivity.registerBirthday = Utils.castView(a4, R.id.register_birthday, "field 'registerBirthday'", TextView.class);
        this.registerBirthdayView = a4;
        a4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                v4RegisterOnekeyActivity.onClick(view2);
            }
        });
        // phone and registerPhone are plain display and container views with no listener.
        v4RegisterOnekeyActivity.phone = Utils.findRequiredViewAsType(view, R.id.phone, "field 'phone'", TextView.class);
        v4RegisterOnekeyActivity.registerPhone = Utils.findRequiredViewAsType(view, R.id.register_phone, "field 'registerPhone'", LinearLayout.class);
        View a5 = Utils.findRequiredView(view, R.id.register_confirm, "field 'registerConfirm' and method 'onClick'");
        v4RegisterOnekeyActivity.registerConfirm = Utils.castView(a5, R.id.register_confirm, "field 'registerConfirm'", Button.class);
        this.registerConfirmView = a5;
        a5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                v4RegisterOnekeyActivity.onClick(view2);
            }
        });
        View a6 = Utils.findRequiredView(view, R.id.login_agreement_service, "field 'loginAgreementService' and method 'onClick'");
        v4RegisterOnekeyActivity.loginAgreementService = Utils.castView(a6, R.id.login_agreement_service, "field 'loginAgreementService'", TextView.class);
        this.loginAgreementServiceView = a6;
        a6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                v4RegisterOnekeyActivity.onClick(view2);
            }
        });
        View a7 = Utils.findRequiredView(view, R.id.login_user_privacy, "field 'loginUserPrivacy' and method 'onClick'");
        v4RegisterOnekeyActivity.loginUserPrivacy = Utils.castView(a7, R.id.login_user_privacy, "field 'loginUserPrivacy'", TextView.class);
        this.loginUserPrivacyView = a7;
        a7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                v4RegisterOnekeyActivity.onClick(view2);
            }
        });
        // The privacy checkbox and its container are bound without listeners; their state is read
        // by the activity, not reported here.
        v4RegisterOnekeyActivity.loginPrivacy = Utils.findRequiredViewAsType(view, R.id.login_privacy, "field 'loginPrivacy'", CheckBox.class);
        v4RegisterOnekeyActivity.loginPrivacyLl = Utils.findRequiredViewAsType(view, R.id.login_privacy_ll, "field 'loginPrivacyLl'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // target is read into a local so the null check and the clearing use one reference.
        // Nulling this.target before anything else makes any later call reach the exception.
        V4RegisterOnekeyActivity v4RegisterOnekeyActivity = this.target;
        if (v4RegisterOnekeyActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Every bound field is nulled so the activity keeps no view references after unbinding.
        v4RegisterOnekeyActivity.registerHeadHint = null;
        v4RegisterOnekeyActivity.registerHead = null;
        v4RegisterOnekeyActivity.registerGender = null;
        v4RegisterOnekeyActivity.registerMale = null;
        v4RegisterOnekeyActivity.registerFemale = null;
        v4RegisterOnekeyActivity.registerNickname = null;
        v4RegisterOnekeyActivity.registerNicknameRefresh = null;
        v4RegisterOnekeyActivity.registerBirthday = null;
        v4RegisterOnekeyActivity.phone = null;
        v4RegisterOnekeyActivity.registerPhone = null;
        v4RegisterOnekeyActivity.registerConfirm = null;
        v4RegisterOnekeyActivity.loginAgreementService = null;
        v4RegisterOnekeyActivity.loginUserPrivacy = null;
        v4RegisterOnekeyActivity.loginPrivacy = null;
        v4RegisterOnekeyActivity.loginPrivacyLl = null;
        // Listeners are removed before the references are dropped. The anonymous listeners capture
        // the activity, so the views would otherwise keep it reachable.
        this.registerHeadView.setOnClickListener(null);
        this.registerHeadView = null;
        this.registerNicknameRefreshView.setOnClickListener(null);
        this.registerNicknameRefreshView = null;
        this.registerBirthdayView.setOnClickListener(null);
        this.registerBirthdayView = null;
        this.registerConfirmView.setOnClickListener(null);
        this.registerConfirmView = null;
        this.loginAgreementServiceView.setOnClickListener(null);
        this.loginAgreementServiceView = null;
        this.loginUserPrivacyView.setOnClickListener(null);
        this.loginUserPrivacyView = null;
    }
}
