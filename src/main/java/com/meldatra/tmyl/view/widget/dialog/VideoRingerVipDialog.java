/*
 * Shows the video-ringer VIP layout and closes itself when its close button is tapped; setListener
 * only stores the listener it is given.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.meldatra.tmyl.R;

/**
 * Offers VIP for the video ringer; the sex picks nothing else here. Closes on its button.
 */
public class VideoRingerVipDialog extends Dialog {

    private VideoRingerVipListener listener;

    private final TextView contentText;

    public VideoRingerVipDialog(Context context, int themeResId, int sex) {
        super(context, themeResId);
        setContentView(R.layout.dialog_video_ringer_vip);
        contentText = findViewById(R.id.video_ringer_vip_content);
        // dismiss() rather than cancel(), so an OnCancelListener set on this dialog is not called
        // by the close button.
        findViewById(R.id.video_ringer_vip_close).setOnClickListener(v -> dismiss());
    }

    public void setListener(VideoRingerVipListener listener) {
        this.listener = listener;
    }

    public interface VideoRingerVipListener {
    }
}
