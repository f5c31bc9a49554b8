package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldatra.tmyl.R;

/**
 * Centered dialog with an optional top image, a title, a content text and a cancel and a confirm
 * button; each button closes it and hands it to the listener. A view with no text is hidden.
 */
public class CommonDialog extends Dialog {

    private final ImageView topImage;
    private final TextView titleText;
    private final TextView topContentText;
    private final TextView contentText;
    private final TextView cancelText;
    private final TextView confirmText;
    private CommonDialogListener listener;

    /**
     * All views are found once here. So setData can be called before or after show.
     */
    public CommonDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_common);
        topImage = findViewById(R.id.common_dialog_top_image);
        titleText = findViewById(R.id.common_dialog_title);
        topContentText = findViewById(R.id.common_dialog_top_content);
        contentText = findViewById(R.id.common_dialog_content);
        cancelText = findViewById(R.id.common_dialog_cancel);
        confirmText = findViewById(R.id.common_dialog_confirm);
        // Both buttons dismiss first and then pass this dialog to the listener. A null listener
        // makes them just close.
        cancelText.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onCancel(this);
            }
        });
        confirmText.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onConfirm(this);
            }
        });
    }

    /** modelType is the drawable shown on top (0 for none). */
    public void setData(int modelType, String title, String content, String cancel, String confirm, CommonDialogListener listener) {
        this.listener = listener;
        // modelType 0 hides the image. Any other value is used as a drawable resource id, so it
        // must be a valid one.
        topImage.setVisibility(modelType == 0 ? View.GONE : View.VISIBLE);
        if (modelType != 0) {
            topImage.setImageResource(modelType);
        }
        showText(titleText, title);
        // setData always clears and hides the top content. setTitleData fills it only afterwards.
        showText(topContentText, null);
        showText(contentText, content);
        showText(cancelText, cancel);
        showText(confirmText, confirm);
    }

    /** bottomIcon is not shown; the dialog has no bottom image. */
    public void setTitleData(String title, String topContent, String cancel, String confirm, String bottomIcon, CommonDialogListener listener) {
        // Content is left empty and hidden. topContent must be set after setData, because setData
        // clears it.
        setData(0, title, null, cancel, confirm, listener);
        showText(topContentText, topContent);
    }

    /**
     * Null or empty text hides the view. The text is still set, so an earlier value does not
     * linger.
     */
    private static void showText(TextView view, String text) {
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        view.setText(text);
    }

    public interface CommonDialogListener {
        void onCancel(Dialog dialog);

        void onConfirm(Dialog dialog);
    }
}
