/*
 * A plain Dialog that binds its layout and views once in the constructor, so setGoldCount works
 * before or after show; a count of 120 is shown as the text 120.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.meldatra.tmyl.R;

/**
 * Shows the coins earned in the call that ended.
 */
public class CallEndGoldDialog extends Dialog {

    private final TextView contentText;

    public CallEndGoldDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_call_end_gold);
        contentText = findViewById(R.id.call_end_gold_content);
        findViewById(R.id.call_end_gold_close).setOnClickListener(v -> dismiss());
    }

    public void setGoldCount(int goldCount) {
        contentText.setText(String.valueOf(goldCount));
    }
}
