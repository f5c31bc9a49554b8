package com.meldatra.tmyl.bean.request;

import java.io.Serializable;

public class UpdateVideoCoverRequest implements Serializable {
    private Void file;
    private String id;

    public void setFile(Void file) {
        this.file = file;
    }

    public void setId(String id) {
        this.id = id;
    }
}
