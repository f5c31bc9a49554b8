/*
 * Read-only entry of four strings: description, id, mark and title.
 */
package com.meldatra.tmyl.bean.vo;

import java.io.Serializable;

public class RecruitSpeedVO implements Serializable {
    private String desc;
    private String id;
    private String mark;
    private String title;

    public String getDesc() {
        return desc;
    }

    public String getId() {
        return id;
    }

    public String getMark() {
        return mark;
    }

    public String getTitle() {
        return title;
    }
}
