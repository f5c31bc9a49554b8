// Stand-in for SmartRefresh's material header (not served for 3.0.0-alpha): hands on to the served classic header.
package com.scwang.smart.refresh.header;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Shows the classic arrow-and-text header, not SmartRefresh's material spinner.
 */
public class MaterialHeader extends ClassicsHeader {

    public MaterialHeader(Context context) {
        super(context);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
