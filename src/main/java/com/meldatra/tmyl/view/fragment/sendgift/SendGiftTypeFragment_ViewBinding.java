/*
 * Binds four views from the gift type layout to the matching fields of SendGiftTypeFragment: the
 * pager, its indicator, the content container and the empty-state text. unbind sets all four
 * fields back to null.
 */
package com.meldatra.tmyl.view.fragment.sendgift;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.others.CustomIndicator;

public class SendGiftTypeFragment_ViewBinding implements Unbinder {
    private SendGiftTypeFragment target;

    @UiThread
    public SendGiftTypeFragment_ViewBinding(SendGiftTypeFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, so the layout must
        // contain all four views.
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager2.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CustomIndicator.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.tvEmptyData = Utils.findRequiredViewAsType(source, R.id.tv_empty_data, "field 'tvEmptyData'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SendGiftTypeFragment target = this.target;
        // Unbinding twice throws, since the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpContent = null;
        target.indicator = null;
        target.llContent = null;
        target.tvEmptyData = null;
    }
}
