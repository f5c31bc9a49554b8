/*
 * Mutable pairing of an income group tab with its description text, with a getter and a setter for
 * each field.
 */
package com.meldatra.tmyl.bean.vo;

import com.meldatra.tmyl.bean.emums.IncomeGroup;

public class IncomeRecordTab {

    private IncomeGroup tab;

    private String desc;

    public IncomeGroup getTab() {
        return tab;
    }

    public void setTab(IncomeGroup tab) {
        this.tab = tab;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
