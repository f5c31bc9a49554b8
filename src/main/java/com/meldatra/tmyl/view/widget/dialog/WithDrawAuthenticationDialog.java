package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.view9.activity.V9BindPhoneActivity;

/**
 * Before a withdrawal: asks the user to bind a mobile, with the server's guide image; its button
 * opens the mobile binding, close only closes.
 */
public class WithDrawAuthenticationDialog extends Dialog {

    private final ImageView guideImage;

    public WithDrawAuthenticationDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_with_draw_authentication);
        guideImage = findViewById(R.id.with_draw_authentication_img);
        findViewById(R.id.with_draw_authentication_bind).setOnClickListener(v -> {
            // The dialog closes before the binding screen opens, so it is not over that screen on
            // return.
            dismiss();
            context.startActivity(new Intent(context, V9BindPhoneActivity.class));
        });
        findViewById(R.id.with_draw_authentication_close).setOnClickListener(v -> dismiss());
    }

    /**
     * Can be called at any time after construction; the image goes into the view found in the
     * constructor.
     */
    public void setImageUrl(String imageUrl) {
        ImageLoader.load(imageUrl, guideImage);
    }
}
