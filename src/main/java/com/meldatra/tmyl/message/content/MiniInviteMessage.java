/*
 * Carries an invitation to a call as an IM message tagged app:MiniInviteMsg with flag 0,
 * describing the inviter, the call type and how long the invite waits. JSON bytes from the IM
 * layer are decoded with Gson into a temporary instance and copied over. CREATOR, writeToParcel
 * and the protected Parcel constructor move the same fields for in-process transfer.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.meldatra.tmyl.bean.emums.CallType;

import io.rong.imlib.MessageTag;

import java.io.UnsupportedEncodingException;

@MessageTag(value = "app:MiniInviteMsg", flag = 0)
public class MiniInviteMessage extends BaseMessageContent {


    /**
     * 邀请者ID
     */
    private String senderId;
    /**
     * 邀请者昵称
     */
    private String senderName;
    /**
     * 邀请者头像
     */
    private String senderAvatar;
    /**
     * 邀请者年龄
     */
    private Integer senderAge;
    /**
     * 邀请通话类型
     */
    private CallType callType;
    /**
     * 邀请等待时间
     */
    private Integer inviteWaitTime;

    public MiniInviteMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger.e(e.getMessage());
        }

        Gson converter = new Gson();
        // Gson matches JSON keys to field names, so {"senderId":"u1","senderAge":20} sets those
        // two fields and leaves the rest null.
        MiniInviteMessage msg = converter.fromJson(jsonStr, MiniInviteMessage.class);
        senderId = msg.getSenderId();
        senderName = msg.getSenderName();
        senderAvatar = msg.getSenderAvatar();
        senderAge = msg.getSenderAge();
        callType = msg.getCallType();
        inviteWaitTime = msg.getInviteWaitTime();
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

    public Integer getSenderAge() {
        return senderAge;
    }

    public CallType getCallType() {
        return callType;
    }

    public Integer getInviteWaitTime() {
        return inviteWaitTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.senderId);
        dest.writeString(this.senderName);
        dest.writeString(this.senderAvatar);
        // senderAge and inviteWaitTime are boxed Integers, and writeValue tags each with its kind
        // so readValue can hand back either the number or null. The reader's casts rely on that
        // tagging.
        dest.writeValue(this.senderAge);
        // A null call type is sent as -1; any other value is sent as its ordinal, which the reader
        // uses to index CallType.values().
        dest.writeInt(this.callType == null ? -1 : this.callType.ordinal());
        dest.writeValue(this.inviteWaitTime);
    }

    protected MiniInviteMessage(Parcel in) {
        this.senderId = in.readString();
        this.senderName = in.readString();
        this.senderAvatar = in.readString();
        this.senderAge = (Integer) in.readValue(Integer.class.getClassLoader());
        int tmpCallType = in.readInt();
        this.callType = tmpCallType == -1 ? null : CallType.values()[tmpCallType];
        this.inviteWaitTime = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<MiniInviteMessage> CREATOR = new Parcelable.Creator<MiniInviteMessage>() {
        @Override
        public MiniInviteMessage createFromParcel(Parcel source) {
            return new MiniInviteMessage(source);
        }

        @Override
        public MiniInviteMessage[] newArray(int size) {
            return new MiniInviteMessage[size];
        }
    };
}
