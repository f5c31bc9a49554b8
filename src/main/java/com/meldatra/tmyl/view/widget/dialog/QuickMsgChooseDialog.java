/*
 * Bottom-anchored, full-width chooser between a text and a voice quick message. A tap on text or
 * voice is passed to the listener if one is set, cancel adds nothing, and every tap closes the
 * dialog afterwards.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;

import io.rong.imkit.widget.DrawableTextView;

public class QuickMsgChooseDialog extends BaseDialog {
    @BindView(R.id.quick_msg_choose_text)
    DrawableTextView quickMsgChooseText;
    @BindView(R.id.quick_msg_choose_cancel)
    TextView quickMsgChooseCancel;
    @BindView(R.id.quick_msg_choose_voice)
    DrawableTextView quickMsgChooseVoice;


    /**
     * The three ids are bound through Butter Knife, and the listener is null-checked because
     * setListener may never have been called.
     */
    @OnClick({R.id.quick_msg_choose_text, R.id.quick_msg_choose_voice, R.id.quick_msg_choose_cancel})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.quick_msg_choose_text:
                if (listener != null) {
                    listener.onTextClick(view);
                }
                break;
            case R.id.quick_msg_choose_voice:
                if (listener != null) {
                    listener.onVoiceClick(view);
                }
                break;
            case R.id.quick_msg_choose_cancel:
                break;
        }
        // Runs after every branch, so cancel only closes the dialog and any listener callback
        // happens before the dialog goes away.
        dismissAllowingStateLoss();
    }

    @Override
    protected int getDialogWidth() {
        return LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getDialogHeight() {
        return LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getDialogGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_quick_msg_choose;
    }

    /**
     * Optional receiver for the two choices; it must be set before a tap to get callbacks.
     */
    private QuickMsgChooseListener listener;

    public void setListener(final QuickMsgChooseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the frameless style with the BottomInDialog theme in onCreate, before the dialog
        // window is built.
        setStyle(STYLE_NO_FRAME, R.style.BottomInDialog);
    }

    /**
     * Callbacks receive the tapped view; cancel has no callback.
     */
    public interface QuickMsgChooseListener {
        void onTextClick(View view);

        void onVoiceClick(View view);
    }
}
