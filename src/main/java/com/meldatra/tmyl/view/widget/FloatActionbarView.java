/*
 * A title bar that inflates its own child views, binds them, and applies an optional title from
 * the floatActionBarTitle XML attribute. By default the back button finishes the hosting activity.
 * Callers can replace that action, show a right-side text button with its own listener, or reveal
 * a close button. The close button is found by hand in initView rather than bound, so it has no
 * click action until one is given.
 */
package com.meldatra.tmyl.view.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;

public class FloatActionbarView extends RelativeLayout {

    @BindView(R.id.floatactionbar_back)
    ImageView floatactionbarBack;
    @BindView(R.id.floatactionbar_title)
    TextView floatactionbarTitle;
    @BindView(R.id.floatactionbar_righttext)
    TextView floatactionbarRighttext;
    /**
     * Not annotated, so the binding class never sets it; initView assigns it with findViewById.
     */
    ImageView floatactionbarClose;

    public FloatActionbarView(Context context) {
        this(context, null);
    }

    public FloatActionbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        final View view = LayoutInflater.from(context).inflate(R.layout.view_floatactionbar, this);
        ButterKnife.bind(this, view);
        floatactionbarClose = view.findViewById(R.id.floatactionbar_close);
        // Uses the attrs passed in, so the one-argument constructor passes null and gets no title
        // from XML.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FloatActionBar);
        // A missing title keeps the layout's own text.
        CharSequence title = a.getText(R.styleable.FloatActionBar_floatActionBarTitle);
        if (title != null) {
            floatactionbarTitle.setText(title);
        }
    }

    public TextView getFloatactionbarTitle() {
        return floatactionbarTitle;
    }

    @OnClick(R.id.floatactionbar_back)
    @SingleClick
    public void onViewClicked() {
        ((Activity) getContext()).finish();
    }

    public void setRightText(String rightText, OnClickListener clickListener) {
        // This class never hides the right text again once this has shown it.
        floatactionbarRighttext.setVisibility(View.VISIBLE);
        floatactionbarRighttext.setText(rightText);
        floatactionbarRighttext.setOnClickListener(clickListener);
    }

    public void setActionbarTitle(String title) {
        floatactionbarTitle.setText(title);
    }

    /** Replaces the back button's default action (finishing the activity). */
    public void setActionbarBackClick(OnClickListener clickListener) {
        // Overwrites the debouncing listener installed by the binding, so the new listener
        // receives every click directly.
        floatactionbarBack.setOnClickListener(clickListener);
    }

    /** Shows the close button at the left, next to back. */
    public void setActionbarLeftCloseClick(OnClickListener clickListener) {
        floatactionbarClose.setVisibility(View.VISIBLE);
        floatactionbarClose.setOnClickListener(clickListener);
    }
}
