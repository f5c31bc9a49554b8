/*
 * Butterknife binding for SendPropsDialog. The constructor finds the tab strip and the pager in
 * the inflated layout and stores them in the dialog's fields, and unbind clears them again.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout2;
import com.meldatra.tmyl.R;

import butterknife.internal.Utils;

public class SendPropsDialog_ViewBinding implements Unbinder {
    private SendPropsDialog target;

    public SendPropsDialog_ViewBinding(SendPropsDialog target, View source) {
        this.target = target;

        target.tabRelation = Utils.findRequiredViewAsType(source, R.id.tab_relation, "field 'tabRelation'", SlidingTabLayout2.class);
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager2.class);
    }

    @Override
    public void unbind() {
        SendPropsDialog target = this.target;
        // Throws on a second call, since the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabRelation = null;
        target.vpContent = null;
    }
}
