// Stand-in for the ChinaUMS pay SDK (payment service, not available here): a bank card offered for payment.
package com.chinaums.pppay.model;

public class BankCard {
    public String bankName;
    public String cardNo;
    public boolean selected;
}
