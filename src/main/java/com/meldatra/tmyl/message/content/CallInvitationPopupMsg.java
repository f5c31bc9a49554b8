/*
 * Message content tagged app:CallInvitationPopupMsg describing an incoming call invitation: sender
 * id, name, age and avatar, call type, greeting, price text, an extra description, a wait time and
 * a private-call switch. JSON payloads are decoded with Gson into a temporary instance whose
 * fields are copied over. Parcel writing and reading follow one fixed order that ends with extra.
 * The no-argument constructor leaves enablePrivateCall at its initial value of true.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.meldatra.tmyl.bean.emums.CallType;

import io.rong.imlib.MessageTag;

import java.io.UnsupportedEncodingException;

@MessageTag(value = "app:CallInvitationPopupMsg", flag = 0)
public class CallInvitationPopupMsg extends BaseMessageContent {

    private String senderId;
    private String senderName;
    /**
     * Boxed so that a missing age stays null; it is parceled with writeValue and readValue, which
     * record the type and allow null, unlike writeInt.
     */
    private Integer senderAge;
    private String senderAvatar;
    private CallType callType;
    private String greeting;
    private String callPrice;
    private String exDesc;
    /**
     * A plain int, so an absent JSON key or an unset instance yields 0.
     */
    private int inviteWaitTime;
    /**
     * Gson builds its temporary instance through the no-argument constructor, so this true
     * initializer survives when the JSON has no enablePrivateCall key, and the byte[] constructor
     * then copies true.
     */
    private boolean enablePrivateCall = true;

    public CallInvitationPopupMsg() {
    }

    protected CallInvitationPopupMsg(Parcel in) {
        this.senderId = in.readString();
        this.senderName = in.readString();
        this.senderAge = (Integer) in.readValue(Integer.class.getClassLoader());
        this.senderAvatar = in.readString();
        int tmpCallType = in.readInt();
        // -1 marks a null call type; any other value indexes CallType.values(), so the enum order
        // must be the same as when the parcel was written.
        this.callType = tmpCallType == -1 ? null : CallType.values()[tmpCallType];
        this.greeting = in.readString();
        this.callPrice = in.readString();
        this.exDesc = in.readString();
        this.inviteWaitTime = in.readInt();
        // The boolean travels as one byte: 1 for true, 0 for false, and any non-zero byte reads
        // back as true.
        this.enablePrivateCall = in.readByte() != 0;
        this.extra = in.readString();
    }

    public static final Parcelable.Creator<CallInvitationPopupMsg> CREATOR = new Parcelable.Creator<CallInvitationPopupMsg>() {
        @Override
        public CallInvitationPopupMsg createFromParcel(Parcel source) {
            return new CallInvitationPopupMsg(source);
        }

        @Override
        public CallInvitationPopupMsg[] newArray(int size) {
            return new CallInvitationPopupMsg[size];
        }
    };

    public CallInvitationPopupMsg(byte[] data) {
        String str = null;
        try {
            str = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger.e(e.getMessage());
        }
        CallInvitationPopupMsg content = new Gson().fromJson(str, com.meldatra.tmyl.message.content.CallInvitationPopupMsg.class);
        this.senderId = content.getSenderId();
        this.senderName = content.getSenderName();
        this.senderAge = content.getSenderAge();
        this.senderAvatar = content.getSenderAvatar();
        this.callType = content.getCallType();
        this.greeting = content.getGreeting();
        this.callPrice = content.getCallPrice();
        this.exDesc = content.getExDesc();
        this.inviteWaitTime = content.getInviteWaitTime();
        this.enablePrivateCall = content.isEnablePrivateCall();
        this.extra = content.getExtra();
    }

    public String getSenderId() {
        return senderId;
    }

    public String getSenderName() {
        return senderName;
    }

    public Integer getSenderAge() {
        return senderAge;
    }

    public String getSenderAvatar() {
        return senderAvatar;
    }

    public CallType getCallType() {
        return callType;
    }

    public String getGreeting() {
        return greeting;
    }

    public String getCallPrice() {
        return callPrice;
    }

    public String getExDesc() {
        return exDesc;
    }

    public int getInviteWaitTime() {
        return this.inviteWaitTime;
    }

    public boolean isEnablePrivateCall() {
        return this.enablePrivateCall;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.senderId);
        dest.writeString(this.senderName);
        dest.writeValue(this.senderAge);
        dest.writeString(this.senderAvatar);
        dest.writeInt(this.callType == null ? -1 : this.callType.ordinal());
        dest.writeString(this.greeting);
        dest.writeString(this.callPrice);
        dest.writeString(this.exDesc);
        dest.writeInt(this.inviteWaitTime);
        dest.writeByte(this.enablePrivateCall ? (byte) 1 : (byte) 0);
        dest.writeString(this.extra);
    }

    public void readFromParcel(Parcel source) {
        this.senderId = source.readString();
        this.senderName = source.readString();
        this.senderAge = (Integer) source.readValue(Integer.class.getClassLoader());
        this.senderAvatar = source.readString();
        int tmpCallType = source.readInt();
        this.callType = tmpCallType == -1 ? null : CallType.values()[tmpCallType];
        this.greeting = source.readString();
        this.callPrice = source.readString();
        this.exDesc = source.readString();
        this.inviteWaitTime = source.readInt();
        this.enablePrivateCall = source.readByte() != 0;
        this.extra = source.readString();
    }
}
