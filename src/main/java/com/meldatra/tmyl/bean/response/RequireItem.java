/*
 * Read-only description and hours text for one requirement item.
 */
package com.meldatra.tmyl.bean.response;

public class RequireItem {

    private String desc;
    private String hour;

    public String getDesc() {
        return desc;
    }

    public String getHour() {
        return hour;
    }
}
