/*
 * Records a payment event and its options as a log line.
 */
package com.fentenix.alpha.utils;

import com.fentenix.alpha.log.Logger;

import java.util.Map;

/**
 * 支付事件统计（记入日志）
 */
public class StatsUtil {

	public static void report(String event, Map<String, String> options) {
		Logger.info("StatsUtil", event + " " + options);
	}
}
