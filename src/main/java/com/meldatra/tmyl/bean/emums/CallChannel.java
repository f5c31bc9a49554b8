/*
 * Call channel providers, each tagged with a Chinese description that has no getter.
 */
package com.meldatra.tmyl.bean.emums;

public enum CallChannel {
    RY("融云"),
    SW("声网");

    CallChannel(String desc) {
        this.desc = desc;
    }

    String desc;
}
