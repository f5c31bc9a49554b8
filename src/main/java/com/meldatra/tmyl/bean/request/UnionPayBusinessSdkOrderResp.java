/*
 * Holds an untyped appPayRequest object, readable only through its getter.
 */
package com.meldatra.tmyl.bean.request;

import java.io.Serializable;

public class UnionPayBusinessSdkOrderResp implements Serializable {
    private Object appPayRequest;

    public Object getAppPayRequest() {
        return appPayRequest;
    }
}
