// Stand-in for the ChinaUMS pay SDK (payment service, not available here): a reply from its server.
package com.chinaums.pppay.net.base;

public abstract class BaseResponse {
    public abstract String getErrorCode();

    public abstract String getErrorMsg();

    public abstract boolean hasError();
}
