/*
 * Holds an intimacy call notice for the RongCloud IM layer. The byte[] constructor decodes an
 * incoming UTF-8 JSON payload with Gson into a temporary instance and copies its fields onto this
 * one. writeToParcel, readFromParcel and the Parcel constructor (reached through CREATOR) move the
 * same fields across Android parcels. Both paths carry the six own fields plus the inherited extra
 * value. The class has only getters, so its fields are set only by one of these decoding paths.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.meldatra.tmyl.bean.emums.CallSource;
import com.meldatra.tmyl.bean.emums.CallType;

import io.rong.imlib.MessageTag;

import java.io.UnsupportedEncodingException;

/**
 * Incoming messages whose object name is this tag string are mapped to this class; NONE means the
 * library neither stores them locally nor counts them as unread.
 */
@MessageTag(value = "app:IntimacyCallGuideMsg", flag = MessageTag.NONE)
public class IntimacyCallNotifyMsg extends BaseMessageContent {

    private String senderId;
    private CallSource callSource;
    private String senderCover;
    private String tip;
    private CallType callType;
    /**
     * Defaults to 15 under the no-argument constructor. Gson uses that constructor for the
     * temporary instance, so a payload without this key keeps 15, while an explicit JSON null sets
     * it to null.
     */
    private Integer inviteWaitTime = 15;

    public IntimacyCallNotifyMsg() {
    }

    public String getSenderId() {
        return senderId;
    }

    public CallSource getCallSource() {
        return callSource;
    }

    public String getSenderCover() {
        return senderCover;
    }

    public String getTip() {
        return tip;
    }

    public CallType getCallType() {
        return callType;
    }

    public Integer getInviteWaitTime() {
        return inviteWaitTime;
    }

    public IntimacyCallNotifyMsg(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger.e(e.getMessage());
        }
        // Gson matches JSON keys to field names and enum values to constant names; an enum string
        // with no matching constant becomes null.
        IntimacyCallNotifyMsg notifyMsg = new Gson().fromJson(jsonStr, IntimacyCallNotifyMsg.class);
        senderId = notifyMsg.getSenderId();
        callSource = notifyMsg.getCallSource();
        senderCover = notifyMsg.getSenderCover();
        tip = notifyMsg.getTip();
        callType = notifyMsg.getCallType();
        inviteWaitTime = notifyMsg.getInviteWaitTime();
        extra = notifyMsg.getExtra();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.senderId);
        // Enums travel as their ordinal, with -1 standing for null. The reading side indexes
        // values() with it, so both sides must see the same constant order, and any number other
        // than -1 that is outside that range would throw.
        dest.writeInt(this.callSource == null ? -1 : this.callSource.ordinal());
        dest.writeString(this.senderCover);
        dest.writeString(this.tip);
        dest.writeInt(this.callType == null ? -1 : this.callType.ordinal());
        dest.writeValue(this.inviteWaitTime);
        dest.writeString(this.extra);
    }

    /**
     * Refills this instance from a parcel in exactly the order writeToParcel wrote it; reading one
     * field out of order would shift every later read.
     */
    public void readFromParcel(Parcel source) {
        this.senderId = source.readString();
        int tmpCallSource = source.readInt();
        this.callSource = tmpCallSource == -1 ? null : CallSource.values()[tmpCallSource];
        this.senderCover = source.readString();
        this.tip = source.readString();
        int tmpCallType = source.readInt();
        this.callType = tmpCallType == -1 ? null : CallType.values()[tmpCallType];
        // readValue returns null when a null Integer was written, so inviteWaitTime can come back
        // null.
        this.inviteWaitTime = (Integer) source.readValue(Integer.class.getClassLoader());
        this.extra = source.readString();
    }

    /**
     * Same reads as readFromParcel; CREATOR calls this to rebuild instances, so both readers and
     * writeToParcel must change together.
     */
    protected IntimacyCallNotifyMsg(Parcel in) {
        this.senderId = in.readString();
        int tmpCallSource = in.readInt();
        this.callSource = tmpCallSource == -1 ? null : CallSource.values()[tmpCallSource];
        this.senderCover = in.readString();
        this.tip = in.readString();
        int tmpCallType = in.readInt();
        this.callType = tmpCallType == -1 ? null : CallType.values()[tmpCallType];
        this.inviteWaitTime = (Integer) in.readValue(Integer.class.getClassLoader());
        this.extra = in.readString();
    }

    public static final Parcelable.Creator<IntimacyCallNotifyMsg> CREATOR = new Parcelable.Creator<IntimacyCallNotifyMsg>() {
        @Override
        public IntimacyCallNotifyMsg createFromParcel(Parcel source) {
            return new IntimacyCallNotifyMsg(source);
        }

        @Override
        public IntimacyCallNotifyMsg[] newArray(int size) {
            return new IntimacyCallNotifyMsg[size];
        }
    };
}
