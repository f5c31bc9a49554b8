/*
 * Lets the user confirm an invite code in a 300 dp wide centered dialog. The caller may prefill
 * the code with setInviteCode before the view exists. Pressing the confirm button runs the
 * not-empty check and its follow-up through ThreadHelper, then sends the trimmed code to the
 * server while a loading indicator shows. Success closes the dialog, while an error leaves it open
 * and shows the server message as a toast.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.helper.thread.ThreadHelper;
import com.comm.lib.helper.validator.EditTextValidator;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.comm.lib.util.DensityUtil;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.request.ConfirmInviteCodeRequest;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.comm.helper.ApiHelper;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;

import io.reactivex.disposables.Disposable;

public class InviteCodeConfirmDialog extends BaseDialog {
    @Override
    protected int getDialogWidth() {
        // Converts 300 dp to pixels for the current screen density; on a 3x density screen the
        // width is 900 px.
        return DensityUtil.dp2px(getActivity(), 300.0F);
    }

    /**
     * Optional prefilled code, read only once in onViewCreated.
     */
    private String inviteCode;
    @BindView(R.id.invitecode_confirm_code)
    EditText invitecodeConfirmCode;
    @BindView(R.id.invitecode_confirm_btn)
    Button invitecodeConfirmBtn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.ACPLDialog);
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Null and empty both give an empty field.
        invitecodeConfirmCode.setText(TextUtils.isEmpty(inviteCode) ? "" : inviteCode);
    }

    @SingleClick
    @OnClick
    public void onViewClicked(View view) {
        // Only the confirm button id starts the check; any other clicked id is ignored.
        int vId = view.getId();
        if (vId == R.id.invitecode_confirm_btn) {
            // validateInviteCode is handed over as the task and onCodeValidated as the callback
            // that receives a Boolean result.
            ThreadHelper.execute(() -> InviteCodeConfirmDialog.this.validateInviteCode(), b -> InviteCodeConfirmDialog.this.onCodeValidated(b));
        }
    }

    private void validateInviteCode() throws Exception {
        EditTextValidator.of(invitecodeConfirmCode, true).notEmpty("请输入邀请码");
    }

    private void onCodeValidated(Boolean pValidated) throws Exception {
        // The text is trimmed before sending, so leading or trailing spaces in the field are not
        // part of the request.
        String inviteCode = invitecodeConfirmCode.getText().toString().trim();
        confirm(inviteCode);
    }

    private void confirm(String code) {
        ApiHelper.getInstance().confirmInviteCode(new ConfirmInviteCodeRequest(code))
                .compose(MainScheduler.create(null)).subscribe(new ApiObserver<Object>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                showLoading(R.string.waitting);
            }

            @Override
            public void onSuccess(Object pResult) {
                hideLoading();
                // Success closes the dialog with state loss allowed, as the reply may arrive after
                // the host has saved its state.
                dismissAllowingStateLoss();
            }

            @Override
            public void onError(ApiException pError) {
                hideLoading();
                // On error the dialog stays open so the user can edit the code and try again.
                UiHelper.getToastHelper().showToast(getActivity(), pError.getErrorMessage());
            }
        });
    }

    @Override
    protected int getDialogHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getDialogGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_invitecode_confirm;
    }
}
