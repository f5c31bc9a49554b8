package com.comm.lib.view.widgets;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Lets the user pick a date and/or time. type says which parts are picked, in the order year,
 * month, day, hour, minute, second; the date parts come from a date dialog and the hour and minute
 * from a time dialog that follows it.
 */
public final class TimePickerHelper {

    private TimePickerHelper() {
    }

    public static void showTimePicker(Context context, OnTimeSelectListener listener, boolean[] type) {
        Calendar calendar = Calendar.getInstance();
        // The date is picked when type is null or shorter than 3, or when year, month or day is
        // set.
        boolean pickDate = type == null || type.length < 3 || type[0] || type[1] || type[2];
        // Hour and minute need at least 5 entries. Seconds are never picked and always end as 0.
        boolean pickTime = type != null && type.length >= 5 && (type[3] || type[4]);
        // Without a time step the result is midnight of the chosen day. If type picks nothing, no
        // dialog opens and today at midnight goes straight to the listener.
        if (!pickTime) {
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
        }
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        Runnable timeStep = () -> {
            if (!pickTime) {
                // The listener gets a null view when no time dialog was shown.
                listener.onTimeSelect(calendar.getTime(), null);
                return;
            }
            new TimePickerDialog(context, (view, hour, minute) -> {
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minute);
                listener.onTimeSelect(calendar.getTime(), view);
            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
        };
        if (!pickDate) {
            timeStep.run();
            return;
        }
        new DatePickerDialog(context, (view, year, month, day) -> {
            // The month arrives 0-based, as Calendar keeps it.
            calendar.set(year, month, day);
            timeStep.run();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
