/*
 * An EditText whose every constructor installs a single BInputFilter, so all typed and pasted text
 * passes through that filter.
 */
package io.rong.imkit.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * @Description 输入内容经 BInputFilter 过滤的 EditText
 */
@SuppressLint("AppCompatCustomView")
public class BEditText extends EditText {
    public BEditText(Context context) {
        super(context);
        initView();
    }

    public BEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView(){
        // setFilters runs after the super constructor and replaces any filters set from XML
        // attributes, such as maxLength.
        setFilters(new InputFilter[]{new BInputFilter()});
    }
}
