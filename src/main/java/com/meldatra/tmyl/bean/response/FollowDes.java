/*
 * Holds three display strings: a title, content and button text. It is serializable so that
 * CallResponse, also serializable, can carry it.
 */
package com.meldatra.tmyl.bean.response;

import java.io.Serializable;

public class FollowDes implements Serializable {
    private String title;
    private String content;
    private String buttonDes;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getButtonDes() {
        return buttonDes;
    }
}
