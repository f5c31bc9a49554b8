/*
 * Holds two read-only flags; both default to false, so an unset bean reads as no new version and
 * no forced update.
 */
package com.meldatra.tmyl.bean.response;

import java.io.Serializable;

public class UpdateBean implements Serializable {
    private boolean hasNewVersion;
    private boolean forceUpdate;

    public boolean isHasNewVersion() {
        return hasNewVersion;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }
}
