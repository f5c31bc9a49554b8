/*
 * Greeting message kinds: text, voice and image, each with a label.
 */
package com.meldatra.tmyl.bean.emums;

public enum GreetMessageType {
    TEXT("文字"),
    VOICE("语音"),
    IMAGE("图片");

    String value;

    GreetMessageType(String value) {
        this.value = value;
    }
}
