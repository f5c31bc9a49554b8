/*
 * Themed dialog that inflates the local music layout and dismisses on its close button. It keeps a
 * reference to the content text view.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.meldatra.tmyl.R;

/**
 * Local music panel; closes on its button.
 */
public class LocalMusicDialog extends Dialog {

    private final TextView contentText;

    public LocalMusicDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_local_music);
        contentText = findViewById(R.id.local_music_content);
        findViewById(R.id.local_music_close).setOnClickListener(v -> dismiss());
    }
}
