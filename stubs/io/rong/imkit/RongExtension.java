// Stand-in for RongCloud IMKit (IM service, not available here): the conversation's input bar. It keeps the
// children its layout gives it and adds a voice key (its touches go to the screen, which records while it is held),
// a text field and a send button that hand the text to its screen.
package io.rong.imkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class RongExtension extends LinearLayout {
    private EditText input;
    private IExtensionClickListener listener;

    public RongExtension(Context context) {
        super(context);
        addInput();
    }

    public RongExtension(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addInput();
    }

    private void addInput() {
        if (input != null) {
            return;
        }
        Button voice = new Button(getContext());
        voice.setText("按住说话");
        voice.setOnTouchListener((v, event) -> {
            if (listener != null) {
                listener.onVoiceInputToggleTouch(v, event);
            }
            return true;
        });
        addView(voice, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        input = new EditText(getContext());
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        Button send = new Button(getContext());
        send.setText("发送");
        send.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSendToggleClick(v, input.getText().toString());
            }
        });
        addView(send, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setExtensionClickListener(IExtensionClickListener listener) {
        this.listener = listener;
    }

    public EditText getInputEditText() {
        return input;
    }
}
