/*
 * A plain Dialog with the ACPLDialog style that inflates its layout in the constructor. It exposes
 * the looked-up text views and the NewYearInfoResponse as public fields, so the caller fills and
 * enables them after construction and before showing.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.NewYearInfoResponse;

/**
 * Daily award of the new-year activity: its caller fills the texts and enables the claim button;
 * claiming or closing closes the dialog.
 */
public class DailyAwardDialog extends Dialog {

    public NewYearInfoResponse newYearInfo;
    public final TextView dailywardDate;
    public final TextView dailywardDateDay;
    public final TextView dailywardCall;
    public final TextView dailywardMsg;
    public final TextView dailywardCallDate;
    public final TextView dailyawardCallTime;
    public final TextView dailywardGet;

    public DailyAwardDialog(Context context) {
        super(context, R.style.ACPLDialog);
        setContentView(R.layout.dialog_daily_award);
        dailywardDate = findViewById(R.id.dailyward_date);
        dailywardDateDay = findViewById(R.id.dailyward_date_day);
        dailywardCall = findViewById(R.id.dailyward_call);
        dailywardMsg = findViewById(R.id.dailyward_msg);
        dailywardCallDate = findViewById(R.id.dailyward_call_date);
        dailyawardCallTime = findViewById(R.id.dailyaward_call_time);
        dailywardGet = findViewById(R.id.dailyward_get);
        // Here both the claim view and the close view only dismiss. A listener the caller later
        // sets on dailywardGet replaces this dismiss-only one.
        dailywardGet.setOnClickListener(v -> dismiss());
        findViewById(R.id.dailyward_close).setOnClickListener(v -> dismiss());
    }
}
