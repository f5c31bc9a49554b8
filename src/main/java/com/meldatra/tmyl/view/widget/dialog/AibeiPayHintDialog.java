package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.meldatra.tmyl.R;

/**
 * After a payment that did not go through (or is still in hand): tells that paid coins arrive
 * shortly and that another way to pay can be chosen; closes on its button.
 */
public class AibeiPayHintDialog extends Dialog {

    private final TextView contentText;

    /**
     * The look comes from the theme passed in. The layout must hold aibei_pay_hint_close, or
     * setting its click listener throws.
     */
    public AibeiPayHintDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_aibei_pay_hint);
        contentText = findViewById(R.id.aibei_pay_hint_content);
        findViewById(R.id.aibei_pay_hint_close).setOnClickListener(v -> dismiss());
    }
}
