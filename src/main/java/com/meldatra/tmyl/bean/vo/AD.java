/*
 * Mutable holder for a background image URL, a target URL and a BrowserType; all three start null
 * and the setters store values without any checks.
 */
package com.meldatra.tmyl.bean.vo;

import com.meldatra.tmyl.bean.emums.BrowserType;

public class AD {
    private String bgUrl;
    private BrowserType browserType;
    private String url;

    public String getBgUrl() {
        return this.bgUrl;
    }

    public void setBgUrl(String bgUrl) {
        this.bgUrl = bgUrl;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public BrowserType getBrowserType() {
        return this.browserType;
    }

    public void setBrowserType(BrowserType browserType) {
        this.browserType = browserType;
    }
}
