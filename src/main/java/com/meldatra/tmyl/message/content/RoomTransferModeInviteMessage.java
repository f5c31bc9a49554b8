/*
 * Carries a RoomMode together with content and price strings as a RongIM message tagged
 * app:TransferModeInviteMsg. A sender fills the fields through the setters. A received UTF-8 JSON
 * payload is decoded with Gson into a temporary instance whose values are copied over. The parcel
 * form writes mode first as an ordinal, then content, price and extra.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;

import com.google.gson.Gson;
import com.log.util.LogUtil;
import com.meldatra.tmyl.bean.emums.RoomMode;

import io.rong.imlib.MessageTag;

import java.io.UnsupportedEncodingException;

/**
 * 麦位转换模式邀请消息
 */
@MessageTag(flag = 0, value = "app:TransferModeInviteMsg")
public class RoomTransferModeInviteMessage extends BaseMessageContent {

    private RoomMode mode;
    private String content;
    /**
     * Held as a string exactly as it arrives; no numeric parsing or range check happens here.
     */
    private String price;

    public RoomMode getMode() {
        return mode;
    }

    public void setMode(RoomMode mode) {
        this.mode = mode;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // -1 marks a null mode; otherwise the ordinal is written. For example, the first RoomMode
        // constant travels as 0 and is read back by values()[0], so the enum's declaration order
        // must be the same for writer and reader.
        dest.writeInt(this.mode == null ? -1 : this.mode.ordinal());
        dest.writeString(this.content);
        dest.writeString(this.price);
        dest.writeString(this.extra);
    }

    public RoomTransferModeInviteMessage() {
    }

    public RoomTransferModeInviteMessage(byte[] data) {
        String str = null;
        try {
            str = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            LogUtil.e(e.getMessage());
        }

        // Gson fills mode, content, price and extra by field name on the temporary instance, and
        // the four assignments below copy them onto this one.
        RoomTransferModeInviteMessage message = new Gson().fromJson(str, RoomTransferModeInviteMessage.class);
        this.mode = message.getMode();
        this.content = message.getContent();
        this.price = message.getPrice();
        this.extra = message.getExtra();
    }

    protected RoomTransferModeInviteMessage(Parcel in) {
        int tmpMode = in.readInt();
        this.mode = tmpMode == -1 ? null : RoomMode.values()[tmpMode];
        this.content = in.readString();
        this.price = in.readString();
        this.extra = in.readString();
    }

    public static final Creator<RoomTransferModeInviteMessage> CREATOR = new Creator<RoomTransferModeInviteMessage>() {
        @Override
        public RoomTransferModeInviteMessage createFromParcel(Parcel source) {
            return new RoomTransferModeInviteMessage(source);
        }

        @Override
        public RoomTransferModeInviteMessage[] newArray(int size) {
            return new RoomTransferModeInviteMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
