/*
 * Read-only entry with a coin amount kept as a String, an icon, a description and a receive flag.
 */
package com.meldatra.tmyl.bean.response;

public class SVipSignVO {

    private String receiveCoin;
    private String icon;
    private String desc;
    private boolean receive;

    public String getReceiveCoin() {
        return receiveCoin;
    }

    public String getIcon() {
        return icon;
    }

    public String getDesc() {
        return desc;
    }

    public boolean isReceive() {
        return receive;
    }
}
