/*
 * Message content tagged app:ClearScreenMsg that carries one notice string plus the shared extra.
 * It is decoded from a UTF-8 JSON payload through Gson, or written to and read from a Parcel as
 * notice then extra, an order shared by all three Parcel paths.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import io.rong.imlib.MessageTag;

import java.io.UnsupportedEncodingException;

@MessageTag(value = "app:ClearScreenMsg", flag = 0)
public class ClearScreenMessage extends BaseMessageContent {
    private String notice;

    public String getNotice() {
        return notice;
    }

    public ClearScreenMessage() {
    }

    public ClearScreenMessage(byte[] data) {
        String str = null;
        try {
            str = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger.e(e.getMessage());
        }
        // Gson fills a temporary instance through the no-argument constructor, and only notice and
        // extra are copied from it.
        ClearScreenMessage content = new Gson().fromJson(str, com.meldatra.tmyl.message.content.ClearScreenMessage.class);
        this.notice = content.getNotice();
        this.extra = content.getExtra();
    }

    public static final Parcelable.Creator<ClearScreenMessage> CREATOR = new Parcelable.Creator<ClearScreenMessage>() {
        @Override
        public ClearScreenMessage createFromParcel(Parcel source) {
            return new ClearScreenMessage(source);
        }

        @Override
        public ClearScreenMessage[] newArray(int size) {
            return new ClearScreenMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // readFromParcel and the Parcel constructor read notice first, so swapping these two
        // writes would swap the two values on the reading side.
        dest.writeString(this.notice);
        dest.writeString(this.extra);
    }

    public void readFromParcel(Parcel source) {
        this.notice = source.readString();
        this.extra = source.readString();
    }

    protected ClearScreenMessage(Parcel in) {
        this.notice = in.readString();
        this.extra = in.readString();
    }
}
