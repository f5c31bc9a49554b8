package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.CheckInResponse;

/**
 * Tells that today's check-in succeeded, on which day of the run and for how many coins; the button closes it.
 */
public class SignSuccessfullyDialog extends Dialog {

    public SignSuccessfullyDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_sign_successfully);
        findViewById(R.id.sign_successfully_confirm).setOnClickListener(v -> dismiss());
    }

    /**
     * This works any time after construction, since the layout is set in the constructor.
     * checkInResponse must not be null. Day and coins fill the string's two format arguments, in
     * that order.
     */
    public void setData(CheckInResponse checkInResponse) {
        ((TextView) findViewById(R.id.sign_successfully_content)).setText(getContext().getString(R.string.sign_successfully_content,
                checkInResponse.getDay(), checkInResponse.getCoins()));
    }
}
