/*
 * SPUser extended with a flag for whether a qualified worker is bound and a host level. Both can
 * be read and set.
 */
package com.meldatra.tmyl.bean.vo;

import com.meldatra.tmyl.bean.emums.HostLevel;
import com.meldatra.tmyl.bean.response.SPUser;

public class QualifiedWorkerVO extends SPUser {

    // 是否已绑定
    private boolean isBindQualifiedWorker;

    private HostLevel hostLevel;

    public boolean isBindQualifiedWorker() {
        return isBindQualifiedWorker;
    }

    /**
     * The setter drops the "is" prefix: setBindQualifiedWorker writes the isBindQualifiedWorker
     * field.
     */
    public void setBindQualifiedWorker(boolean bindQualifiedWorker) {
        isBindQualifiedWorker = bindQualifiedWorker;
    }

    public HostLevel getHostLevel() {
        return hostLevel;
    }

    public void setHostLevel(HostLevel hostLevel) {
        this.hostLevel = hostLevel;
    }
}
