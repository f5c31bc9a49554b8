package com.meldatra.tmyl.bean.other;

import java.io.Serializable;

/**
 * Read-only serializable data for opening a WeChat mini program: its app id, a page path and
 * userName.
 */
public class WXPayMiniProgramBean implements Serializable {
    private String appId;
    private String path;
    private String userName;

    public String getAppId() {
        return appId;
    }

    public String getPath() {
        return path;
    }

    public String getUserName() {
        return userName;
    }
}
