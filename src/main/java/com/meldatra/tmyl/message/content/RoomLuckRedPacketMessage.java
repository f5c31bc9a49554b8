/*
 * Carries a room red-packet event: the room id, a list of receivers and a duration. The byte[]
 * constructor parses the UTF-8 JSON with Gson into a temporary instance, then copies the fields
 * and the inherited extra. writeToParcel and the Parcel constructor exchange roomId, receivers,
 * duration and extra in that order.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.log.util.LogUtil;
import com.meldatra.tmyl.bean.other.LuckRedPacket;

import io.rong.imlib.MessageTag;

import java.io.UnsupportedEncodingException;
import java.util.List;

/**
 * @apiNote 房间的红包消息
 */
@MessageTag(flag = 0, value = "app:RoomLuckRedPacketMsg")
public class RoomLuckRedPacketMessage extends BaseMessageContent {

    private String roomId;
    /**
     * Stays null when the JSON has no receivers key. A null list comes back as null after a Parcel
     * round trip, because writeTypedList marks it and createTypedArrayList returns null for that
     * mark.
     */
    private List<LuckRedPacket> receivers;
    private int duration;

    public String getRoomId() {
        return roomId;
    }

    public List<LuckRedPacket> getReceivers() {
        return receivers;
    }

    public int getDuration() {
        return duration;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.roomId);
        dest.writeTypedList(this.receivers);
        dest.writeInt(this.duration);
        dest.writeString(this.extra);
    }

    public RoomLuckRedPacketMessage() {
    }

    public RoomLuckRedPacketMessage(byte[] data) {
        String jsonStr;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            jsonStr = null;
            // The error is only logged, and jsonStr stays null.
            LogUtil.e(e.getMessage());
        }

        RoomLuckRedPacketMessage msgContent = new Gson().fromJson(jsonStr, RoomLuckRedPacketMessage.class);
        this.roomId = msgContent.getRoomId();
        this.receivers = msgContent.getReceivers();
        this.duration = msgContent.getDuration();
        this.extra = msgContent.getExtra();
    }

    protected RoomLuckRedPacketMessage(Parcel in) {
        this.roomId = in.readString();
        // LuckRedPacket.CREATOR rebuilds each entry, so the entries must be written in the form
        // that CREATOR reads.
        this.receivers = in.createTypedArrayList(LuckRedPacket.CREATOR);
        this.duration = in.readInt();
        this.extra = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RoomLuckRedPacketMessage> CREATOR = new Parcelable.Creator<RoomLuckRedPacketMessage>() {
        @Override
        public RoomLuckRedPacketMessage createFromParcel(Parcel source) {
            return new RoomLuckRedPacketMessage(source);
        }

        @Override
        public RoomLuckRedPacketMessage[] newArray(int size) {
            return new RoomLuckRedPacketMessage[size];
        }
    };
}
