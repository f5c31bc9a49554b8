/*
 * The contract each payment channel implements: start a payment for the given order from an
 * activity and report its outcome through the callback.
 */
package com.fentenix.alpha.interfaces;

import android.app.Activity;

import com.fentenix.alpha.interfaces.bean.OrderBean;
import com.fentenix.alpha.interfaces.callback.PayCallback;

/**
 * 支付插件（每种支付方式一个实现，由 HubFactory 按类名创建）
 */
public interface PayChannelInterface {

	/**
	 * The caller expects exactly one of the callback's three methods to be called once the channel
	 * has an outcome.
	 */
	void startPay(Activity activity, OrderBean order, PayCallback callback);
}
