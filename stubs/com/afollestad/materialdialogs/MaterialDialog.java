// Stand-in for material-dialogs 0.9: a dialog that shows its title, content, list items, progress bar or custom view and its buttons, and calls the item and button callbacks.
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

public class MaterialDialog extends Dialog {

    public interface ListCallback {
        void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text);
    }

    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    private ProgressBar progressBar;
    private TextView progressLabel;
    private int progressMax;

    protected MaterialDialog(Builder builder) {
        super(builder.context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = builder.context;
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad / 2);
        root.setBackgroundColor(0xFFFFFFFF);
        if (builder.title != null) {
            TextView title = text(context, builder.title, 18, 0xDE000000);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            root.addView(title);
        }
        if (builder.content != null) {
            TextView content = text(context, builder.content, 15, 0x8A000000);
            content.setGravity(builder.contentGravity == GravityEnum.CENTER ? Gravity.CENTER_HORIZONTAL
                    : builder.contentGravity == GravityEnum.END ? Gravity.END : Gravity.START);
            content.setPadding(0, pad / 2, 0, pad / 2);
            root.addView(content);
        }
        if (builder.progressMax >= 0) {
            progressBar = builder.progressIndeterminate ? new ProgressBar(context)
                    : new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            progressMax = builder.progressMax;
            progressBar.setMax(progressMax);
            root.addView(progressBar);
            if (builder.showMinMax && !builder.progressIndeterminate) {
                progressLabel = text(context, "0/" + progressMax, 13, 0x8A000000);
                progressLabel.setGravity(Gravity.END);
                root.addView(progressLabel);
            }
        }
        if (builder.items != null) {
            for (int i = 0; i < builder.items.length; i++) {
                TextView item = text(context, builder.items[i], 16, 0xDE000000);
                item.setPadding(0, pad / 2, 0, pad / 2);
                final int position = i;
                item.setOnClickListener(v -> {
                    dismiss();
                    if (builder.listCallback != null) {
                        builder.listCallback.onSelection(this, v, position, builder.items[position]);
                    }
                });
                root.addView(item);
            }
        }
        if (builder.customView != null) {
            if (builder.customView.getParent() != null) {
                ((ViewGroup) builder.customView.getParent()).removeView(builder.customView);
            }
            if (builder.wrapInScrollView) {
                ScrollView scroll = new ScrollView(context);
                scroll.addView(builder.customView);
                root.addView(scroll);
            } else {
                root.addView(builder.customView);
            }
        }
        if (builder.positiveText != null || builder.negativeText != null) {
            LinearLayout buttons = new LinearLayout(context);
            buttons.setGravity(Gravity.END);
            if (builder.negativeText != null) {
                buttons.addView(button(context, builder.negativeText, pad, v -> dismiss()));
            }
            if (builder.positiveText != null) {
                buttons.addView(button(context, builder.positiveText, pad, v -> {
                    dismiss();
                    if (builder.onPositive != null) {
                        builder.onPositive.onClick(this, DialogAction.POSITIVE);
                    }
                }));
            }
            root.addView(buttons);
        }
        setContentView(root);
        setCancelable(builder.cancelable);
    }

    public void setProgress(int progress) {
        if (progressBar != null) {
            progressBar.setProgress(progress);
        }
        if (progressLabel != null) {
            progressLabel.setText(progress + "/" + progressMax);
        }
    }

    private static TextView text(Context context, CharSequence value, int sp, int color) {
        TextView view = new TextView(context);
        view.setText(value);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        return view;
    }

    private static TextView button(Context context, CharSequence value, int pad, View.OnClickListener listener) {
        TextView view = text(context, value, 15, 0xFF009688);
        view.setTypeface(Typeface.DEFAULT_BOLD);
        view.setPadding(pad / 2, pad / 2, pad / 2, pad / 2);
        view.setOnClickListener(listener);
        return view;
    }

    public static class Builder {

        protected final Context context;
        CharSequence title;
        CharSequence content;
        GravityEnum contentGravity = GravityEnum.START;
        CharSequence[] items;
        ListCallback listCallback;
        CharSequence positiveText;
        CharSequence negativeText;
        SingleButtonCallback onPositive;
        View customView;
        boolean wrapInScrollView;
        boolean cancelable = true;
        int progressMax = -1;
        boolean progressIndeterminate;
        boolean showMinMax;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(int titleRes) {
            return title(context.getText(titleRes));
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder content(int contentRes) {
            content = context.getText(contentRes);
            return this;
        }

        public Builder contentGravity(GravityEnum gravity) {
            contentGravity = gravity;
            return this;
        }

        public Builder items(int itemsRes) {
            items = context.getResources().getTextArray(itemsRes);
            return this;
        }

        public Builder itemsCallback(ListCallback callback) {
            listCallback = callback;
            return this;
        }

        public Builder positiveText(int positiveRes) {
            positiveText = context.getText(positiveRes);
            return this;
        }

        public Builder negativeText(int negativeRes) {
            negativeText = context.getText(negativeRes);
            return this;
        }

        public Builder onPositive(SingleButtonCallback callback) {
            onPositive = callback;
            return this;
        }

        public Builder customView(View view, boolean wrapInScrollView) {
            customView = view;
            this.wrapInScrollView = wrapInScrollView;
            return this;
        }

        public Builder progress(boolean indeterminate, int max, boolean showMinMax) {
            progressIndeterminate = indeterminate;
            progressMax = max;
            this.showMinMax = showMinMax;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
