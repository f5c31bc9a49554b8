package com.meldatra.tmyl.view.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldatra.tmyl.R;

/**
 * Shown where a list needs the location and the permission was refused: a short text and a button
 * that opens the app's settings page.
 */
public class LocationDeniedView extends LinearLayout {

    /**
     * Built in code, so nothing is read from attrs beyond what LinearLayout itself takes.
     */
    public LocationDeniedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        TextView text = new TextView(context);
        text.setText(R.string.location_denied_hint);
        addView(text);
        Button open = new Button(context);
        open.setText(R.string.go_set);
        open.setOnClickListener(v -> {
            // The "package:" uri selects this app's own details page, where the permission can be
            // switched on.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
            // Needed when context is not an Activity, since starting an activity from any other
            // context requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        });
        addView(open);
    }
}
