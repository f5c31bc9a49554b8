/*
 * Serializable description of one prop: its pid, name, icon, animation key and PropType, plus a
 * list of PropAttribute entries.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.emums.PropType;

import java.io.Serializable;
import java.util.List;

public class PropDetailResponse implements Serializable {
    private String pid;
    private String name;
    private String icon;
    private String animateKey;
    private PropType propType;
    /**
     * Package-private, unlike the other fields, so classes in this package can reach it directly
     * as well as through getAttributes().
     */
    List<PropAttribute> attributes;

    public String getPid() {
        return pid;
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

    public List<PropAttribute> getAttributes() {
        return attributes;
    }
}
