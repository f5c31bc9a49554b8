/*
 * Holds one read-only appId string, which is null until set from outside.
 */
package com.meldatra.tmyl.bean.response;

import java.io.Serializable;

public class WxConfigResponse implements Serializable {
    private String appId;

    public String getAppId() {
        return appId;
    }
}
