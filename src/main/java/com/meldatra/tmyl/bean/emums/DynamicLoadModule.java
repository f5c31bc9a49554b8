/*
 * Names modules loaded at run time: two beauty filters and a player.
 */
package com.meldatra.tmyl.bean.emums;

public enum DynamicLoadModule {
    BEAUTY("美颜模块"),
    BEAUTY_BYTEDANCE("美颜模块-字节跳动"),
    NEPLAYER("网易播放器模块");
    private String des;

    DynamicLoadModule(String des) {
        this.des = des;
    }
}
