/*
 * Holds a tip text and a countdown set at construction, plus follow title, follow text and button
 * type. The follow fields have no setter or constructor parameter here, so they stay null after
 * construction.
 */
package com.meldatra.tmyl.bean.response;

import java.io.Serializable;

public class CallChargeTip implements Serializable {

    private String content;
    private long countdown;

    public CallChargeTip(String content, long countdown) {
        this.content = content;
        this.countdown = countdown;
    }

    private String followTitle;
    /**
     * 关注文案
     */
    private String followContent;
    /**
     * 1关注 2取消关注
     */
    private Integer followBtnType;

    public String getContent() {
        return content;
    }

    public long getCountdown() {
        return countdown;
    }

    public String getFollowTitle() {
        return followTitle;
    }

    public String getFollowContent() {
        return followContent;
    }

    /**
     * Boxed, so it may be null; unboxing it without a check would throw.
     */
    public Integer getFollowBtnType() {
        return followBtnType;
    }
}
