/*
 * Read-only payment option with an enable flag, an id and a remark; the flag's getter is named
 * getEnable, not isEnable.
 */
package com.meldatra.tmyl.bean.vo;

import java.io.Serializable;

public class WXPayConfigVO implements Serializable {
    private boolean enable;
    private String id;
    private String remark;

    public boolean getEnable() {
        return enable;
    }

    public String getId() {
        return id;
    }

    public String getRemark() {
        return remark;
    }
}
