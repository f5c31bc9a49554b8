/*
 * Custom IM message "app:callLostMsg" that is both counted and persisted, and records a call's
 * media type as an int. Incoming bytes are read as UTF-8 JSON with org.json, and encode writes the
 * object back out with Gson. The Parcel path uses ParcelUtils for the single int. getMediaType
 * turns the stored int into the RongCloud call media type.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import io.rong.calllib.RongCallCommon;
import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通话消息，存储并计数
 */
@MessageTag(value = "app:callLostMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class CallLostMessage extends MessageContent {

    private int mediaType;

    /**
     * Builds an outgoing message. The int is stored as given and is only interpreted later, by
     * getMediaType.
     */
    public CallLostMessage(int mediaType) {
        this.mediaType = mediaType;
    }

    public CallLostMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        // Malformed JSON is logged, and mediaType keeps its default of 0.
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);

            if (jsonObject.has("mediaType")) {
                this.mediaType = jsonObject.optInt("mediaType");
            }

        } catch (JSONException e) {
            Logger.e(e.getMessage());
        }
    }

    public CallLostMessage(Parcel in) {
        this.mediaType = ParcelUtils.readIntFromParcel(in);
    }

    @Override
    public byte[] encode() {
        try {
            return new Gson().toJson(this)
                    .getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Pairs with readIntFromParcel in the Parcel constructor.
        ParcelUtils.writeToParcel(dest, this.mediaType);
    }

    public static final Parcelable.Creator<CallLostMessage> CREATOR = new Parcelable.Creator<CallLostMessage>() {
        @Override
        public CallLostMessage createFromParcel(Parcel source) {
            return new CallLostMessage(source);
        }

        @Override
        public CallLostMessage[] newArray(int size) {
            return new CallLostMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public RongCallCommon.CallMediaType getMediaType() {
        // Only 1 maps to AUDIO. Every other value maps to VIDEO, including the 0 left by a missing
        // key.
        return mediaType == 1 ? RongCallCommon.CallMediaType.AUDIO : RongCallCommon.CallMediaType.VIDEO;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }
}
