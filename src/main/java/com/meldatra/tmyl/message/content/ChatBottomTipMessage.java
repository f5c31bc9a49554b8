/*
 * Custom IM message "app:ChatBottomTipMsg" carrying a target id, a show time, an image URL, a
 * title and a text. It can be built directly from those five values or decoded from UTF-8 JSON.
 * When decoding, Gson fills a temporary instance whose fields are copied over. It can also be
 * moved through a Parcel, where writeToParcel and the Parcel constructor share one field order.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import io.rong.imlib.MessageTag;

import java.io.UnsupportedEncodingException;

/**
 * 聊天页底部提示消息
 */
@MessageTag(value = "app:ChatBottomTipMsg", flag = 0)
public class ChatBottomTipMessage extends BaseMessageContent {
    @Override
    public int describeContents() {
        return 0;
    }

    private String targetId;
    private int showTime;
    private String imgUrl;
    private String title;
    /**
     * Public unlike the other four fields, but Gson and the Parcel path handle it the same way,
     * keyed by "text".
     */
    public String text;

    public String getTargetId() {
        return targetId;
    }

    public int getShowTime() {
        return showTime;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    /**
     * Values are stored without checks, and null strings are kept and written to the parcel as
     * null.
     */
    public ChatBottomTipMessage(String targetId, int showTime, String imgUrl, String title, String text) {
        this.targetId = targetId;
        this.showTime = showTime;
        this.imgUrl = imgUrl;
        this.title = title;
        this.text = text;
    }

    public ChatBottomTipMessage(byte[] data) {
        String jsonStr;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger.e(e.getMessage());
            jsonStr = null;
        }
        // The Gson keys follow the field names targetId, showTime, imgUrl, title and text, and a
        // missing showTime stays 0.
        ChatBottomTipMessage redPackageMessage = new Gson().fromJson(jsonStr, ChatBottomTipMessage.class);
        targetId = redPackageMessage.getTargetId();
        this.showTime = redPackageMessage.getShowTime();
        this.imgUrl = redPackageMessage.getImgUrl();
        this.title = redPackageMessage.getTitle();
        this.text = redPackageMessage.getText();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.targetId);
        dest.writeInt(this.showTime);
        dest.writeString(this.imgUrl);
        dest.writeString(this.title);
        dest.writeString(this.text);
    }

    /**
     * Reads a string, an int, then three strings: the order writeToParcel writes them.
     */
    protected ChatBottomTipMessage(Parcel in) {
        this.targetId = in.readString();
        this.showTime = in.readInt();
        this.imgUrl = in.readString();
        this.title = in.readString();
        this.text = in.readString();
    }

    public static final Parcelable.Creator<ChatBottomTipMessage> CREATOR = new Parcelable.Creator<ChatBottomTipMessage>() {
        @Override
        public ChatBottomTipMessage createFromParcel(Parcel source) {
            return new ChatBottomTipMessage(source);
        }

        @Override
        public ChatBottomTipMessage[] newArray(int size) {
            return new ChatBottomTipMessage[size];
        }
    };
}
