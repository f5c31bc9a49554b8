/*
 * A stored media reference: a key, its MediaType and a cover key.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.emums.MediaType;

import java.io.Serializable;

public class Media implements Serializable {
    private String key;
    private MediaType mediaType;
    private String coverKey;

    /**
     * Sets only key and type. coverKey stays null, as it also does with the no-argument
     * constructor.
     */
    public Media(String key, MediaType mediaType) {
        this.key = key;
        this.mediaType = mediaType;
    }

    public Media() {
    }

    public String getKey() {
        return key;
    }

    public MediaType getMediaType() {
        return mediaType;
    }

    public String getCoverKey() {
        return coverKey;
    }
}
