/*
 * Serializable wrapper for one key string set by the constructor.
 */
package com.meldatra.tmyl.bean.request;

import java.io.Serializable;

public class MediaKeyRequest implements Serializable {
    private String key;

    public MediaKeyRequest(String key) {
        this.key = key;
    }
}
