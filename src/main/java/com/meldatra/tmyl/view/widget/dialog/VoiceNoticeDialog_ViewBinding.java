/*
 * Binds VoiceNoticeDialog's tvNotice field for ButterKnife from the inflated view, and unbind sets
 * it back to null.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.meldatra.tmyl.R;

import butterknife.internal.Utils;

public class VoiceNoticeDialog_ViewBinding implements Unbinder {
    private VoiceNoticeDialog target;

    public VoiceNoticeDialog_ViewBinding(VoiceNoticeDialog target, View source) {
        this.target = target;

        target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    }

    @Override
    public void unbind() {
        VoiceNoticeDialog target = this.target;
        // Unbinding twice throws, since the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNotice = null;
    }
}
