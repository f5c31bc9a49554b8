/*
 * Identifies a message by its sender id and its long sent time, together with a uid; all three are
 * set through setters.
 */
package com.meldatra.tmyl.bean.request;

import java.io.Serializable;

public class RecallReadReceiptRequest implements Serializable {
    private String senderId;
    private long sentTime;
    private String uid;

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
