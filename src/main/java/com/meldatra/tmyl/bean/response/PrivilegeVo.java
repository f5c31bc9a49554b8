/*
 * One privilege with an icon URL, a name, a description and a PrivilegeEnum type. NobleVo holds a
 * list of these as its privilegeList.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.emums.PrivilegeEnum;

import java.io.Serializable;

public class PrivilegeVo implements Serializable {
    private String iconUrl;
    private String name;
    private PrivilegeEnum type;
    private String desc;

    public String getIconUrl() {
        return iconUrl;
    }

    public String getName() {
        return name;
    }

    public PrivilegeEnum getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }
}
