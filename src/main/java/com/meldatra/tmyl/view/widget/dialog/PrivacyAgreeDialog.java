/*
 * Asks the user to accept the privacy terms in a dialog whose layout is inflated and bound when it
 * is constructed. Two links open PrivacyActivity on different Privacy pages and leave the dialog
 * open. Agreeing stores a boolean in shared preferences and then notifies the optional listener.
 * Agreeing and refusing both close the dialog.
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
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.emums.Privacy;
import com.meldatra.tmyl.view.activity.other.PrivacyActivity;

public class PrivacyAgreeDialog extends Dialog {

    public void setListener(PrivacyDialogListener listener) {
        this.listener = listener;
    }

    /**
     * May be null; both agree and refuse still close the dialog without it.
     */
    private PrivacyDialogListener listener;

    public PrivacyAgreeDialog(Context context, int themeResId) {
        super(context, themeResId);

        initView();
    }

    /**
     * The layout is bound in the constructor, so click handling is ready before the first show.
     */
    private void initView() {
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_permission_agree, null);
        setContentView(view);
        ButterKnife.bind(this, view);
    }
    @SingleClick
    @OnClick({R.id.dialog_permission_privacy, R.id.dialog_permission_privacy2, R.id.dialog_permission_agree_yes, R.id.dialog_permission_agree_no})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The two link cases start an activity without dismissing, so the user returns to the
            // same dialog.
            case R.id.dialog_permission_privacy:
                PrivacyActivity.start(getContext(), Privacy.Privacy);
                break;
            case R.id.dialog_permission_privacy2:
                PrivacyActivity.start(getContext(), Privacy.Register);
                break;
            case R.id.dialog_permission_agree_yes:
                // The flag is written before onAgree, so a listener that reads
                // "sp.permission.agree" already sees true.
                SharedPrefsHelper.getInstance().putBoolean("sp.permission.agree", true);
                if (listener != null) {
                    listener.onAgree();
                }
                dismiss();
                break;
            // Refusing writes nothing to preferences, so an earlier stored agreement stays as it
            // was.
            case R.id.dialog_permission_agree_no:
                if (listener != null) {
                    listener.onRefuse();
                }
                dismiss();
                break;
        }
    }

    public interface PrivacyDialogListener {
        void onAgree();

        void onRefuse();
    }
}
