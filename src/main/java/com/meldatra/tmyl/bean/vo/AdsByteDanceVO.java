/*
 * Ad entry holding an app id, an ad-code id and an advertising id. As a RecommendVO subtype, its
 * constructor always passes 2 to the parent constructor.
 */
package com.meldatra.tmyl.bean.vo;

public class AdsByteDanceVO extends RecommendVO {
	private String appId;
	private String adCodeId;
	private String advertisingId;

	public AdsByteDanceVO() {
		super(2);
	}

	public String getAppId() {
		return appId;
	}

	public String getAdCodeId() {
		return adCodeId;
	}

	public String getAdvertisingId() {
		return advertisingId;
	}
}
