/*
 * Plain dialog that shows the last-week-record layout and dismisses itself on its close button.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.meldatra.tmyl.R;

/**
 * Shows last week's record; closes on its button.
 */
public class lastWeekRecordDialog extends Dialog {

    private final TextView contentText;

    public lastWeekRecordDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_last_week_record);
        // Looked up after setContentView, since findViewById finds nothing before the layout is
        // set.
        contentText = findViewById(R.id.last_week_record_content);
        findViewById(R.id.last_week_record_close).setOnClickListener(v -> dismiss());
    }
}
