package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.UpdateBean;

/**
 * Tells that a new version is out. Update opens the app's store page; later (hidden for a forced
 * update) cancels the dialog, which reaches the caller's cancel listener.
 */
public class UpdateDialog extends Dialog {

    public UpdateDialog(Context context, int themeResId, UpdateBean updateBean, DialogInterface.OnCancelListener listener) {
        super(context, themeResId);
        setContentView(R.layout.dialog_update);
        // Only cancel, not dismiss, reaches this listener. That covers the later button and the
        // back key on a cancelable dialog.
        setOnCancelListener(listener);
        View later = findViewById(R.id.update_later);
        // A forced update hides later, leaving update as the only button.
        later.setVisibility(updateBean.isForceUpdate() ? View.GONE : View.VISIBLE);
        later.setOnClickListener(v -> cancel());
        findViewById(R.id.update_now).setOnClickListener(v -> {
            // The market scheme needs a store app. Without one, the exception is caught, and the
            // dialog stays open.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
            // Needed because the context may not be an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        });
    }
}
