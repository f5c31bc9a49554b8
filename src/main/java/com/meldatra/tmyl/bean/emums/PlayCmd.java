/*
 * Playback commands: begin, pause, resume and end, each with a Chinese description that is not
 * exposed.
 */
package com.meldatra.tmyl.bean.emums;

/**
 * 播放指令
 */
public enum PlayCmd {
    // 开始播放
    BEGIN("开始播放"),
    // 暂停播放
    PAUSE("暂停播放"),
    // 恢复播放
    RECOVER("恢复播放"),
    // 结束播放
    END("结束播放"),
    ;

    String desc;

    PlayCmd(String desc) {
        this.desc = desc;
    }
}
