/*
 * Read-only entry with an amount, title, description, expiry text, use and status flags, and an
 * rid string.
 */
package com.meldatra.tmyl.bean.response;

public class RedPackageVO {
    private String amount;
    /**
     * Starts with a fixed default title, which stays in place unless the field is overwritten.
     */
    private String title = "满减红包";
    private String desc;
    private String expire;
    private boolean use;
    /**
     * Set to false explicitly, the same as the Java default for a boolean.
     */
    private boolean status = false;
    private String rid;

    public String getAmount() {
        return amount;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getExpire() {
        return expire;
    }

    public boolean isUse() {
        return use;
    }

    public boolean isStatus() {
        return status;
    }

    public String getRid() {
        return rid;
    }
}
