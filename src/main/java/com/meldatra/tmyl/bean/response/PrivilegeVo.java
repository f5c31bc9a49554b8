package com.meldatra.tmyl.bean.response;

import java.io.Serializable;

public class PrivilegeVo implements Serializable {
    private String iconUrl;
    private String name;

    public String getIconUrl() {
        return iconUrl;
    }

    public String getName() {
        return name;
    }
}
