/*
 * Reports a payment result by writing it to the log.
 */
package com.fentenix.alpha.interfaces.network;

import com.fentenix.alpha.interfaces.bean.OrderBean;
import com.fentenix.alpha.log.Logger;

/**
 * 支付结果上报。上报地址属于支付服务方，这里无法连接，结果记入日志。
 */
public class HttpReqTask {

	private static final HttpReqTask instance = new HttpReqTask();

	public static HttpReqTask getInstance() {
		return instance;
	}

	public void payReport(OrderBean order, String result) {
		// A null order is logged with type -1, so a report never fails on a missing order.
		Logger.info("HttpReqTask", "payReport type=" + (order != null ? order.getPayType() : -1) + " result=" + result);
	}
}
