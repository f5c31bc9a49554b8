/*
 * Per-type prices for image-text, audio and video content, plus income rule lines; the prices are
 * ints that default to 0, and the rule list may be null.
 */
package com.meldatra.tmyl.bean.response;

import java.util.List;

public class TalentIncomeInfoResponse {

    private int msgPrice;          // 图文
    private int audioPrice;        // 音频
    private int videoPrice;        // 视频
    private List<String> descList; // 收益规则

    public int getMsgPrice() {
        return msgPrice;
    }

    public int getAudioPrice() {
        return audioPrice;
    }

    public int getVideoPrice() {
        return videoPrice;
    }

    public List<String> getDescList() {
        return descList;
    }
}
