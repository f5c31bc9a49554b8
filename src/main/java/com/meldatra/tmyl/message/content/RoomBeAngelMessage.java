/*
 * Announces in a room that a sender has made a receiver an angel, as an IM message tagged
 * app:RoomBeAngelMsg. It carries the room id, both users' ids, names and avatars, an svgUrl and
 * the inherited extra string. Only the constructors assign the fields: the byte[] one decodes JSON
 * with Gson, and the Parcel one reads the nine strings that writeToParcel writes.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import io.rong.imlib.MessageTag;

import java.io.UnsupportedEncodingException;

/**
 * 用户成为天使
 */
@MessageTag(value = "app:RoomBeAngelMsg", flag = 0)
public class RoomBeAngelMessage extends BaseMessageContent {

    public static final Creator<RoomBeAngelMessage> CREATOR = new Creator<RoomBeAngelMessage>() {
        @Override
        public RoomBeAngelMessage createFromParcel(Parcel source) {
            return new RoomBeAngelMessage(source);
        }

        @Override
        public RoomBeAngelMessage[] newArray(int size) {
            return new RoomBeAngelMessage[size];
        }
    };
    /**
     * 房间ID
     */
    private String roomId;
    /**
     * 赠送者ID
     */
    private String senderId;
    /**
     * 赠送者昵称
     */
    private String senderName;
    /**
     * 赠送者头像
     */
    private String senderAvatar;
    /**
     * 被赠送者ID
     */
    private String receiverId;
    /**
     * 被赠送者昵称
     */
    private String receiverName;
    /**
     * 被赠送者头像
     */
    private String receiverAvatar;
    /**
     * svg图
     */
    private String svgUrl;

    public String getRoomId() {
        return roomId;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getSenderAvatar() {
        return senderAvatar;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverAvatar() {
        return receiverAvatar;
    }

    public String getSvgUrl() {
        return svgUrl;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is fixed: the eight message strings, then extra, matching the reads in the
        // Parcel constructor. Reordering either side swaps values between fields.
        dest.writeString(this.roomId);
        dest.writeString(this.senderId);
        dest.writeString(this.senderName);
        dest.writeString(this.senderAvatar);
        dest.writeString(this.receiverId);
        dest.writeString(this.receiverName);
        dest.writeString(this.receiverAvatar);
        dest.writeString(this.svgUrl);
        dest.writeString(this.extra);
    }

    /**
     * Gives Gson an ordinary constructor to call when it creates the temporary instance in the
     * byte[] constructor.
     */
    public RoomBeAngelMessage() {
    }

    /**
     * Gson parses the JSON into a temporary instance, and its fields are copied over, including
     * extra from the base class. A key absent from the JSON leaves the copied field null.
     */
    public RoomBeAngelMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            Logger.e(e1.getMessage());
        }

        // JSON keys must match field names, e.g. {"roomId":"r1","svgUrl":"u"} fills only roomId
        // and svgUrl.
        RoomBeAngelMessage message = new Gson().fromJson(jsonStr, RoomBeAngelMessage.class);
        this.roomId = message.getRoomId();
        this.senderId = message.getSenderId();
        this.senderName = message.getSenderName();
        this.senderAvatar = message.getSenderAvatar();
        this.receiverId = message.getReceiverId();
        this.receiverName = message.getReceiverName();
        this.receiverAvatar = message.getReceiverAvatar();
        this.svgUrl = message.getSvgUrl();
        this.extra = message.getExtra();
    }

    /**
     * Reads the nine strings in writeToParcel order, with extra last.
     */
    protected RoomBeAngelMessage(Parcel in) {
        this.roomId = in.readString();
        this.senderId = in.readString();
        this.senderName = in.readString();
        this.senderAvatar = in.readString();
        this.receiverId = in.readString();
        this.receiverName = in.readString();
        this.receiverAvatar = in.readString();
        this.svgUrl = in.readString();
        this.extra = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
