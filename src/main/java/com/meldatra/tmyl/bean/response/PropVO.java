/*
 * Serializable, read-only entry for a prop: id, name, icon, animation key, PropType, a use flag,
 * and a validity date kept as a String.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.emums.PropType;

import java.io.Serializable;

public class PropVO implements Serializable {
    private String id;
    private String name;
    private String icon;
    private String animateKey;
    private boolean use;
    private PropType propType;
    /**
     * Held as text, not as a parsed date, so any formatting or comparison is done by the caller.
     */
    private String validityDate;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getAnimateKey() {
        return animateKey;
    }


    public PropType getPropType() {
        return propType;
    }

    public boolean isUse() {
        return use;
    }

    public String getValidityDate() {
        return validityDate;
    }
}
