/*
 * Inflates its layout in the constructor, keeps the content view and makes the close view dismiss
 * the dialog; the constructor is its only member besides the field.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.meldatra.tmyl.R;

/**
 * Quick greetings of the room; closes on its button.
 */
public class RoomQuickGreetDialog extends Dialog {

    private final TextView contentText;

    public RoomQuickGreetDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_room_quick_greet);
        contentText = findViewById(R.id.room_quick_greet_content);
        findViewById(R.id.room_quick_greet_close).setOnClickListener(v -> dismiss());
    }
}
