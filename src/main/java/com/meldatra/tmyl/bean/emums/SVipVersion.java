/*
 * SVIP version levels, each storing a description string in desc.
 */
package com.meldatra.tmyl.bean.emums;

public enum SVipVersion {
    V1_0("svip 1.0"),
    V1_5("svip 1.5"),
    V2_0("svip 2.0");

    private String desc;

    SVipVersion(String desc) {
        this.desc = desc;
    }
}
