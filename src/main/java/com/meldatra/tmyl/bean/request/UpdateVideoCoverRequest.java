package com.meldatra.tmyl.bean.request;

import java.io.File;
import java.io.Serializable;

public class UpdateVideoCoverRequest implements Serializable {
    private File file;
    private String id;

    public void setFile(File file) {
        this.file = file;
    }

    public void setId(String id) {
        this.id = id;
    }
}
