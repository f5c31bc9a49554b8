/*
 * Carries a single description string, read through getDesc().
 */
package com.meldatra.tmyl.bean.response;

/**
 * 道具详情界面数据
 */
public class PropInfoResponse {
    private String desc;

    public String getDesc() {
        return desc;
    }
}
