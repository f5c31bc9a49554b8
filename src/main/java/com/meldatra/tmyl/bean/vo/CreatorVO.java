/*
 * Serializable profile of a creator with id, nickname, avatar, follow state, and family id, name
 * and cover.
 */
package com.meldatra.tmyl.bean.vo;

import java.io.Serializable;

public class CreatorVO implements Serializable {

	private String id;

	private String nickname;

	private String avatar;

	private Boolean follow;

	private String familyId;//家族id

	private String familyName;//家族名

	private String familyCover;//家族Icon

	public String getId() {
		return id;
	}

	public String getNickname() {
		return nickname;
	}

	public String getAvatar() {
		return avatar;
	}

	/**
	 * Boolean.TRUE.equals makes a null follow read as false instead of throwing on unboxing.
	 */
	public boolean isFollow() {
		return Boolean.TRUE.equals(follow);
	}

	/**
	 * Autoboxes into the nullable field, so after this call follow is never null.
	 */
	public void setFollow(boolean follow) {
		this.follow = follow;
	}

	public String getFamilyId() {
		return familyId;
	}

	public String getFamilyName() {
		return familyName;
	}

	public String getFamilyCover() {
		return familyCover;
	}
}
