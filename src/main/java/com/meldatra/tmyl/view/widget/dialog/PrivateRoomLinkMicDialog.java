/*
 * Inflates its layout in the constructor, keeps the content view and makes the close view dismiss
 * the dialog; setLinkTime writes the given string as it is.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.meldatra.tmyl.R;

/**
 * Shows how long the private link has run; closes on its button.
 */
public class PrivateRoomLinkMicDialog extends Dialog {

    private final TextView contentText;

    public PrivateRoomLinkMicDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_private_room_link_mic);
        contentText = findViewById(R.id.private_room_link_mic_content);
        findViewById(R.id.private_room_link_mic_close).setOnClickListener(v -> dismiss());
    }

    /**
     * No formatting happens here, so callers pass the duration as ready-made text.
     */
    public void setLinkTime(String linkTime) {
        contentText.setText(linkTime);
    }
}
