/*
 * Read-only video cover: its URL and id strings and a CheckType value.
 */
package com.meldatra.tmyl.bean.vo;

import com.meldatra.tmyl.bean.emums.CheckType;

import java.io.Serializable;

public class VideoCoverVO implements Serializable {
    private CheckType type;
    private String url;
    private String id;

    public CheckType getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getId() {
        return id;
    }
}
