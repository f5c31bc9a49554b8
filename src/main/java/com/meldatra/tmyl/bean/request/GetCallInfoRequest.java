/*
 * Wraps a single target string, set once by the constructor.
 */
package com.meldatra.tmyl.bean.request;

/**
 * 获取通话信息
 */
public class GetCallInfoRequest {

    private String target;

    public GetCallInfoRequest(String target) {
        this.target = target;
    }
}
