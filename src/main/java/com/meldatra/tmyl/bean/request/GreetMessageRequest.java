package com.meldatra.tmyl.bean.request;

import java.io.Serializable;

public class GreetMessageRequest implements Serializable {
    private String message;
    private Void type;
    private String localPath;
    private int duration;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setType(Void type) {
        this.type = type;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
