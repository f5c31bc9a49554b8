/*
 * Carries a call id and a targetCameraEnable flag between call participants. Received UTF-8 JSON
 * is parsed with Gson in the byte-array constructor. Parcel transport writes callId, the flag as
 * one byte and extra, which both readers consume in that order.
 */
package com.meldatra.tmyl.message.content.call;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.meldatra.tmyl.message.content.BaseMessageContent;

import io.rong.imlib.MessageTag;

import java.io.UnsupportedEncodingException;

@MessageTag(flag = MessageTag.NONE , value = "app:CameraSwitchChangeMsg")
public class CameraSwitchChangeMsg extends BaseMessageContent {

    private String callId;
    /**
     * A primitive, so when the JSON lacks this key Gson leaves it at its default of false.
     */
    private boolean targetCameraEnable;

    public String getCallId() {
        return callId;
    }

    public boolean isTargetCameraEnable() {
        return targetCameraEnable;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(this.callId);
        // Stored as 1 for true and 0 for false. The readers treat any non-zero byte as true.
        dest.writeByte(this.targetCameraEnable ? (byte) 1 : (byte) 0);
        dest.writeString(this.extra);

    }


    public void readFromParcel(Parcel source) {

        this.callId = source.readString();
        this.targetCameraEnable = source.readByte() != 0;
        this.extra = source.readString();

    }

    public CameraSwitchChangeMsg() {
    }

    public CameraSwitchChangeMsg(byte[] data) {

        String jsonStr = null;

        try {

            jsonStr = new String(data, "UTF-8");

        } catch (UnsupportedEncodingException e) {

            Logger.e(e.getMessage());

        }

        // The local variable reuses the class name, so below it the identifier means the parsed
        // instance, not the type. Its three fields are then copied onto this object.
        CameraSwitchChangeMsg CameraSwitchChangeMsg = new Gson().fromJson(jsonStr, CameraSwitchChangeMsg.class);

        this.callId = CameraSwitchChangeMsg.getCallId();
        this.targetCameraEnable = CameraSwitchChangeMsg.isTargetCameraEnable();
        this.extra = CameraSwitchChangeMsg.getExtra();
    }

    /**
     * CREATOR rebuilds instances through this constructor, which follows readFromParcel's order,
     * so a field change must be made in both.
     */
    protected CameraSwitchChangeMsg(Parcel in) {
        this.callId = in.readString();
        this.targetCameraEnable = in.readByte() != 0;
        this.extra = in.readString();
    }

    public static final Parcelable.Creator<CameraSwitchChangeMsg> CREATOR = new Parcelable.Creator<CameraSwitchChangeMsg>() {
        @Override
        public CameraSwitchChangeMsg createFromParcel(Parcel source) {
            return new CameraSwitchChangeMsg(source);
        }

        @Override
        public CameraSwitchChangeMsg[] newArray(int size) {
            return new CameraSwitchChangeMsg[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
