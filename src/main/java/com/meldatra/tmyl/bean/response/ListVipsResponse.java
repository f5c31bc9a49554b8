package com.meldatra.tmyl.bean.response;

import java.io.Serializable;

public class ListVipsResponse implements Serializable {
    private String superVipRuleDesc;
    private String superVipSubTitle;
    private String superVipTitle;
    private Void vipItems;
    private Void vipPrivileges;
    private boolean superVip;

    public String getSuperVipRuleDesc() {
        return superVipRuleDesc;
    }

    public String getSuperVipSubTitle() {
        return superVipSubTitle;
    }

    public String getSuperVipTitle() {
        return superVipTitle;
    }

    public Void getVipItems() {
        return vipItems;
    }

    public Void getVipPrivileges() {
        return vipPrivileges;
    }

    public boolean isSuperVip() {
        return superVip;
    }
}
