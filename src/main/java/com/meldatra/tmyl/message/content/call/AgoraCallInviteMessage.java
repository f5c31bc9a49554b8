/*
 * Invites a peer to a call, carrying a call id, a CallSource and a CallType. Received UTF-8 JSON
 * is parsed with Gson in the byte-array constructor. Parcel transport writes callId, then
 * callSource and callType as ordinals with -1 for null, then extra. Both readers must consume the
 * two ints in that same order, source before type.
 */
package com.meldatra.tmyl.message.content.call;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.meldatra.tmyl.bean.emums.CallSource;
import com.meldatra.tmyl.bean.emums.CallType;
import com.meldatra.tmyl.message.content.BaseMessageContent;

import io.rong.imlib.MessageTag;

import java.io.UnsupportedEncodingException;

@MessageTag(flag = MessageTag.NONE , value = "app:AgoraInvite")
public class AgoraCallInviteMessage extends BaseMessageContent {

    private String callId;
    private CallSource callSource;
    private CallType callType;

    public String getCallId() {
        return callId;
    }

    public CallSource getCallSource() {
        return callSource;
    }

    public CallType getCallType() {
        return callType;
    }

    public AgoraCallInviteMessage(byte[] data) {
        String jsonStr = null;

        try {

            jsonStr = new String(data, "UTF-8");

        } catch (UnsupportedEncodingException e) {

            Logger.e(e.getMessage());

        }

        // The local variable shadows the class name. To the end of this constructor the identifier
        // refers to the parsed instance, whose fields are copied onto this one.
        AgoraCallInviteMessage AgoraCallInviteMessage = new Gson().fromJson(jsonStr, AgoraCallInviteMessage.class);
        this.callId = AgoraCallInviteMessage.getCallId();
        this.callSource = AgoraCallInviteMessage.getCallSource();
        this.callType = AgoraCallInviteMessage.getCallType();
        this.extra = AgoraCallInviteMessage.getExtra();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(this.callId);
        // Two enum ints are written back to back. Swapping their order in the writer alone would
        // make the reader index CallSource.values() with a CallType ordinal.
        dest.writeInt(this.callSource == null ? -1 : this.callSource.ordinal());
        dest.writeInt(this.callType != null ? this.callType.ordinal() : -1);
        dest.writeString(this.extra);

    }

    public void readFromParcel(Parcel source) {

        this.callId = source.readString();
        int tmpCallSource = source.readInt();
        // -1 restores null; any other value indexes CallSource.values() directly, so 0 gives the
        // first declared constant.
        this.callSource = tmpCallSource == -1 ? null : CallSource.values()[tmpCallSource];
        int tmpCallType = source.readInt();
        this.callType = tmpCallType == -1 ? null : CallType.values()[tmpCallType];
        this.extra = source.readString();

    }

    /**
     * Mirrors readFromParcel. CREATOR builds instances through this constructor, so both must
     * change together.
     */
    protected AgoraCallInviteMessage(Parcel in) {
        this.callId = in.readString();
        int tmpCallSource = in.readInt();
        this.callSource = tmpCallSource == -1 ? null : CallSource.values()[tmpCallSource];
        int tmpCallType = in.readInt();
        this.callType = tmpCallType == -1 ? null : CallType.values()[tmpCallType];
        this.extra = in.readString();

    }

    public static final Parcelable.Creator<AgoraCallInviteMessage> CREATOR = new Parcelable.Creator<AgoraCallInviteMessage>() {
        @Override
        public AgoraCallInviteMessage createFromParcel(Parcel source) {
            return new AgoraCallInviteMessage(source);
        }

        @Override
        public AgoraCallInviteMessage[] newArray(int size) {
            return new AgoraCallInviteMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
