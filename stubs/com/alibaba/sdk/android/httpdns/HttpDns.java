// Stand-in for Aliyun HttpDNS (service, not available here): hands out the resolver.
package com.alibaba.sdk.android.httpdns;

import android.content.Context;

public class HttpDns {
    private static final HttpDnsService SERVICE = new HttpDnsService();

    public static HttpDnsService getService(Context context, String accountId) {
        return SERVICE;
    }
}
