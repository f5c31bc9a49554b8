/*
 * Lists the kinds of message, each paired with a Chinese display label held in the package-visible
 * field value.
 */
package com.meldatra.tmyl.message.content;

public enum MsgType {
    TEXT("文字"),
    IMAGE("图片"),
    VOICE("语音"),
    VIDEO("视频"),
    VIDEO_CALL("视频通话"),
    LINK("跳转链接"),
    HAS_RECALL("已撤回"),
    ;

    MsgType(String v){
        this.value = v;
    }

    String value;
}
