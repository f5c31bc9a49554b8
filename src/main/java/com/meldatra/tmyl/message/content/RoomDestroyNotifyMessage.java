/*
 * Tells room members that the room was destroyed, as an IM message tagged
 * app:RoomDestroyedNotifyMsg whose only payload is the inherited extra string. The byte[]
 * constructor decodes JSON with Gson and keeps only extra, and the parcel carries that one string.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import io.rong.imlib.MessageTag;

import java.io.UnsupportedEncodingException;

/**
 * 房间销毁通知
 */
@MessageTag(value = "app:RoomDestroyedNotifyMsg", flag = 0)
public class RoomDestroyNotifyMessage extends BaseMessageContent {
    public static final Creator<RoomDestroyNotifyMessage> CREATOR = new Creator<RoomDestroyNotifyMessage>() {
        @Override
        public RoomDestroyNotifyMessage createFromParcel(Parcel source) {
            return new RoomDestroyNotifyMessage(source);
        }

        @Override
        public RoomDestroyNotifyMessage[] newArray(int size) {
            return new RoomDestroyNotifyMessage[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.extra);
    }

    public RoomDestroyNotifyMessage() {
    }

    public RoomDestroyNotifyMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            Logger.e(e1.getMessage());
        }

        // Only extra is copied from the temporary instance, so any other decoded values are
        // dropped.
        RoomDestroyNotifyMessage message = new Gson().fromJson(jsonStr, RoomDestroyNotifyMessage.class);
        this.extra = message.getExtra();
    }

    /**
     * Reads the single string that writeToParcel wrote.
     */
    protected RoomDestroyNotifyMessage(Parcel in) {
        this.extra = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
