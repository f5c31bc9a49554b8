/*
 * Sends a fixed package name plus the sha1 string passed to the constructor, with no setters.
 */
package com.meldatra.tmyl.bean.request;

/**
 * 说明:首页顶部配置请求
 */
public class HomeTopRequest {
    private String pkgName = "com.zhiqin.qsb";
    private String sha1;

    public HomeTopRequest(String sha1) {
        this.sha1 = sha1;
    }
}
