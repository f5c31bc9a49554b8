/*
 * Read-only tip for the top of the message list: a show flag, a TopTipType and the content text.
 */
package com.meldatra.tmyl.bean.vo;

import com.meldatra.tmyl.bean.emums.TopTipType;

public class MsgListTopTipVO {

    private boolean enableShow;

    private TopTipType type;

    private String content;

    public boolean isEnableShow() {
        return enableShow;
    }

    public TopTipType getType() {
        return type;
    }

    public String getContent() {
        return content;
    }
}
