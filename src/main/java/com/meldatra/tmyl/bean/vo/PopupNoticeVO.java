/*
 * Read-only popup notice with an id, a title and a content string.
 */
package com.meldatra.tmyl.bean.vo;

import java.io.Serializable;

public class PopupNoticeVO implements Serializable {
    private String id;
    private String title;
    private String content;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
