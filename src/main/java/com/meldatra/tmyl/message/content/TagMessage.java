/*
 * Carries a user id, a MsgTag and a text as a RongIM message tagged app:tagMsg, and extends
 * MessageContent directly. encode writes the whole object as UTF-8 JSON with Gson, and the byte[]
 * constructor reads it back with Gson and applies the values through the setters. The parcel form
 * writes the tag by name, then uid, then text, using RongIM's ParcelUtils, and the Parcel
 * constructor reads them in that order.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;

import com.google.gson.Gson;
import com.log.util.LogUtil;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

/**
 * 标签提示
 */
@MessageTag(flag = 0, value = "app:tagMsg")
public class TagMessage extends MessageContent {

	private String uid;
	private MsgTag msgTag;
	private String text;


	public TagMessage(byte[] data) {
		String jsonStr = null;

		try {
			jsonStr = new String(data, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			LogUtil.e(e.getMessage());
		}

		// Gson fills uid, msgTag and text by field name on a temporary instance, and the setters
		// below copy them onto this one.
		TagMessage tagMessage = new Gson().fromJson(jsonStr, TagMessage.class);
		this.setUid(tagMessage.getUid());
		this.setMsgTag(tagMessage.getMsgTag());
		this.setText(tagMessage.getText());
	}

	public TagMessage(Parcel in) {
		String tagName = ParcelUtils.readFromParcel(in);
		// The tag travels by constant name and is restored with valueOf, so reordering the MsgTag
		// constants does not change the mapping. A name the reader's MsgTag lacks makes valueOf
		// throw IllegalArgumentException.
		this.msgTag = tagName == null ? null : MsgTag.valueOf(tagName);
		this.uid = ParcelUtils.readFromParcel(in);
		this.text = ParcelUtils.readFromParcel(in);
	}

	@Override
	public byte[] encode() {
		String jsonStr = new Gson().toJson(this);

		try {
			return jsonStr.getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		// This line is reached only when UTF-8 encoding throws, and then encode returns null.
		return null;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// A null tag is written as a null name. It is written first,
		// matching the Parcel constructor.
		ParcelUtils.writeToParcel(dest, this.msgTag == null ? null : this.msgTag.name());
		ParcelUtils.writeToParcel(dest, this.uid);
		ParcelUtils.writeToParcel(dest, this.text);
	}

	@Override
	public String toString() {
		return new Gson().toJson(this);
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public MsgTag getMsgTag() {
		return msgTag;
	}

	public void setMsgTag(MsgTag msgTag) {
		this.msgTag = msgTag;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<TagMessage> CREATOR = new Creator<TagMessage>() {
		@Override
		public TagMessage createFromParcel(Parcel source) {
			return new TagMessage(source);
		}

		@Override
		public TagMessage[] newArray(int size) {
			return new TagMessage[size];
		}
	};
}
