package com.meldatra.tmyl.bean.other;

import java.io.Serializable;

/**
 * Serializable song entry: duration, name and file path can only be read, while status and volum
 * can only be written, since they have no getters here.
 */
public class Song implements Serializable {
    private int duration;
    private String name;
    private String path;
    private int status;
    private int volum;

    public int getDuration() {
        return duration;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setVolum(int volum) {
        this.volum = volum;
    }
}
