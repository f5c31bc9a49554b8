/*
 * Names app disruptions (background pause, recovery and network interruption), each with a label.
 */
package com.meldatra.tmyl.bean.emums;

public enum AppDeBuffType {
    BACKSTAGE_PAUSE("后台暂停"),
    BACKSTAGE_RECOVER("后台恢复"),
    NETWORK_ERROR("网络异常中断");

    String desc;

    AppDeBuffType(String desc) {
        this.desc = desc;
    }
}
