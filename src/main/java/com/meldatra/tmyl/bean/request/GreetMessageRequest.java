/*
 * A greeting message: its id, text, type, a local file path and a duration, each set by a setter;
 * only the message and the local path can be read back.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.GreetMessageType;

import java.io.Serializable;

public class GreetMessageRequest implements Serializable {
    private String id;
    private String message;
    private GreetMessageType type;
    /**
     * Readable through getLocalPath, unlike the id, type and duration.
     */
    private String localPath;
    /**
     * Stays 0 when setDuration is never called.
     */
    private int duration;

    public void setId(String id) {
        this.id = id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setType(GreetMessageType type) {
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
