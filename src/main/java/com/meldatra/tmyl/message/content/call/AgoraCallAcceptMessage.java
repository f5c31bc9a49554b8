/*
 * Signals that a call was accepted, identified by a call id and a CallType. Incoming UTF-8 JSON
 * bytes are parsed with Gson in the byte-array constructor. For Parcel transport, the call id, the
 * call type as an ordinal (-1 for null) and the inherited extra are written, then read back in
 * that order.
 */
package com.meldatra.tmyl.message.content.call;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.meldatra.tmyl.bean.emums.CallType;
import com.meldatra.tmyl.message.content.BaseMessageContent;

import io.rong.imlib.MessageTag;

import java.io.UnsupportedEncodingException;

/**
 * Shares flag NONE with the invite message, while the hangup message uses a different flag value.
 * The value string links this class to its message type in the IM SDK.
 */
@MessageTag(flag = MessageTag.NONE , value = "app:AgoraAccept")
public class AgoraCallAcceptMessage extends BaseMessageContent {

    private String callId;
    private CallType callType;

    public String getCallId() {
        return callId;
    }

    public CallType getCallType() {
        return callType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // The write order callId, callType int, extra is the contract that readFromParcel and the
        // Parcel constructor follow.
        dest.writeString(this.callId);
        dest.writeInt(this.callType == null ? -1 : this.callType.ordinal());
        dest.writeString(this.extra);

    }


    public void readFromParcel(Parcel source) {

        this.callId = source.readString();
        int tmpCallType = source.readInt();
        // -1 restores null. Any other value indexes CallType.values() directly, so a different
        // constant order on the reading side would yield the wrong type.
        this.callType = tmpCallType == -1 ? null : CallType.values()[tmpCallType];
        this.extra = source.readString();

    }

    public AgoraCallAcceptMessage() {
    }

    protected AgoraCallAcceptMessage(Parcel in) {
        this.callId = in.readString();
        int tmpCallType = in.readInt();
        this.callType = tmpCallType == -1 ? null : CallType.values()[tmpCallType];
        this.extra = in.readString();
    }

    public static final Parcelable.Creator<AgoraCallAcceptMessage> CREATOR = new Parcelable.Creator<AgoraCallAcceptMessage>() {
        @Override
        public AgoraCallAcceptMessage createFromParcel(Parcel source) {
            return new AgoraCallAcceptMessage(source);
        }

        @Override
        public AgoraCallAcceptMessage[] newArray(int size) {
            return new AgoraCallAcceptMessage[size];
        }
    };

    /**
     * The bytes are decoded as UTF-8 text and parsed into a temporary instance, whose callId,
     * callType and extra are then copied. A callType name Gson does not recognise comes through as
     * null.
     */
    public AgoraCallAcceptMessage(byte[] data) {

        String jsonStr = null;

        try {

            jsonStr = new String(data, "UTF-8");

        } catch (UnsupportedEncodingException e) {

            Logger.e(e.getMessage());

        }

        AgoraCallAcceptMessage result = new Gson().fromJson(jsonStr, AgoraCallAcceptMessage.class);

        this.callId = result.getCallId();
        this.callType = result.getCallType();
        this.extra = result.getExtra();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
