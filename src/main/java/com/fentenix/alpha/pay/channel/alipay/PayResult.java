/*
 * Takes the "resultStatus" entry from a payment result map.
 */
package com.fentenix.alpha.pay.channel.alipay;

import java.util.Map;

/**
 * 支付宝 payV2 返回的结果
 */
class PayResult {

	private String resultStatus;

	/**
	 * A null map leaves resultStatus null, as does a map without that key.
	 */
	PayResult(Map<String, String> rawResult) {
		if (rawResult != null) {
			resultStatus = rawResult.get("resultStatus");
		}
	}

	String getResultStatus() {
		return resultStatus;
	}
}
