package com.meldatra.tmyl.bean.request;

import java.io.Serializable;

public class RecallReadReceiptRequest implements Serializable {
    private Void senderId;
    private String sentTime;
    private String uid;

    public void setSenderId(Void senderId) {
        this.senderId = senderId;
    }

    public void setSentTime(String sentTime) {
        this.sentTime = sentTime;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
