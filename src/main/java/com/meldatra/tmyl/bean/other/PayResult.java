package com.meldatra.tmyl.bean.other;

import java.util.Map;

/**
 * The Alipay SDK's result map; resultStatus is the code the payment ended with ("9000" is paid).
 */
public class PayResult {

    private String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves resultStatus null instead of failing.
        if (rawResult == null) {
            return;
        }
        // Any other keys in the map are ignored.
        resultStatus = rawResult.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
