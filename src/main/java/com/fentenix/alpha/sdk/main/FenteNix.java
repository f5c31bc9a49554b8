/*
 * Entry point for payments: init stores the application context and app id, and startPay maps the
 * pay type to a channel class name, has HubFactory create that channel, and runs it. The channel's
 * success, failure or cancel is turned into one PayResultListener.onResult call that carries the
 * stored app id. Calling init first is what fills that id in, since it is null before then.
 */
package com.fentenix.alpha.sdk.main;

import android.app.Activity;

import com.fentenix.alpha.AppContextHolder;
import com.fentenix.alpha.interfaces.PayChannelInterface;
import com.fentenix.alpha.interfaces.bean.OrderBean;
import com.fentenix.alpha.interfaces.callback.PayCallback;
import com.fentenix.alpha.log.Logger;

/**
 * 支付SDK入口：init 保存应用信息，startPay 按支付方式创建支付插件并发起支付
 */
public class FenteNix {

	/** 支付方式：支付宝 */
	public static final int PAY_TYPE_ALIPAY = 401;

	/**
	 * Result codes passed to PayResultListener; a cancel passes the channel's own code instead.
	 */
	public static final int CODE_SUCCESS = 0;
	public static final int CODE_FAIL = 1;

	private static final String TAG = FenteNix.class.getSimpleName();

	/**
	 * Shared by every payment in the process; it is reported with each result and stays null until
	 * init runs.
	 */
	private static String appId;

	/**
	 * 支付结果：code 为 0 表示成功，否则 msg 为原因
	 */
	public interface PayResultListener {
		void onResult(int code, String msg, String appId);
	}

	public static void init(Activity activity, String appId, String channel) {
		AppContextHolder.getInstance().setContext(activity);
		FenteNix.appId = appId;
	}

	/**
	 * listener must not be null, since every path calls it; an unknown pay type or a channel that
	 * cannot be created is reported at once as CODE_FAIL.
	 */
	public static void startPay(Activity activity, String payParam, int payType, final PayResultListener listener) {
		String className = channelClassName(payType);
		PayChannelInterface payChannel = className == null ? null
				: HubFactory.getInstance().creatPayChannel(String.valueOf(payType), className);
		if (payChannel == null) {
			Logger.debug(TAG, "unsupported pay type " + payType);
			listener.onResult(CODE_FAIL, "不支持的支付方式", appId);
			return;
		}
		payChannel.startPay(activity, new OrderBean(payParam, payType), new PayCallback() {
			@Override
			public void onPaySuccess() {
				listener.onResult(CODE_SUCCESS, null, appId);
			}

			@Override
			public void onPayFail(String reason) {
				listener.onResult(CODE_FAIL, reason, appId);
			}

			@Override
			public void onPayCancel(int code) {
				// The channel's cancel code goes out unchanged as the result code, so a listener
				// that treats any non-zero code as a failure also treats a cancel that way.
				listener.onResult(code, "支付取消", appId);
			}
		});
	}

	/**
	 * Only PAY_TYPE_ALIPAY (401) has a channel class; any other type yields null, which startPay
	 * reports as unsupported.
	 */
	private static String channelClassName(int payType) {
		switch (payType) {
			case PAY_TYPE_ALIPAY:
				return "com.fentenix.alpha.pay.channel.alipay.AliPayHandler";
			default:
				return null;
		}
	}
}
