/*
 * Custom IM message "app:checkUpdate" with a single content string. Bytes are decoded as UTF-8 and
 * read with org.json, keeping "content" only if the key exists. encode serialises the object with
 * Gson, so the field name is the JSON key. The Parcel constructor and writeToParcel pass the one
 * string through ParcelUtils.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "app:checkUpdate", flag = 0)
public class CheckUpdateMessage extends MessageContent {
    private String content;

    public CheckUpdateMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        // Malformed JSON is logged and swallowed, and content stays null.
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);

            // For example, {"content":"x"} sets content to "x", while {} leaves it null rather
            // than empty.
            if (jsonObject.has("content")) {
                this.content = jsonObject.optString("content");
            }

        } catch (JSONException e) {
            Logger.e(e.getMessage());
        }
    }

    public CheckUpdateMessage(Parcel in) {
        this.content = ParcelUtils.readFromParcel(in);
    }

    @Override
    public byte[] encode() {
        try {
            return new Gson().toJson(this)
                    .getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Reached only if UTF-8 encoding is unsupported.
        return null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, this.content);
    }

    public static final Parcelable.Creator<CheckUpdateMessage> CREATOR = new Parcelable.Creator<CheckUpdateMessage>() {
        @Override
        public CheckUpdateMessage createFromParcel(Parcel source) {
            return new CheckUpdateMessage(source);
        }

        @Override
        public CheckUpdateMessage[] newArray(int size) {
            return new CheckUpdateMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
