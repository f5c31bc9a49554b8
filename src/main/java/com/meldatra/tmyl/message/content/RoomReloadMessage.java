/*
 * Carries a room reload event with a room id, a RoomMode and a target id. Received JSON bytes are
 * parsed by Gson in the byte-array constructor. Parcel transport writes roomId, mode as an int,
 * targetId and extra, and both readers consume them in that order.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.meldatra.tmyl.bean.emums.RoomMode;

import io.rong.imlib.MessageTag;

import java.io.UnsupportedEncodingException;

@MessageTag(flag=MessageTag.NONE, value = "app:RoomReloadMsg")
public class RoomReloadMessage extends BaseMessageContent {
    private String roomId;
    private RoomMode mode;
    private String targetId;

    public String getRoomId() {
        return roomId;
    }

    public RoomMode getMode() {
        return mode;
    }

    public String getTargetId() {
        return targetId;
    }

    public RoomReloadMessage() {
    }

    /**
     * Gson maps the JSON mode value onto a RoomMode constant with its enum handling, and the
     * parsed copy's fields, including the inherited extra, are then moved onto this instance.
     */
    public RoomReloadMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger.e(e.getMessage());
        }
        RoomReloadMessage roomRoleChangedMsg = new Gson().fromJson(jsonStr, RoomReloadMessage.class);
        this.roomId = roomRoleChangedMsg.getRoomId();
        this.mode = roomRoleChangedMsg.getMode();
        this.targetId = roomRoleChangedMsg.getTargetId();
        this.extra = roomRoleChangedMsg.getExtra();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.roomId);
        // The enum goes in as its ordinal, with -1 standing for null. For example, a null mode
        // writes -1 and reads back as null, while a constant at ordinal 2 reads back as
        // RoomMode.values()[2]. Reordering RoomMode constants therefore changes what an already
        // parcelled value means.
        dest.writeInt(this.mode == null ? -1 : this.mode.ordinal());
        dest.writeString(this.targetId);
        dest.writeString(this.extra);
    }

    public void readFromParcel(Parcel source) {
        this.roomId = source.readString();
        int tmpMode = source.readInt();
        this.mode = tmpMode == -1 ? null : RoomMode.values()[tmpMode];
        this.targetId = source.readString();
        this.extra = source.readString();
    }

    /**
     * CREATOR builds instances through this constructor, which mirrors readFromParcel step for
     * step, so the two must change together.
     */
    protected RoomReloadMessage(Parcel in) {
        this.roomId = in.readString();
        int tmpMode = in.readInt();
        this.mode = tmpMode == -1 ? null : RoomMode.values()[tmpMode];
        this.targetId = in.readString();
        this.extra = in.readString();
    }

    public static final Parcelable.Creator<RoomReloadMessage> CREATOR = new Parcelable.Creator<RoomReloadMessage>() {
        @Override
        public RoomReloadMessage createFromParcel(Parcel source) {
            return new RoomReloadMessage(source);
        }

        @Override
        public RoomReloadMessage[] newArray(int size) {
            return new RoomReloadMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
