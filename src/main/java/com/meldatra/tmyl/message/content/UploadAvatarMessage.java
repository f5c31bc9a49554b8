/*
 * Carries a prompt to upload an avatar as an IM message with no fields of its own, only the base
 * extra. The NONE flag keeps it out of storage and out of unread counts.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import io.rong.imlib.MessageTag;

import java.io.UnsupportedEncodingException;

/**
 * Asks the user to upload an avatar.
 */
@MessageTag(value = "app:UploadAvatarMsg", flag = MessageTag.NONE)
public class UploadAvatarMessage extends BaseMessageContent {

    /**
     * With no fields of its own, an empty instance encodes to JSON that carries only extra, or
     * nothing if extra is null.
     */
    public UploadAvatarMessage() {
    }

    /**
     * Reads the UTF-8 JSON body.
     */
    public UploadAvatarMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Parsing still runs so that extra can be copied; when there is no parsed object, extra
        // stays null.
        UploadAvatarMessage msg = new Gson().fromJson(jsonStr, UploadAvatarMessage.class);
        if (msg == null) {
            return;
        }
        this.extra = msg.getExtra();
    }

    /**
     * The parcel holds extra alone, the single string that writeToParcel writes.
     */
    protected UploadAvatarMessage(Parcel in) {
        this.extra = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.extra);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<UploadAvatarMessage> CREATOR = new Parcelable.Creator<UploadAvatarMessage>() {
        @Override
        public UploadAvatarMessage createFromParcel(Parcel source) {
            return new UploadAvatarMessage(source);
        }

        @Override
        public UploadAvatarMessage[] newArray(int size) {
            return new UploadAvatarMessage[size];
        }
    };
}
