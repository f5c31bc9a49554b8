/*
 * Ad jump targets: a generic H5 URL page or the voice-room ranking.
 */
package com.meldatra.tmyl.bean.emums;

public enum AdJumpScene {
    COMM_H5("通用h5 url跳转"),
    ROOM_VOICE_RANK("语音房排行榜"),
    ;

    private String desc;
    AdJumpScene(String desc) {
        this.desc = desc;
    }
}
