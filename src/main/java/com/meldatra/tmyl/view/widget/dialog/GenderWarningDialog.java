package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;

import com.comm.lib.util.DensityUtil;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;

/**
 * Warns that the face checked does not match the gender of the account; the button closes it and
 * lets the caller go on.
 */
public class GenderWarningDialog extends BaseDialog {

    private GenderWarningListener listener;

    public void setListener(GenderWarningListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_gender_warning;
    }

    /**
     * A fixed 270dp, turned into pixels for the screen's density.
     */
    @Override
    protected int getDialogWidth() {
        return DensityUtil.dp2px(getActivity(), 270.0f);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.gender_warning_confirm).setOnClickListener(v -> {
            // The dialog is dismissed before onConfirm runs. With no listener set, the button only
            // closes it.
            dismissAllowingStateLoss();
            if (listener != null) {
                listener.onConfirm();
            }
        });
    }

    public interface GenderWarningListener {
        void onConfirm();
    }
}
