/*
 * Sends a fixed package name plus the sha1 string passed to the constructor. Neither field can be
 * changed afterwards.
 */
package com.meldatra.tmyl.bean.request;

/**
 * 说明: 家族入口请求
 */
public class FamilyEntranceRequest {
    private String pkgName = "com.zhiqin.qsb";
    private String sha1;

    public FamilyEntranceRequest(String sha1) {
        this.sha1 = sha1;
    }
}
