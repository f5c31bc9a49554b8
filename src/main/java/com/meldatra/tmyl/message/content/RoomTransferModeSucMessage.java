/*
 * Carries a room id and a RoomMode as a RongIM message tagged app:TransferModeSucMsg. A sender
 * fills the fields with the setters. The byte[] constructor decodes UTF-8 JSON through Gson into a
 * temporary copy. The parcel form writes roomId, then the mode ordinal (-1 for null), then extra.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;

import com.google.gson.Gson;
import com.log.util.LogUtil;
import com.meldatra.tmyl.bean.emums.RoomMode;

import io.rong.imlib.MessageTag;

import java.io.UnsupportedEncodingException;

/**
 * 麦位转换模式成功消息
 */
@MessageTag(flag = 0, value = "app:TransferModeSucMsg")
public class RoomTransferModeSucMessage extends BaseMessageContent {

    private String roomId;
    private RoomMode mode;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public RoomMode getMode() {
        return mode;
    }

    public void setMode(RoomMode mode) {
        this.mode = mode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.roomId);
        // mode is written between the two strings, so the Parcel constructor must read a string,
        // then an int, then a string.
        dest.writeInt(this.mode == null ? -1 : this.mode.ordinal());
        dest.writeString(this.extra);
    }


    public RoomTransferModeSucMessage() {
    }

    public RoomTransferModeSucMessage(byte[] data) {
        String str = null;

        try {
            str = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            LogUtil.e(e.getMessage());
        }

        RoomTransferModeSucMessage message = new Gson().fromJson(str, RoomTransferModeSucMessage.class);
        // Unlike the parcel reads, the order of these copies does not matter, because each one
        // works on a named field.
        this.mode = message.getMode();
        this.roomId = message.getRoomId();
        this.extra = message.getExtra();
    }

    protected RoomTransferModeSucMessage(Parcel in) {
        this.roomId = in.readString();
        int tmpMode = in.readInt();
        this.mode = tmpMode == -1 ? null : RoomMode.values()[tmpMode];
        this.extra = in.readString();
    }

    public static final Creator<RoomTransferModeSucMessage> CREATOR = new Creator<RoomTransferModeSucMessage>() {
        @Override
        public RoomTransferModeSucMessage createFromParcel(Parcel source) {
            return new RoomTransferModeSucMessage(source);
        }

        @Override
        public RoomTransferModeSucMessage[] newArray(int size) {
            return new RoomTransferModeSucMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
