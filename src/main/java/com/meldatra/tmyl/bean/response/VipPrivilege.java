/*
 * Holds one privilege's read-only title, description and image string; each is null until set from
 * outside.
 */
package com.meldatra.tmyl.bean.response;

import java.io.Serializable;

public class VipPrivilege implements Serializable {
    private String desc;
    private String img;
    private String title;

    public String getDesc() {
        return desc;
    }

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }
}
