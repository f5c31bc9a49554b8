/*
 * Carries a system warning pop-up (title, content and a duration) as a RongIM message tagged
 * app:SystemWarningPopMsg. The byte[] constructor decodes UTF-8 JSON through Gson into a temporary
 * instance and copies its fields. writeToParcel and the Parcel constructor handle title, content,
 * duration and extra in that order.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;

import com.google.gson.Gson;
import com.log.util.LogUtil;

import io.rong.imlib.MessageTag;

import java.io.UnsupportedEncodingException;

/**
 * 系统警告弹窗
 **/
@MessageTag(flag = 0, value = "app:SystemWarningPopMsg")
public class SystemWarningPopMessage extends BaseMessageContent {

    private String title;
    private String content;
    /**
     * Defaults to -1. Gson builds its temporary instance through the no-arg constructor, so a JSON
     * payload without a duration key still gives -1 rather than 0.
     */
    private int duration = -1;

    /**
     * Reads two strings, an int and a string, matching the writes in writeToParcel; any change
     * must be made on both sides.
     */
    protected SystemWarningPopMessage(Parcel in) {
        this.title = in.readString();
        this.content = in.readString();
        this.duration = in.readInt();
        this.extra = in.readString();
    }


    public static final Creator<SystemWarningPopMessage> CREATOR = new Creator<SystemWarningPopMessage>() {
        @Override
        public SystemWarningPopMessage createFromParcel(Parcel source) {
            return new SystemWarningPopMessage(source);
        }

        @Override
        public SystemWarningPopMessage[] newArray(int size) {
            return new SystemWarningPopMessage[size];
        }
    };

    public SystemWarningPopMessage() {
    }

    public SystemWarningPopMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            LogUtil.e(e.getMessage());
        }

        // Gson fills title, content, duration and extra by field name.
        SystemWarningPopMessage message = new Gson().fromJson(jsonStr, SystemWarningPopMessage.class);
        this.title = message.getTitle();
        this.content = message.getContent();
        this.duration = message.getDuration();
        this.extra = message.getExtra();
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getDuration() {
        return duration;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeInt(this.duration);
        dest.writeString(this.extra);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
