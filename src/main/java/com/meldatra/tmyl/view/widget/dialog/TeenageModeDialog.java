package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.comm.lib.util.DensityUtil;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.NonageModeStateResponse;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;

/**
 * Teenage-mode notice: shows the server's notice text; the button closes it.
 */
public class TeenageModeDialog extends BaseDialog {

    private NonageModeStateResponse response;

    public void setData(NonageModeStateResponse response) {
        this.response = response;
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
        TextView contentText = view.findViewById(R.id.teenage_mode_content);
        if (response != null) {
            contentText.setText(response.getNoticeMsg());
        }
        view.findViewById(R.id.teenage_mode_confirm).setOnClickListener(v -> dismissAllowingStateLoss());
    }
}
