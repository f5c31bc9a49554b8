/*
 * Binds the five child views of an ALayoutAuction by id from the inflated view; each lookup throws
 * if the id is missing or has a different type. unbind clears those fields and the target, so a
 * second call reaches the IllegalStateException.
 */
package com.meldatra.tmyl.view.widget.dating;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

import top.androidman.SuperButton;

public class ALayoutAuction_ViewBinding implements Unbinder {
    private ALayoutAuction target;

    public ALayoutAuction_ViewBinding(ALayoutAuction aLArguments, View view) {
        this.target = aLArguments;
        aLArguments.audioMicAvatar = Utils.findRequiredViewAsType(view, R.id.audio_mic_avatar, "field 'audioMicAvatar'", ImageView.class);
        aLArguments.micState = Utils.findRequiredViewAsType(view, R.id.mic_state, "field 'micState'", ImageView.class);
        aLArguments.micOffline = Utils.findRequiredViewAsType(view, R.id.mic_offline, "field 'micOffline'", SuperButton.class);
        aLArguments.nobleImg = Utils.findRequiredViewAsType(view, R.id.noble_img, "field 'nobleImg'", NobleImageView.class);
        aLArguments.expressionView = Utils.findRequiredViewAsType(view, R.id.expression_view, "field 'expressionView'", ExpressionView.class);
    }

    @Override
    public void unbind() {
        ALayoutAuction aLArguments = this.target;
        if (aLArguments != null) {
            this.target = null;
            aLArguments.audioMicAvatar = null;
            aLArguments.micState = null;
            aLArguments.micOffline = null;
            aLArguments.nobleImg = null;
            aLArguments.expressionView = null;
            return;
        }
        // Reached only when target is already null, that is, after an earlier unbind.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
