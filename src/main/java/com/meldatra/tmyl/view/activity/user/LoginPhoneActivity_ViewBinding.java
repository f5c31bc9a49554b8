/*
 * Binds the activity's eight view fields from its root view and routes clicks on five of them to
 * onViewClicked through debouncing listeners. The constructor must run before the activity touches
 * those fields; unbind then reverses every step. The five clickable views are also kept in fields
 * of their own so unbind can remove the listeners registered on them. target doubles as the bound
 * flag: unbind clears it and throws if it is already cleared, so a second unbind fails instead of
 * nulling twice.
 */
package com.meldatra.tmyl.view.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LoginPhoneActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which tells a later unbind call that the bindings are already
     * cleared.
     */
    private LoginPhoneActivity target;

    /**
     * Held only so unbind can remove the click listener from each clickable view.
     */
    private View viewHead;
    private View viewAccountClear;
    private View viewSendAuthcode;
    private View viewSwtichVerityway;
    private View viewConfirm;

    public LoginPhoneActivity_ViewBinding(final LoginPhoneActivity loginPhoneActivity, View view) {
        this.target = loginPhoneActivity;
        // The description string is used in the error raised when the id is missing from the
        // layout.
        View headView = Utils.findRequiredView(view, R.id.loginphone_head, "field 'loginphoneHead' and method 'onViewClicked'");
        // castView checks that the found view is a CircleImageView before assigning the field.
        loginPhoneActivity.loginphoneHead = Utils.castView(headView, R.id.loginphone_head, "field 'loginphoneHead'", CircleImageView.class);
        this.viewHead = headView;
        // Butter Knife's debouncing listener ignores rapid repeat clicks before passing the click
        // on to onViewClicked.
        headView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                loginPhoneActivity.onViewClicked(v);
            }
        });
        // The account field is bound without a click listener.
        loginPhoneActivity.loginphoneAccount = Utils.findRequiredViewAsType(view, R.id.loginphone_account, "field 'loginphoneAccount'", EditText.class);
        View accountClearView = Utils.findRequiredView(view, R.id.loginphone_account_clear, "field 'loginphoneAccountClear' and method 'onViewClicked'");
        loginPhoneActivity.loginphoneAccountClear = Utils.castView(accountClearView, R.id.loginphone_account_clear, "field 'loginphoneAccountClear'", ImageView.class);
        this.viewAccountClear = accountClearView;
        accountClearView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                loginPhoneActivity.onViewClicked(v);
            }
        });
        // The code row and its field are bound without listeners; the activity reads the row's
        // visibility to pick the login path.
        loginPhoneActivity.loginphoneAuthcodeParent = Utils.findRequiredViewAsType(view, R.id.loginphone_authcode_parent, "field 'loginphoneAuthcodeParent'", LinearLayout.class);
        loginPhoneActivity.loginphoneAuthcode = Utils.findRequiredViewAsType(view, R.id.loginphone_authcode, "field 'loginphoneAuthcode'", EditText.class);
        View sendAuthcodeView = Utils.findRequiredView(view, R.id.loginphone_send_authcode, "field 'loginphoneSendAuthcode' and method 'onViewClicked'");
        loginPhoneActivity.loginphoneSendAuthcode = Utils.castView(sendAuthcodeView, R.id.loginphone_send_authcode, "field 'loginphoneSendAuthcode'", Button.class);
        this.viewSendAuthcode = sendAuthcodeView;
        sendAuthcodeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                loginPhoneActivity.onViewClicked(v);
            }
        });
        View swtichVeritywayView = Utils.findRequiredView(view, R.id.loginphone_swtich_verityway, "field 'loginphoneSwtichVerityway' and method 'onViewClicked'");
        loginPhoneActivity.loginphoneSwtichVerityway = Utils.castView(swtichVeritywayView, R.id.loginphone_swtich_verityway, "field 'loginphoneSwtichVerityway'", TextView.class);
        this.viewSwtichVerityway = swtichVeritywayView;
        swtichVeritywayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                loginPhoneActivity.onViewClicked(v);
            }
        });
        View confirmView = Utils.findRequiredView(view, R.id.loginphone_confirm, "field 'loginphoneConfirm' and method 'onViewClicked'");
        loginPhoneActivity.loginphoneConfirm = Utils.castView(confirmView, R.id.loginphone_confirm, "field 'loginphoneConfirm'", Button.class);
        this.viewConfirm = confirmView;
        confirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                loginPhoneActivity.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        LoginPhoneActivity loginPhoneActivity = this.target;
        // A second unbind call reaches this branch because target was cleared the first time.
        if (loginPhoneActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so the cleared state is recorded first.
        this.target = null;
        // Nulling these fields is what the activity's null check in onCountdownFinished guards
        // against.
        loginPhoneActivity.loginphoneHead = null;
        loginPhoneActivity.loginphoneAccount = null;
        loginPhoneActivity.loginphoneAccountClear = null;
        loginPhoneActivity.loginphoneAuthcodeParent = null;
        loginPhoneActivity.loginphoneAuthcode = null;
        loginPhoneActivity.loginphoneSendAuthcode = null;
        loginPhoneActivity.loginphoneSwtichVerityway = null;
        loginPhoneActivity.loginphoneConfirm = null;
        // Each listener is removed before its view reference is dropped, so the views no longer
        // point back to the activity.
        this.viewHead.setOnClickListener(null);
        this.viewHead = null;
        this.viewAccountClear.setOnClickListener(null);
        this.viewAccountClear = null;
        this.viewSendAuthcode.setOnClickListener(null);
        this.viewSendAuthcode = null;
        this.viewSwtichVerityway.setOnClickListener(null);
        this.viewSwtichVerityway = null;
        this.viewConfirm.setOnClickListener(null);
        this.viewConfirm = null;
    }
}
