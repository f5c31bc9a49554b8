/*
 * Read-only task row with an int id, a title, content, a description and a boolean status. The
 * status is read through getStatus rather than an is-prefixed getter.
 */
package com.meldatra.tmyl.bean.response;

import java.io.Serializable;

public class HostTaskData implements Serializable {
    private String content;
    private String desc;
    private int id;
    private boolean status;
    private String title;

    public String getContent() {
        return content;
    }

    public String getDesc() {
        return desc;
    }

    public int getId() {
        return id;
    }

    public boolean getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }
}
