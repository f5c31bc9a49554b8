package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.meldatra.tmyl.R;

/**
 * Asks for authentication before a withdrawal; closes on its button.
 */
public class WithDrawAuthenticationDialog extends Dialog {

    private String imageUrl;

    private final TextView contentText;

    public WithDrawAuthenticationDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_with_draw_authentication);
        contentText = findViewById(R.id.with_draw_authentication_content);
        findViewById(R.id.with_draw_authentication_close).setOnClickListener(v -> dismiss());
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
