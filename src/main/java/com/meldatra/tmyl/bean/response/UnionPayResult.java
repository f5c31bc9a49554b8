/*
 * Holds one read-only url string, which is null until set from outside.
 */
package com.meldatra.tmyl.bean.response;

import java.io.Serializable;

public class UnionPayResult implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }
}
