/*
 * Bottom tip bar of a chat, built in code as a 36dp image beside a title and text column. It stays
 * hidden until showTip fills it and shows it; when the message gives a positive time, it also
 * schedules its own hiding.
 */
package com.meldatra.tmyl.view.widget.chat;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.comm.lib.util.DensityUtil;
import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.message.content.ChatBottomTipMessage;

/**
 * Tip shown at the bottom of a conversation: an image, a title and a text, for the number of
 * seconds the message asks (always, when it gives none).
 */
public class ChatTipView extends LinearLayout {

    private final ImageView imageView;
    private final TextView titleView;
    private final TextView textView;
    /**
     * Kept as one instance so removeCallbacks can cancel a hide that is already pending.
     */
    private final Runnable hide = () -> setVisibility(GONE);

    public ChatTipView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int size = DensityUtil.dp2px(context, 36);
        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(size, size));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        titleView = new TextView(context);
        textView = new TextView(context);
        texts.addView(titleView);
        texts.addView(textView);
        // Zero width with weight 1 gives the text column all the width left after the image.
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        setVisibility(GONE);
    }

    public void showTip(ChatBottomTipMessage message) {
        ImageLoader.loadImage(message.getImgUrl(), imageView);
        titleView.setText(message.getTitle());
        textView.setText(message.getText());
        setVisibility(VISIBLE);
        // Cancels the previous tip's timer, so an older hide can't cut a new tip short.
        removeCallbacks(hide);
        if (message.getShowTime() > 0) {
            // Seconds to milliseconds as a long: showTime 5 waits 5000 ms; zero or less leaves the
            // tip shown.
            postDelayed(hide, message.getShowTime() * 1000L);
        }
    }
}
