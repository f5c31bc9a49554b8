/*
 * Carries a room system notice, made up of a content string and a color string, as a RongIM
 * message tagged app:RoomSystemNoticeMsg. The byte[] constructor decodes UTF-8 JSON through Gson
 * into a temporary copy. Parceling writes content, color and extra in that order.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;

import com.google.gson.Gson;
import com.log.util.LogUtil;

import io.rong.imlib.MessageTag;

import java.io.UnsupportedEncodingException;

/**
 * 房间系统提示消息
 */
@MessageTag(flag = 0, value = "app:RoomSystemNoticeMsg")
public class RoomSystemNoticeMessage extends BaseMessageContent {

    private String content;
    /**
     * Holds the raw string from the payload; nothing here parses or checks it as a color value.
     */
    private String color;

    public String getContent() {
        return content;
    }

    public String getColor() {
        return color;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor below must read in this same order: content, color, extra.
        dest.writeString(this.content);
        dest.writeString(this.color);
        dest.writeString(this.extra);
    }


    public RoomSystemNoticeMessage() {
    }

    public RoomSystemNoticeMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            LogUtil.e(e.getMessage());
        }

        // Gson matches JSON keys to the field names content, color and extra and ignores any other
        // keys.
        RoomSystemNoticeMessage message = new Gson().fromJson(jsonStr, RoomSystemNoticeMessage.class);
        this.content = message.getContent();
        this.color = message.getColor();
        this.extra = message.getExtra();
    }

    protected RoomSystemNoticeMessage(Parcel in) {
        this.content = in.readString();
        this.color = in.readString();
        this.extra = in.readString();
    }

    public static final Creator<RoomSystemNoticeMessage> CREATOR = new Creator<RoomSystemNoticeMessage>() {
        @Override
        public RoomSystemNoticeMessage createFromParcel(Parcel source) {
            return new RoomSystemNoticeMessage(source);
        }

        @Override
        public RoomSystemNoticeMessage[] newArray(int size) {
            return new RoomSystemNoticeMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
