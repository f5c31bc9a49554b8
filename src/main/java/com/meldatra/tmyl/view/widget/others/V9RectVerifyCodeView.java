/*
 * Reuses VerifyCodeView with another layout resource and keeps all of its input handling.
 */
package com.meldatra.tmyl.view.widget.others;

import android.content.Context;
import android.util.AttributeSet;

import com.meldatra.tmyl.R;

public class V9RectVerifyCodeView extends VerifyCodeView {

    public V9RectVerifyCodeView(Context context) {
        this(context, null);
    }

    public V9RectVerifyCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public V9RectVerifyCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        // Called from the parent constructor, so this layout also needs the ids that constructor
        // looks up.
        return R.layout.edittext_view_verify_code_v9;
    }

}
