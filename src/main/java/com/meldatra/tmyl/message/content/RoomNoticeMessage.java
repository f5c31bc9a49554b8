/*
 * Carries a room announcement text as a RongIM message tagged app:roomNoticeMsg; it is decoded
 * from UTF-8 JSON bytes and parceled as notice followed by extra.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;

import com.google.gson.Gson;
import com.log.util.LogUtil;

import io.rong.imlib.MessageTag;

import java.io.UnsupportedEncodingException;

/**
 * 房间公告
 */
@MessageTag(flag = 0, value = "app:roomNoticeMsg")
public class RoomNoticeMessage extends BaseMessageContent {

	private String notice;

	public String getNotice() {
		return notice;
	}

	public void setNotice(String notice) {
		this.notice = notice;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This order must match the reads in the Parcel constructor; if either side were swapped,
		// the notice text would land in extra.
		dest.writeString(this.notice);
		dest.writeString(this.extra);
	}

	public RoomNoticeMessage() {
	}

    public RoomNoticeMessage(byte[] data) {
		String str = null;

		try {
			str = new String(data, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			LogUtil.e(e.getMessage());
		}

		// From the JSON payload, notice and extra are copied onto this instance.
		RoomNoticeMessage msg = new Gson().fromJson(str, RoomNoticeMessage.class);
		notice = msg.getNotice();
		extra = msg.getExtra();
	}

	public static final Creator<RoomNoticeMessage> CREATOR = new Creator<RoomNoticeMessage>() {

		@Override
		public RoomNoticeMessage createFromParcel(Parcel source) {
			return new RoomNoticeMessage(source);
		}

		@Override
		public RoomNoticeMessage[] newArray(int size) {
			return new RoomNoticeMessage[size];
		}
	};

	/**
	 * Convenience constructor for a sender; it sets only notice and does not touch extra.
	 */
	public RoomNoticeMessage(String notice) {
		this.notice = notice;
	}

	protected RoomNoticeMessage(Parcel in) {
		this.notice = in.readString();
		this.extra = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

}
