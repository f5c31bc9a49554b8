/*
 * Carries this week's chat pricing data for one screen: online and audio/video minutes, message,
 * audio and video prices as display strings, weekly income per channel, gradient arrays,
 * description texts and table rows built from TableDataVO. It is a plain mutable bean, and each
 * getter and setter reads or writes its field directly with no checks. Primitive long fields
 * default to 0, while strings, arrays and lists stay null until set, so callers must null-check
 * those.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.TableDataVO;

import java.util.List;

public class ChatPriceResponse {


    /**
     * Rows for the combined voice/video table. The per-channel tables sit in msgTableData,
     * voiceTableData and videoTableData below.
     */
    private List<TableDataVO> voiceVideoTableData;

    private long liveDuration; // 在线时长 分钟

    private String liveTaskDescTitle;

    private String liveTaskDescContext;


    /**
     * Gradient arrays are stored as given, with no check on length or order, so consumers must not
     * assume a fixed size.
     */
    private long[] audioVideoGradient; // 语音视频本周

    private long[] liveGradient; // 在线时长

    private long audioVideoDuration; // 语音视频时长 分钟

    /**
     * Prices are kept as String, so any formatting is decided by whoever fills them, and no
     * arithmetic happens on them here.
     */
    private String msgPrice;

    private String audioPrice;

    private String videoPrice;

    private long weekMsgIncome;// 私信收益

    private long weekAudioIncome;// 语音收益

    private long weekVideoIncome;// 视频收益

    /**
     * weekMsgGradient, weekAudioGradient and weekVideoGradient are separate arrays, one per
     * channel, and each stays null until its setter runs.
     */
    private long[] weekMsgGradient;// 私信底量每条消息x元
    //语音每分钟x元
    //视频语音每分钟x元
    private long[] weekAudioGradient;

    private long[] weekVideoGradient;


    /**
     * These description strings are only stored here; nothing in this class picks between them, so
     * the caller decides which one to show.
     */
    private String descMale;

    private String descFemale1;

    private String descFemale2;

    private List<TableDataVO> msgTableData;

    private List<TableDataVO> voiceTableData;

    private List<TableDataVO> videoTableData;

    /**
     * List getters return the stored list itself, which may be null.
     */
    public List<TableDataVO> getVoiceVideoTableData() {
        return voiceVideoTableData;
    }

    public void setVoiceVideoTableData(List<TableDataVO> voiceVideoTableData) {
        this.voiceVideoTableData = voiceVideoTableData;
    }

    public long getLiveDuration() {
        return liveDuration;
    }

    public void setLiveDuration(long liveDuration) {
        this.liveDuration = liveDuration;
    }

    public String getLiveTaskDescTitle() {
        return liveTaskDescTitle;
    }

    public void setLiveTaskDescTitle(String liveTaskDescTitle) {
        this.liveTaskDescTitle = liveTaskDescTitle;
    }

    public String getLiveTaskDescContext() {
        return liveTaskDescContext;
    }

    public void setLiveTaskDescContext(String liveTaskDescContext) {
        this.liveTaskDescContext = liveTaskDescContext;
    }

    /**
     * Array getters return the stored reference, not a copy, so writing into the returned array
     * changes this bean's data.
     */
    public long[] getAudioVideoGradient() {
        return audioVideoGradient;
    }

    /**
     * The setter keeps the caller's array reference, so later changes the caller makes to that
     * array show through this bean.
     */
    public void setAudioVideoGradient(long[] audioVideoGradient) {
        this.audioVideoGradient = audioVideoGradient;
    }

    public long[] getLiveGradient() {
        return liveGradient;
    }

    public void setLiveGradient(long[] liveGradient) {
        this.liveGradient = liveGradient;
    }

    public long getAudioVideoDuration() {
        return audioVideoDuration;
    }

    public void setAudioVideoDuration(long audioVideoDuration) {
        this.audioVideoDuration = audioVideoDuration;
    }

    public String getMsgPrice() {
        return msgPrice;
    }

    public void setMsgPrice(String msgPrice) {
        this.msgPrice = msgPrice;
    }

    public String getAudioPrice() {
        return audioPrice;
    }

    public void setAudioPrice(String audioPrice) {
        this.audioPrice = audioPrice;
    }

    public String getVideoPrice() {
        return videoPrice;
    }

    public void setVideoPrice(String videoPrice) {
        this.videoPrice = videoPrice;
    }

    public long getWeekMsgIncome() {
        return weekMsgIncome;
    }

    public void setWeekMsgIncome(long weekMsgIncome) {
        this.weekMsgIncome = weekMsgIncome;
    }

    public long getWeekAudioIncome() {
        return weekAudioIncome;
    }

    public void setWeekAudioIncome(long weekAudioIncome) {
        this.weekAudioIncome = weekAudioIncome;
    }

    public long getWeekVideoIncome() {
        return weekVideoIncome;
    }

    public void setWeekVideoIncome(long weekVideoIncome) {
        this.weekVideoIncome = weekVideoIncome;
    }

    public long[] getWeekMsgGradient() {
        return weekMsgGradient;
    }

    public void setWeekMsgGradient(long[] weekMsgGradient) {
        this.weekMsgGradient = weekMsgGradient;
    }

    public long[] getWeekAudioGradient() {
        return weekAudioGradient;
    }

    public void setWeekAudioGradient(long[] weekAudioGradient) {
        this.weekAudioGradient = weekAudioGradient;
    }

    public long[] getWeekVideoGradient() {
        return weekVideoGradient;
    }

    public void setWeekVideoGradient(long[] weekVideoGradient) {
        this.weekVideoGradient = weekVideoGradient;
    }

    public String getDescMale() {
        return descMale;
    }

    public void setDescMale(String descMale) {
        this.descMale = descMale;
    }

    public String getDescFemale1() {
        return descFemale1;
    }

    public void setDescFemale1(String descFemale1) {
        this.descFemale1 = descFemale1;
    }

    public String getDescFemale2() {
        return descFemale2;
    }

    public void setDescFemale2(String descFemale2) {
        this.descFemale2 = descFemale2;
    }

    public List<TableDataVO> getMsgTableData() {
        return msgTableData;
    }

    public void setMsgTableData(List<TableDataVO> msgTableData) {
        this.msgTableData = msgTableData;
    }

    public List<TableDataVO> getVoiceTableData() {
        return voiceTableData;
    }

    public void setVoiceTableData(List<TableDataVO> voiceTableData) {
        this.voiceTableData = voiceTableData;
    }

    public List<TableDataVO> getVideoTableData() {
        return videoTableData;
    }

    public void setVideoTableData(List<TableDataVO> videoTableData) {
        this.videoTableData = videoTableData;
    }
}
