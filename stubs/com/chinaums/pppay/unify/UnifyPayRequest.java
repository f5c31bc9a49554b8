// Stand-in for the ChinaUMS pay SDK (payment service, not available here): which channel pays which order.
package com.chinaums.pppay.unify;

public class UnifyPayRequest {
    public String payChannel;
    public String payData;
}
