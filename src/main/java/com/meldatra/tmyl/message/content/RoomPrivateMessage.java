/*
 * Carries a private text between two users in a room (sender id, receiver id and content) as a
 * RongIM message tagged app:RoomPrivateTxtMsg. The byte[] constructor turns a UTF-8 JSON payload
 * into a temporary instance with Gson and copies its fields. writeToParcel and the Parcel
 * constructor move the same three strings plus extra in a fixed order. There are no setters, so
 * apart from the empty no-arg constructor, the fields are filled only by decoding.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;

import com.google.gson.Gson;
import com.log.util.LogUtil;

import io.rong.imlib.MessageTag;

import java.io.UnsupportedEncodingException;

/**
 * 房间私聊消息
 */
@MessageTag(flag = 0, value = "app:RoomPrivateTxtMsg")
public class RoomPrivateMessage extends BaseMessageContent {

    private String senderId;
    private String receiverId;
    private String content;

    public String getSenderId() {
        return senderId;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public String getContent() {
        return content;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The strings go out as sender, receiver, content and extra, and the Parcel constructor
        // reads them in that order; a new field must be added at the same position on both sides.
        dest.writeString(this.senderId);
        dest.writeString(this.receiverId);
        dest.writeString(this.content);
        dest.writeString(this.extra);
    }

    public RoomPrivateMessage() {
    }

    public RoomPrivateMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            LogUtil.e(e.getMessage());
        }

        // Gson fills fields by their names (senderId, receiverId, content and extra), so the JSON
        // keys must match them.
        RoomPrivateMessage message = new Gson().fromJson(jsonStr, RoomPrivateMessage.class);
        this.senderId = message.getSenderId();
        this.receiverId = message.getReceiverId();
        this.content = message.getContent();
        this.extra = message.getExtra();
    }

    public static final Creator<RoomPrivateMessage> CREATOR = new Creator<RoomPrivateMessage>() {
        @Override
        public RoomPrivateMessage createFromParcel(Parcel source) {
            return new RoomPrivateMessage(source);
        }

        @Override
        public RoomPrivateMessage[] newArray(int size) {
            return new RoomPrivateMessage[size];
        }
    };

    protected RoomPrivateMessage(Parcel in) {
        this.senderId = in.readString();
        this.receiverId = in.readString();
        this.content = in.readString();
        this.extra = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
