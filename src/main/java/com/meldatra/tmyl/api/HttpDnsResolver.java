/*
 * OkHttp DNS resolver that asks an HTTPDNS service for a host's address and falls back to the
 * system resolver when the service returns none. A single instance is kept, built from the context
 * given on the first call.
 */
package com.meldatra.tmyl.api;

import android.content.Context;

import com.alibaba.sdk.android.httpdns.HttpDns;
import com.alibaba.sdk.android.httpdns.HttpDnsService;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

import okhttp3.Dns;

public class HttpDnsResolver implements Dns {
    private static HttpDnsResolver instance;

    HttpDnsService httpDnsService;

    private HttpDnsResolver(Context context) {
        httpDnsService = HttpDns.getService(context, "YOUR_HTTPDNS_ACCOUNT_ID");
        httpDnsService.setLogEnabled(true);
    }

    public static HttpDnsResolver getInstance(Context context) {
        if (instance == null) {
            instance = new HttpDnsResolver(context);
        }
        return instance;
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        String[] ipsForServer;
        // Only one address is used; getAllByName on an IP literal parses it without another
        // lookup, so the list has one entry.
        String ipAddress = httpDnsService.getIpByHostAsync(hostname);
        if (ipAddress != null) {
            ipsForServer = new String[]{ipAddress};
        } else {
            return Dns.SYSTEM.lookup(hostname);
        }
        return Arrays.asList(InetAddress.getAllByName(ipsForServer[0]));
    }
}
