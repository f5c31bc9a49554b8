package com.meldatra.tmyl.view.widget.chat;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.meldatra.tmyl.R;

/**
 * Text input of a room, shown over the keyboard at the bottom of the screen. Send hands the text
 * to the listener, clears the box and closes the window; an empty text is not sent.
 */
public class InputPopupWindow extends PopupWindow {

    private final EditText input;
    /**
     * May be null; text is then still cleared and the window closed.
     */
    private OnSendListener onSendListener;

    public InputPopupWindow(Activity activity) {
        super(activity);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setBackgroundColor(Color.WHITE);
        input = new EditText(activity);
        content.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(activity);
        send.setText(R.string.send);
        content.addView(send, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        send.setOnClickListener(v -> {
            // Trimmed, so text that is only spaces counts as empty.
            String text = input.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                // Nothing is sent, and the box and window stay as they are.
                return;
            }
            if (onSendListener != null) {
                onSendListener.onSend(text);
            }
            // Cleared only after a send, so a dismissed window keeps unsent text for the next
            // show.
            input.setText("");
            dismiss();
        });
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background is needed for outside touches to dismiss the window on older Android
        // versions.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The window must be focusable for the EditText to take keyboard input.
        setFocusable(true);
        setOutsideTouchable(true);
        // Keeps the window above the soft keyboard instead of letting the keyboard cover it.
        setInputMethodMode(INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public void setOnSendListener(OnSendListener onSendListener) {
        this.onSendListener = onSendListener;
    }

    /** Shows the input at the bottom of parent's window; a mention ("@name"), when given, starts the text. */
    public void show(View parent, String atName) {
        if (!TextUtils.isEmpty(atName)) {
            // Replaces any unsent text, and the space separates the mention from what is typed
            // next. With no mention the old text stays.
            input.setText(atName + " ");
            // Puts the cursor after the mention.
            input.setSelection(input.getText().length());
        }
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        // Requested after showing, since the view has no window to take focus before then.
        input.requestFocus();
    }

    public interface OnSendListener {
        void onSend(String text);
    }
}
