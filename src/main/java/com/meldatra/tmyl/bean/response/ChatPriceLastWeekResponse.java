/*
 * Holds last week's audio/video and online durations and per-channel income as plain mutable
 * fields, each with a getter and setter that read or write it directly. Every value is a primitive
 * long, so an unset field reads 0, never null.
 */
package com.meldatra.tmyl.bean.response;

// 上周语音视频时长
public class ChatPriceLastWeekResponse {
    /**
     * The two duration fields are in minutes. The three income fields carry no unit here, so read
     * them in the unit the producer uses.
     */
    private long lastWeekAudioVideoDuration; // 语音视频时长 分钟
    private long lastWeekLiveDuration; // 在线时长 分钟
    private long lastWeekMsgIncome;// 私信收益
    private long lastWeekAudioIncome;// 语音收益
    private long lastWeekVideoIncome;// 视频收益

    public long getLastWeekAudioVideoDuration() {
        return lastWeekAudioVideoDuration;
    }

    public void setLastWeekAudioVideoDuration(long lastWeekAudioVideoDuration) {
        this.lastWeekAudioVideoDuration = lastWeekAudioVideoDuration;
    }

    public long getLastWeekLiveDuration() {
        return lastWeekLiveDuration;
    }

    public void setLastWeekLiveDuration(long lastWeekLiveDuration) {
        this.lastWeekLiveDuration = lastWeekLiveDuration;
    }

    public long getLastWeekMsgIncome() {
        return lastWeekMsgIncome;
    }

    public void setLastWeekMsgIncome(long lastWeekMsgIncome) {
        this.lastWeekMsgIncome = lastWeekMsgIncome;
    }

    public long getLastWeekAudioIncome() {
        return lastWeekAudioIncome;
    }

    public void setLastWeekAudioIncome(long lastWeekAudioIncome) {
        this.lastWeekAudioIncome = lastWeekAudioIncome;
    }

    public long getLastWeekVideoIncome() {
        return lastWeekVideoIncome;
    }

    public void setLastWeekVideoIncome(long lastWeekVideoIncome) {
        this.lastWeekVideoIncome = lastWeekVideoIncome;
    }
}
