/*
 * Carries a single setTop flag as a RongIM message tagged app:setTopMsg, and extends
 * MessageContent directly instead of the app's base message class. encode serializes the object
 * with Gson. The byte[] constructor reads the flag back with org.json under the key setTop. The
 * parcel form stores the flag as an int through RongIM's ParcelUtils.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;

import com.google.gson.Gson;
import com.log.util.LogUtil;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(flag = 0, value = "app:setTopMsg")
public class SetTopMessage extends MessageContent {

	private boolean setTop;

	public SetTopMessage(byte[] data) {
		String jsonStr = null;
		try {
			jsonStr = new String(data, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		try {
			JSONObject jsonObject = new JSONObject(jsonStr);
			// If the key is absent, setTop stays false; a malformed payload throws JSONException,
			// which is logged and also leaves setTop false.
			if (jsonObject.has("setTop")) {
				setTop = jsonObject.optBoolean("setTop");
			}
		} catch (JSONException e) {
			LogUtil.e(e.getMessage());
		}
	}

	public SetTopMessage(Parcel in) {
		// 1 means true and any other int reads as false, which mirrors writeToParcel writing only
		// 1 or 0.
		int flag = ParcelUtils.readIntFromParcel(in);
		this.setTop = (flag == 1);
	}

	@Override
	public byte[] encode() {
		// Gson names the JSON key after the field, setTop, which is the key the byte[] constructor
		// looks for.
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
		ParcelUtils.writeToParcel(dest, this.setTop ? 1 : 0);
	}

	@Override
	public String toString() {
		return new Gson().toJson(this);
	}

	public boolean isSetTop() {
		return setTop;
	}

	public void setSetTop(boolean setTop) {
		this.setTop = setTop;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<SetTopMessage> CREATOR = new Creator<SetTopMessage>() {
		@Override
		public SetTopMessage createFromParcel(Parcel source) {
			return new SetTopMessage(source);
		}

		@Override
		public SetTopMessage[] newArray(int size) {
			return new SetTopMessage[size];
		}
	};
}
