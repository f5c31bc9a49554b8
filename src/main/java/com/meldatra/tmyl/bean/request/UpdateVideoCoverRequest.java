package com.meldatra.tmyl.bean.request;

import java.io.File;
import java.io.Serializable;

public class UpdateVideoCoverRequest implements Serializable {
    // The local video, uploaded to the object store before the request; only its key is sent.
    private transient File file;
    /**
     * The key identifies the upload. The file, being transient, is dropped by Java serialisation.
     */
    private String key;
    private String id;

    public void setFile(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setId(String id) {
        this.id = id;
    }
}
