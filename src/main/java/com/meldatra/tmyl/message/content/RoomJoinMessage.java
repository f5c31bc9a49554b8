/*
 * Signals that a user joined a live room; the only content it carries is the inherited extra
 * string. The byte[] constructor parses the UTF-8 JSON with Gson and keeps just the extra value.
 * The Parcel form holds that single string.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.log.util.LogUtil;

import io.rong.imlib.MessageTag;

import java.io.UnsupportedEncodingException;

/**
 * @apiNote 直播间-用户加入
 */
@MessageTag(flag = 0, value = "app:RoomJoinMsg")
public class RoomJoinMessage extends BaseMessageContent {

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.extra);
    }

    public RoomJoinMessage(byte[] data) {
        String jsonStr;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            jsonStr = null;
            // The decoding error is only logged, and jsonStr stays null.
            LogUtil.e(e.getMessage());
        }

        // Gson builds a throwaway RoomJoinMessage only to read its extra, so any other keys in the
        // payload are not kept.
        extra = new Gson().fromJson(jsonStr, RoomJoinMessage.class).getExtra();
    }

    protected RoomJoinMessage(Parcel in) {
        this.extra = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RoomJoinMessage> CREATOR = new Parcelable.Creator<RoomJoinMessage>() {
        @Override
        public RoomJoinMessage createFromParcel(Parcel source) {
            return new RoomJoinMessage(source);
        }

        @Override
        public RoomJoinMessage[] newArray(int size) {
            return new RoomJoinMessage[size];
        }
    };
}
