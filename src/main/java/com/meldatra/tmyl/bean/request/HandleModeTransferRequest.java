/*
 * Extends the mode-transfer invite fields with an accept flag, which is false until set.
 */
package com.meldatra.tmyl.bean.request;

public class HandleModeTransferRequest extends InviteModeTransferRequest {

    private boolean accept;

    public void setAccept(boolean accept) {
        this.accept = accept;
    }
}
