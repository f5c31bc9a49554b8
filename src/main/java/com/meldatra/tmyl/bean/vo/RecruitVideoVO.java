/*
 * Read-only video entry: cover and title strings, a length kept as a string rather than a number,
 * and a status flag.
 */
package com.meldatra.tmyl.bean.vo;

import java.io.Serializable;

public class RecruitVideoVO implements Serializable {
    private String cover;
    private String length;
    private String title;
    private boolean status;

    public String getCover() {
        return cover;
    }

    public String getLength() {
        return length;
    }

    public String getTitle() {
        return title;
    }

    public boolean isStatus() {
        return status;
    }
}
