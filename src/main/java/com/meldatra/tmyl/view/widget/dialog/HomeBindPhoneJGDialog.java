/*
 * Themed dialog that shows a given hint text and closes on its close button. setData supplies the
 * hint and keeps a listener.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.meldatra.tmyl.R;

/**
 * Asks to bind a phone, showing the hint it is given; closes on its button.
 */
public class HomeBindPhoneJGDialog extends Dialog {

    private HomeBindPhoneJGListener listener;

    private final TextView contentText;

    public HomeBindPhoneJGDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_home_bind_phone_jg);
        contentText = findViewById(R.id.home_bind_phone_jg_content);
        findViewById(R.id.home_bind_phone_jg_close).setOnClickListener(v -> dismiss());
    }

    /**
     * Shows hintContent in the content text and stores the listener. Call it after construction,
     * because the text view is looked up there.
     */
    public void setData(Context context, long second, String hintContent, String exitContent, HomeBindPhoneJGListener listener) {
        this.listener = listener;
        contentText.setText(hintContent);
    }

    public interface HomeBindPhoneJGListener {
    }
}
