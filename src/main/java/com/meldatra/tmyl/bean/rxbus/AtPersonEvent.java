/*
 * Mutable holder of one name string, null until setAtName is called.
 */
package com.meldatra.tmyl.bean.rxbus;

public class AtPersonEvent {
    private String atName;

    public String getAtName() {
        return this.atName;
    }

    public void setAtName(String atName) {
        this.atName = atName;
    }
}
