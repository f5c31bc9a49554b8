/*
 * Carries one payment as an unchangeable pair of pay type and channel parameter string; it is
 * Serializable, so it can travel in an Intent or Bundle.
 */
package com.fentenix.alpha.interfaces.bean;

import java.io.Serializable;

/**
 * 一笔支付：支付方式与交给支付通道的参数
 */
public class OrderBean implements Serializable {

	private final String payParam;
	private final int payType;

	public OrderBean(String payParam, int payType) {
		this.payParam = payParam;
		this.payType = payType;
	}

	public String getPayParam() {
		return payParam;
	}

	public int getPayType() {
		return payType;
	}
}
