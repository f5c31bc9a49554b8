// Stand-in for the ChinaUMS pay SDK (payment service, not available here): the payment's result code and message.
package com.chinaums.pppay.unify;

public interface UnifyPayListener {
    void onResult(String resultCode, String message);
}
