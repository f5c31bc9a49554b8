// Stand-in for the ChinaUMS pay SDK (payment service, not available here): a request to its server.
package com.chinaums.pppay.net.base;

public abstract class BaseRequest {
    public abstract String getTransactionCode();
}
