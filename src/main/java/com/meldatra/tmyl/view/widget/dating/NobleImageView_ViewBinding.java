/*
 * Binds a NobleImageView to its three child views. The constructor finds each id in source with
 * Utils.findRequiredViewAsType, which throws when a view is missing or of another class, and
 * stores it in the target's field. unbind nulls those fields and the target, and a second call
 * throws IllegalStateException.
 */
package com.meldatra.tmyl.view.widget.dating;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.meldatra.tmyl.R;

public class NobleImageView_ViewBinding implements Unbinder {
    private NobleImageView target;

    public NobleImageView_ViewBinding(NobleImageView target, View source) {
        this.target = target;
        target.nobleimageviewCase = Utils.findRequiredViewAsType(source, R.id.nobleimageview_case, "field 'nobleimageviewCase'", ImageView.class);
        target.nobleimageviewHead = Utils.findRequiredViewAsType(source, R.id.nobleimageview_head, "field 'nobleimageviewHead'", ImageView.class);
        target.svgaNoble = Utils.findRequiredViewAsType(source, R.id.svga_noble, "field 'svgaNoble'", SVGAImageView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        NobleImageView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so a repeated unbind fails the check above.
        this.target = null;
        target.nobleimageviewCase = null;
        target.nobleimageviewHead = null;
        target.svgaNoble = null;
    }
}
