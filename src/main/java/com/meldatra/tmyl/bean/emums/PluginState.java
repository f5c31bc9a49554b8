/*
 * Plugin install states: not installed, needing an update or normal, each with a matching string
 * value.
 */
package com.meldatra.tmyl.bean.emums;

public enum PluginState {
    NOT_INSTALL("NOT_INSTALL"),
    NEED_UPDATE("NEED_UPDATE"),
    NORMAL("NORMAL"),
    ;

    String value;

    PluginState(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
