// Stand-in for the ChinaUMS pay SDK (payment service, not available here): a device trusted for payment.
package com.chinaums.pppay.model;

public class TrustedDevice {
    public String deviceModel;
    public String firstTime;
}
