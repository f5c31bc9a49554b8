/*
 * One banner: a url and a BrowserType value, both read-only through getters.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.emums.BrowserType;

import java.io.Serializable;

public class BannerVO implements Serializable {
    private BrowserType browserType;
    private String url;

    public BrowserType getBrowserType() {
        return browserType;
    }

    public String getUrl() {
        return url;
    }
}
