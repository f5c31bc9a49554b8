/*
 * Reports a hung-up call: call id, call type, caller and receiver ids, a duration and a
 * HangUpReason. The byte-array constructor parses UTF-8 JSON with Gson and copies the result
 * through the getters, which replace a missing duration with 0 and a missing reason with
 * HangUpReason.UNKNOWN. The Parcel writer and both readers share one field order: callId,
 * callType, callerId, receiverId, duration, reason, extra.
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
 * Unlike the other call messages here, flag is the literal 3 rather than MessageTag.NONE.
 */
@MessageTag(flag = 3 , value = "app:AgoraHangup")
public class AgoraCallHangupMessage extends BaseMessageContent {

    private CallType callType;
    private String callerId;
    private String receiverId;
    /**
     * Boxed so that JSON may omit it. The field and the parcel keep null distinct from 0; only the
     * getter folds null into 0.
     */
    private Integer duration;
    private String callId;
    private HangUpReason reason;

    public CallType getCallType() {
        return callType;
    }

    public String getCallerId() {
        return callerId;
    }

    public String getReceiverId() {
        return receiverId;
    }

    /**
     * Null reads as 0, so a JSON payload without a duration key reports a duration of 0.
     */
    public int getDuration() {
        return duration == null ? 0 : duration;
    }

    public String getCallId() {
        return callId;
    }

    /**
     * Null maps to UNKNOWN, so this getter never returns null.
     */
    public HangUpReason getReason() {
        return reason == null ? HangUpReason.UNKNOWN : reason;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(this.callId);
        dest.writeInt(this.callType == null ? -1 : this.callType.ordinal());
        dest.writeString(this.callerId);
        dest.writeString(this.receiverId);
        // writeValue records a type tag before the value, so a null duration survives the parcel
        // as null. The reading side must therefore use readValue, not readInt.
        dest.writeValue(this.duration);
        // reason uses the same ordinal scheme with -1 for null. HangUpReason.values() on the
        // reader must list its constants in the same order.
        dest.writeInt(this.reason != null ? this.reason.ordinal() : -1);
        dest.writeString(this.extra);

    }

    public void readFromParcel(Parcel source) {

        this.callId = source.readString();
        int tmpCallType = source.readInt();
        this.callType = tmpCallType == -1 ? null : CallType.values()[tmpCallType];
        this.callerId = source.readString();
        this.receiverId = source.readString();
        this.duration = (Integer) source.readValue(Integer.class.getClassLoader());
        int tmpReason = source.readInt();
        this.reason = tmpReason == -1 ? null : HangUpReason.values()[tmpReason];
        this.extra = source.readString();

    }

    protected AgoraCallHangupMessage(Parcel in) {
        this.callId = in.readString();
        int tmpCallType = in.readInt();
        this.callType = tmpCallType == -1 ? null : CallType.values()[tmpCallType];
        this.callerId = in.readString();
        this.receiverId = in.readString();
        this.duration = (Integer) in.readValue(Integer.class.getClassLoader());
        int tmpReason = in.readInt();
        this.reason = tmpReason == -1 ? null : HangUpReason.values()[tmpReason];
        this.extra = in.readString();
    }

    public static final Parcelable.Creator<AgoraCallHangupMessage> CREATOR = new Parcelable.Creator<AgoraCallHangupMessage>() {
        @Override
        public AgoraCallHangupMessage createFromParcel(Parcel source) {
            return new AgoraCallHangupMessage(source);
        }

        @Override
        public AgoraCallHangupMessage[] newArray(int size) {
            return new AgoraCallHangupMessage[size];
        }
    };

    public AgoraCallHangupMessage(byte[] data) {

        String jsonStr = null;

        try {

            jsonStr = new String(data, "UTF-8");

        } catch (UnsupportedEncodingException e) {

            Logger.e(e.getMessage());

        }

        AgoraCallHangupMessage result = new Gson().fromJson(jsonStr, AgoraCallHangupMessage.class);

        this.callId = result.getCallId();
        this.callType = result.getCallType();
        this.callerId = result.getCallerId();
        this.receiverId = result.getReceiverId();
        // Copying through the getters means that after JSON parsing neither duration nor reason is
        // ever null. For example, a payload missing both ends up with duration 0 and reason
        // UNKNOWN.
        this.duration = result.getDuration();
        this.reason = result.getReason();
        this.extra = result.getExtra();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
