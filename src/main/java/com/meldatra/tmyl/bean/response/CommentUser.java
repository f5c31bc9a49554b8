/*
 * One comment: an avatar, the content, the fromName and toName, and its time kept as a string,
 * each readable only through its getter.
 */
package com.meldatra.tmyl.bean.response;

import java.io.Serializable;

public class CommentUser implements Serializable {
    private String avatar;
    private String content;
    private String fromName;
    private String time;
    private String toName;

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getFromName() {
        return fromName;
    }

    public String getTime() {
        return time;
    }

    public String getToName() {
        return toName;
    }
}
