/*
 * Playback states with Chinese descriptions read through getDesc; the DOWNLOADING label marks it
 * as a custom type.
 */
package com.meldatra.tmyl.bean.emums;

/**
 * 播放状态
 */
public enum PlayStatus {
    DOWNLOADING("下载中-自定义类型"),
    PLAYING("播放中"),
    ORDER("已点歌"),
    ;
    private String desc;

    public String getDesc() {
        return desc;
    }

    PlayStatus(String desc) {
        this.desc = desc;
    }
}
