/*
 * Carries an accept-or-decline answer about a room mode, together with the RoomMode it concerns,
 * as a RongIM message tagged app:TransferModeHandleMsg. The byte[] constructor decodes UTF-8 JSON
 * through Gson and copies the values across. The parcel form stores accept as a byte, mode as its
 * enum ordinal (-1 for null), and then extra.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;

import com.google.gson.Gson;
import com.log.util.LogUtil;
import com.meldatra.tmyl.bean.emums.RoomMode;

import io.rong.imlib.MessageTag;

import java.io.UnsupportedEncodingException;

/**
 * 麦位转换模式验证消息
 */
@MessageTag(flag = 0, value = "app:TransferModeHandleMsg")
public class RoomTransferModeHandleMessage extends BaseMessageContent {

    private boolean accept;
    private RoomMode mode;

    public boolean isAccept() {
        return accept;
    }

    public void setAccept(boolean accept) {
        this.accept = accept;
    }

    public RoomMode getMode() {
        return mode;
    }

    public void setMode(RoomMode mode) {
        this.mode = mode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // accept goes out as the byte 1 or 0, and the Parcel constructor reads any non-zero byte
        // as true.
        dest.writeByte(this.accept ? (byte) 1 : (byte) 0);
        // For example, a mode whose ordinal is 1 is written as 1 and restored by values()[1]; a
        // null mode is written as -1 and comes back as null.
        dest.writeInt(this.mode == null ? -1 : this.mode.ordinal());
        dest.writeString(this.extra);
    }

    public RoomTransferModeHandleMessage() {
    }

    public RoomTransferModeHandleMessage(byte[] data) {
        String str = null;
        try {
            str = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            LogUtil.e(e.getMessage());
        }

        RoomTransferModeHandleMessage message = new Gson().fromJson(str, RoomTransferModeHandleMessage.class);
        // If the JSON has no accept key, accept stays false, the default for a boolean field on
        // the Gson-built temporary instance.
        this.accept = message.isAccept();
        this.mode = message.getMode();
        this.extra = message.getExtra();
    }

    protected RoomTransferModeHandleMessage(Parcel in) {
        this.accept = in.readByte() != 0;
        int tmpMode = in.readInt();
        this.mode = tmpMode == -1 ? null : RoomMode.values()[tmpMode];
        this.extra = in.readString();
    }

    public static final Creator<RoomTransferModeHandleMessage> CREATOR = new Creator<RoomTransferModeHandleMessage>() {
        @Override
        public RoomTransferModeHandleMessage createFromParcel(Parcel source) {
            return new RoomTransferModeHandleMessage(source);
        }

        @Override
        public RoomTransferModeHandleMessage[] newArray(int size) {
            return new RoomTransferModeHandleMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
