package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;

import com.meldatra.tmyl.bean.emums.CallType;
import com.meldatra.tmyl.bean.response.GetCallInfoResponse;

/**
 * Lets the user choose how to call; closes on its button.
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
    }

    public void setData(GetCallInfoResponse callInfo, CallChooseListener listener) {
        this.callInfo = callInfo;
        this.listener = listener;
    }

    public interface CallChooseListener {
        void onChoose(CallType callType);
    }
}
