/*
 * Serializable, read-only record for a prop with a pid, name, icon, animation key, title and noble
 * flag.
 */
package com.meldatra.tmyl.bean.response;

import java.io.Serializable;

public class PropInfo implements Serializable {
    private String pid;
    private String name;
    private String icon;
    private String animateKey;
    private String title;
    /**
     * A primitive boolean, so it reads false when never assigned; this class has no setter for it.
     */
    private boolean noble;

    public String getPid() {
        return pid;
    }

    public String getName() {
        return name;
    }

    public boolean isNoble() {
        return noble;
    }

    public String getIcon() {
        return icon;
    }

    public String getAnimateKey() {
        return animateKey;
    }

    public String getTitle() {
        return title;
    }
}
