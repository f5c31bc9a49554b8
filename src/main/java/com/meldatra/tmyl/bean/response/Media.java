package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.emums.MediaType;
import java.io.Serializable;

public class Media implements Serializable {
    private String key;
    private MediaType mediaType;

    public String getKey() {
        return key;
    }

    public MediaType getMediaType() {
        return mediaType;
    }
}
