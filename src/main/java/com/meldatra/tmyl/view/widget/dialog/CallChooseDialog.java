/*
 * Shows a call-choice dialog whose two options come from a GetCallInfoResponse. setData has to be
 * called before the view is created, because onViewCreated reads callInfo and the click handlers
 * call listener without a null check. Each option is hidden when its flag is false. A click
 * dismisses the dialog first and then reports that option's CallType.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;

import com.meldatra.tmyl.bean.emums.CallType;
import com.meldatra.tmyl.bean.response.GetCallInfoResponse;

/**
 * Lets the user choose a voice or a video call (each shown when the callee has it enabled) and hands the choice on.
 */
public class CallChooseDialog extends BaseDialog {

    private GetCallInfoResponse callInfo;
    private CallChooseListener listener;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_call_choose;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView contentText = view.findViewById(R.id.call_choose_content);
        contentText.setText("");
        view.findViewById(R.id.call_choose_close).setOnClickListener(v -> dismissAllowingStateLoss());
        // Both options go through the same helper, so a type whose flag is false is GONE and can
        // never be clicked or reported.
        bindChoice(view.findViewById(R.id.call_choose_voice), callInfo.isEnableVoiceCall(), CallType.VOICE_CALL);
        bindChoice(view.findViewById(R.id.call_choose_video), callInfo.isEnableVideoCall(), CallType.VIDEO_CALL);
    }

    private void bindChoice(View choice, boolean enabled, CallType callType) {
        choice.setVisibility(enabled ? View.VISIBLE : View.GONE);
        choice.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            listener.onChoose(callType);
        });
    }

    public void setData(GetCallInfoResponse callInfo, CallChooseListener listener) {
        this.callInfo = callInfo;
        this.listener = listener;
    }

    public interface CallChooseListener {
        void onChoose(CallType callType);
    }
}
