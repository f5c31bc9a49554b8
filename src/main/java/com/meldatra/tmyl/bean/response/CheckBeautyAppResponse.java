/*
 * Read-only, Serializable answer saying whether a plugin must be downloaded and from where;
 * downloadUrl stays null unless provided.
 */
package com.meldatra.tmyl.bean.response;

import java.io.Serializable;

public class CheckBeautyAppResponse implements Serializable {
    /**
     * 是否需要下载插件
     */
    private boolean needDownload;

    /**
     * 下载链接
     */
    private String downloadUrl;

    public boolean isNeedDownload() {
        return needDownload;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
