/*
 * Red envelope kinds, each mapped to the description text that getDesc returns.
 */
package com.meldatra.tmyl.bean.emums;

public enum RedEnvelopeType {
    FAMILY_RECRUITMENT("家族招募红包"),
    FAMILY_CHAT("拼手气红包"),
    VOICE_PARTY("语音派队红包");

    private String desc;

    RedEnvelopeType(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return this.desc;
    }
}
