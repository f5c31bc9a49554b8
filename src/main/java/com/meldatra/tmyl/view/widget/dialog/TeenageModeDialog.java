/*
 * Reads the mode state once from the response given to setData, and from it fixes the notice text,
 * the label of the confirm button and the action that button sends. Confirm passes the trimmed
 * password and that action to TeenageModePresenter. The presenter answers through
 * showSafetySuccess, which runs the listener and then dismisses, or through showSafetyError, which
 * clears the password and shows a toast. The presenter is attached in onViewCreated and detached
 * in onDestroyView.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.comm.lib.util.DensityUtil;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.NonageModeRequest;
import com.meldatra.tmyl.bean.response.NonageModeStateResponse;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.contract.SafetyCenterContract;
import com.meldatra.tmyl.presenter.TeenageModePresenter;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;

/**
 * Teenage mode: the server's notice (or the mode's state) and a password. With the mode off the
 * password turns it on; with it on, the same password turns it off. The listener hears of a change.
 */
public class TeenageModeDialog extends BaseDialog implements SafetyCenterContract.View2 {
    private NonageModeStateResponse response;
    private Runnable changedListener;
    private TeenageModePresenter presenter;
    private EditText passwordText;

    public void setData(NonageModeStateResponse response) {
        this.response = response;
    }

    public void setChangedListener(Runnable changedListener) {
        this.changedListener = changedListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_teenage_mode;
    }

    @Override
    protected int getDialogWidth() {
        return DensityUtil.dp2px(getActivity(), 280.0f);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A missing response counts as the mode being off, so the dialog then offers to turn it
        // on.
        boolean on = response != null && response.isModeState();
        TextView contentText = view.findViewById(R.id.teenage_mode_content);
        // A non-empty notice from the server takes priority; otherwise a fixed string for the
        // current state is shown.
        contentText.setText(response != null && !TextUtils.isEmpty(response.getNoticeMsg()) ? response.getNoticeMsg()
                : getString(on ? R.string.teenage_mode_on : R.string.teenage_mode_off));
        passwordText = view.findViewById(R.id.teenage_mode_password);
        TextView confirm = view.findViewById(R.id.teenage_mode_confirm);
        confirm.setText(on ? R.string.teenage_mode_turn_off : R.string.teenage_mode_turn_on);
        presenter = new TeenageModePresenter();
        presenter.attachView(this);
        // The action is captured from on when the view is created: with the mode on, confirm sends
        // CANCEL, otherwise SETTING. Spaces around the password are trimmed before it is sent.
        confirm.setOnClickListener(v -> presenter.controlTeenageMode(passwordText.getText().toString().trim(),
                on ? NonageModeRequest.Action.CANCEL : NonageModeRequest.Action.SETTING));
        view.findViewById(R.id.teenage_mode_close).setOnClickListener(v -> dismissAllowingStateLoss());
    }

    @Override
    public void showSafetyStart() {
    }

    @Override
    public void showSafetySuccess() {
        // The listener runs before the dismissal is requested.
        if (changedListener != null) {
            changedListener.run();
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void showSafetyError(String msg) {
        // After any failure the field is cleared, so the password has to be typed again.
        passwordText.setText("");
        UiHelper.getInstance().showToast(getActivity(), msg);
    }

    @Override
    public void onDestroyView() {
        // presenter is set whenever a view exists, because onViewCreated creates it.
        presenter.detachView();
        super.onDestroyView();
    }
}
