/*
 * A privacy consent dialog. The two links open PrivacyActivity on different documents and leave
 * the dialog open. Agreeing stores true under "sp.permission.agree", notifies the listener if one
 * is set, and closes. Declining just closes without writing anything.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.comm.lib.storage.SharedPrefsHelper;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.Privacy;
import com.meldatra.tmyl.view.activity.other.PrivacyActivity;

public class PermissionAgreeDialog extends Dialog {

    public PermissionAgreeDialog(Context context) {
        super(context, R.style.ACPLDialog);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_permission_agree, null);
        setContentView(view);
        ButterKnife.bind(this, view);
    }

    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_permission_privacy:
                PrivacyActivity.start(getContext(), Privacy.Privacy);
                break;
            case R.id.dialog_permission_privacy2:
                PrivacyActivity.start(getContext(), Privacy.Register);
                break;
            case R.id.dialog_permission_agree_yes:
                // The flag is written before the listener runs, so code in onAgree already sees it
                // stored. It is stored even when no listener is set.
                SharedPrefsHelper.getInstance().putBoolean("sp.permission.agree", true);
                if (listener != null) {
                    listener.onAgree();
                }
                dismiss();
                break;
            case R.id.dialog_permission_agree_no:
                dismiss();
                break;
        }
    }


    public AgreeListener listener;
    public interface AgreeListener {
        void onAgree();
    }
}
