package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.CheckInResponse;

/**
 * Tells that today's check-in succeeded; the button closes it.
 */
public class SignSuccessfullyDialog extends Dialog {

    public SignSuccessfullyDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_sign_successfully);
        findViewById(R.id.sign_successfully_confirm).setOnClickListener(v -> dismiss());
    }

    /** The check-in response carries nothing to show beyond the success itself. */
    public void setData(CheckInResponse checkInResponse) {
    }
}
