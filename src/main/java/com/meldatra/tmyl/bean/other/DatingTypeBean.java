/*
 * Mutable wrapper around a single DatingType, which is set by the constructor and can be replaced
 * through the setter; null is stored as given.
 */
package com.meldatra.tmyl.bean.other;

import com.meldatra.tmyl.bean.emums.DatingType;

public class DatingTypeBean {
    private DatingType datingType;

    public DatingTypeBean(DatingType datingType) {
        this.datingType = datingType;
    }

    public DatingType getDatingType() {
        return datingType;
    }

    public void setDatingType(DatingType datingType) {
        this.datingType = datingType;
    }
}
