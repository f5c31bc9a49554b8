package com.meldatra.tmyl.bean.request;

import java.io.Serializable;

public class UnionPayBusinessSdkOrderResp implements Serializable {
    private Void appPayRequest;

    public Void getAppPayRequest() {
        return appPayRequest;
    }
}
