/*
 * Read-only call options: voice and video prices as int, whether each call type is enabled, and
 * whether a call card is held. If unpopulated, the prices read 0 and the flags false, which leaves
 * both calls disabled.
 */
package com.meldatra.tmyl.bean.response;

public class GetCallInfoResponse {

    private int voicePrice;

    private int videoPrice;

    /**
     * 是否可以语音通话
     */
    private boolean enableVoiceCall;

    /**
     * 是否可以视频通话
     */
    private boolean enableVideoCall;

    /**
     * 是否有通话卡
     */
    private boolean hasCallCard;


    public int getVoicePrice() {
        return voicePrice;
    }

    public int getVideoPrice() {
        return videoPrice;
    }

    public boolean isEnableVoiceCall() {
        return enableVoiceCall;
    }

    public boolean isEnableVideoCall() {
        return enableVideoCall;
    }

    public boolean isHasCallCard() {
        return hasCallCard;
    }
}
