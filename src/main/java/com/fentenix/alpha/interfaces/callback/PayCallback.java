/*
 * The three outcomes a payment channel reports back.
 */
package com.fentenix.alpha.interfaces.callback;

/**
 * 支付通道的结果
 */
public interface PayCallback {

	void onPaySuccess();

	void onPayFail(String reason);

	void onPayCancel(int code);
}
