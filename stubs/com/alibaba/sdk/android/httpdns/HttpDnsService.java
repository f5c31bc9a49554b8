// Stand-in for Aliyun HttpDNS (service, not available here): answers a host's address from the system resolver.
package com.alibaba.sdk.android.httpdns;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class HttpDnsService {
    private boolean logEnabled;

    HttpDnsService() {
    }

    public void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    /** The host's first address, or null when it can't be resolved. */
    public String getIpByHostAsync(String host) {
        try {
            return InetAddress.getByName(host).getHostAddress();
        } catch (UnknownHostException | SecurityException e) {
            return null;
        }
    }
}
