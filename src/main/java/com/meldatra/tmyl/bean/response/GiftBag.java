/*
 * Holds an icon, a value string and a description.
 */
package com.meldatra.tmyl.bean.response;

import java.io.Serializable;

public class GiftBag implements Serializable {
    private String icon;
    private String value;

    public String getIcon() {
        return icon;
    }

    public String getValue() {
        return value;
    }

    private String desc;

    public String getDesc() {
        return desc;
    }

    /**
     * Builds a new GiftBag with the same three field values. The String objects are shared, but
     * they are immutable, so later field changes on one bag leave the other as it was.
     */
    public GiftBag fork(){
        GiftBag bag = new GiftBag();
        bag.icon = this.icon;
        bag.value = this.value;
        bag.desc = this.desc;
        return bag;
    }
}
