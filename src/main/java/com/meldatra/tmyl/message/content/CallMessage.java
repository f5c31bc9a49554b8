/*
 * Carries a missed-call notice as an IM message. Its body is the UTF-8 JSON of its fields, which
 * the byte constructor reads back. The Parcel constructor and writeToParcel copy id and extra
 * between app components in one fixed order.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import io.rong.imlib.MessageTag;

import java.io.UnsupportedEncodingException;

/**
 * A missed-call notice in a private chat; id is the user to call back.
 */
@MessageTag(value = "app:CallMsg", flag = MessageTag.ISCOUNTED)
public class CallMessage extends BaseMessageContent {
    private String id;

    public CallMessage() {
    }

    /**
     * Reads the UTF-8 JSON body.
     */
    public CallMessage(byte[] data) {
        String jsonStr = null;
        try {
            // UTF-8 is a standard charset, so the catch below is not expected to run; if it did,
            // jsonStr would stay null.
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Parses into a temporary object and copies its fields; when Gson yields no object, id and
        // extra stay null.
        CallMessage msg = new Gson().fromJson(jsonStr, CallMessage.class);
        if (msg == null) {
            return;
        }
        this.id = msg.id;
        this.extra = msg.getExtra();
    }

    /**
     * Reads id and then extra, the order writeToParcel writes them.
     */
    protected CallMessage(Parcel in) {
        this.id = in.readString();
        this.extra = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.extra);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CallMessage> CREATOR = new Parcelable.Creator<CallMessage>() {
        @Override
        public CallMessage createFromParcel(Parcel source) {
            return new CallMessage(source);
        }

        @Override
        public CallMessage[] newArray(int size) {
            return new CallMessage[size];
        }
    };

    public String getId() {
        return id;
    }
}
