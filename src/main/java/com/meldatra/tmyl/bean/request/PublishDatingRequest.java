package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.DatingType;

import java.io.Serializable;

/**
 * A new dating appointment: its type, what to do, where and when.
 */
public class PublishDatingRequest implements Serializable {
    private DatingType type;
    private String content;
    private String address;
    /**
     * A String, not a time type, so its format is whatever the caller passes.
     */
    private String meetTime;

    /**
     * None of the four values is checked here.
     */
    public PublishDatingRequest(DatingType type, String content, String address, String meetTime) {
        this.type = type;
        this.content = content;
        this.address = address;
        this.meetTime = meetTime;
    }
}
