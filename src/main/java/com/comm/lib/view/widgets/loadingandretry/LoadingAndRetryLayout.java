package com.comm.lib.view.widgets.loadingandretry;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meldatra.tmyl.R;

/**
 * The frame a LoadingAndRetryManager puts in place of its content: the content itself and a
 * loading, an empty and a retry view, of which one is shown at a time.
 */
public class LoadingAndRetryLayout extends FrameLayout {

    private View contentView;

    private final View loadingView;

    private final View emptyView;

    private final View retryView;

    public LoadingAndRetryLayout(Context context) {
        super(context);
        loadingView = makeLoadingView(context);
        emptyView = makeTextView(context, R.id.base_empty_text, "暂无数据");
        retryView = makeTextView(context, R.id.base_retry_text, "加载失败，点击重试");
        // The three state views fill the frame. The content, added later at index 0, sits beneath
        // them.
        addView(loadingView, matchParent());
        addView(emptyView, matchParent());
        addView(retryView, matchParent());
        // Hides all three until content is set. show(null) always leaves every view gone.
        show(null);
    }

    void setContentView(View view) {
        contentView = view;
        // Index 0 puts the content under the state views, which FrameLayout draws after it.
        addView(view, 0, matchParent());
    }

    private static LayoutParams matchParent() {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private static View makeLoadingView(Context context) {
        FrameLayout frame = new FrameLayout(context);
        ProgressBar progressBar = new ProgressBar(context);
        frame.addView(progressBar, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return frame;
    }

    private static View makeTextView(Context context, int textId, String text) {
        LinearLayout box = new LinearLayout(context);
        box.setGravity(Gravity.CENTER);
        // Clickable, so a tap on the empty or retry view is taken there and never reaches the
        // content beneath.
        box.setClickable(true);
        TextView textView = new TextView(context);
        // The ids let a screen's hooks find the text with findViewById and change it.
        textView.setId(textId);
        textView.setText(text);
        // A plain dark chip under the text, so that it reads on a light page as on a dark one,
        // whichever colour a screen gives the text (the home lists make it white).
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setBackgroundColor(Color.DKGRAY);
        textView.setTextColor(Color.WHITE);
        box.addView(textView);
        return box;
    }

    void show(View view) {
        // The content is null until setContentView, so it is skipped then.
        if (contentView != null) {
            // Exactly the passed view is shown and the rest are hidden. A view that is not one of
            // the four hides them all.
            contentView.setVisibility(view == contentView ? VISIBLE : GONE);
        }
        loadingView.setVisibility(view == loadingView ? VISIBLE : GONE);
        emptyView.setVisibility(view == emptyView ? VISIBLE : GONE);
        retryView.setVisibility(view == retryView ? VISIBLE : GONE);
    }

    public View getContentView() {
        return contentView;
    }

    public View getLoadingView() {
        return loadingView;
    }

    public View getEmptyView() {
        return emptyView;
    }

    public View getRetryView() {
        return retryView;
    }
}
