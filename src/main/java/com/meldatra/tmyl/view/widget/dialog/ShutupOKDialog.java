package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.comm.lib.util.DensityUtil;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;

/**
 * Tells that a user was muted for the given minutes. OK goes to the listener's Success with the
 * minutes; lifting the mute goes to Close.
 */
public class ShutupOKDialog extends BaseDialog {

    private ShutupOKListener listener;
    private int type;

    /** type is the number of minutes the user was muted for. */
    public void setData(ShutupOKListener listener, int type) {
        this.listener = listener;
        this.type = type;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_shutup_ok;
    }

    @Override
    protected int getDialogWidth() {
        // The width is 270dp in pixels for this screen, e.g. 810px at density 3.0.
        return DensityUtil.dp2px(getActivity(), 270.0f);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView minutesText = view.findViewById(R.id.shutup_ok_content);
        // The muted text is followed by a space and the minutes, e.g. type 60 appends " 60".
        minutesText.setText(getString(R.string.mute_user_success) + " " + type);
        view.findViewById(R.id.shutup_ok_confirm).setOnClickListener(v -> {
            // Both buttons close the dialog before the listener runs. With no listener they only
            // close it.
            dismissAllowingStateLoss();
            if (listener != null) {
                listener.Success(type);
            }
        });
        view.findViewById(R.id.shutup_ok_cancel).setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (listener != null) {
                listener.Close();
            }
        });
    }

    public interface ShutupOKListener {
        void Close();

        void Success(int value);
    }
}
