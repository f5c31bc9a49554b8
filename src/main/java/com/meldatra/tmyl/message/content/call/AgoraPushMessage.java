/*
 * Holds a call's state for handing between Android components. It covers the peer's target id, the
 * call type and id, whether this side is the caller, a resume flag, the call source, a token, and
 * push title, content and time. Unlike the IM message classes, it has no JSON constructor and no
 * extra field; it is filled through setters and moved only as a Parcelable. writeToParcel and both
 * readers share a fixed field order, with enums as ordinals (-1 for null) and booleans as single
 * bytes.
 */
package com.meldatra.tmyl.message.content.call;

import android.os.Parcel;
import android.os.Parcelable;

import com.meldatra.tmyl.bean.emums.CallSource;
import com.meldatra.tmyl.bean.emums.CallType;

public class AgoraPushMessage implements Parcelable {
    private String targetId;
    private CallType callType;
    private String callId;
    private boolean isCaller;
    private boolean resume;
    private CallSource callSource;
    private String token;
    private String pushTitle;
    private String pushContent;
    /**
     * A primitive long, so an unset value parcels as 0 rather than null.
     */
    private long pushTime;

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public CallType getCallType() {
        return callType;
    }

    public void setCallType(CallType callType) {
        this.callType = callType;
    }

    public String getCallId() {
        return callId;
    }

    public void setCallId(String callId) {
        this.callId = callId;
    }

    public boolean isCaller() {
        return isCaller;
    }

    public void setCaller(boolean caller) {
        isCaller = caller;
    }

    public boolean isResume() {
        return resume;
    }

    public void setResume(boolean resume) {
        this.resume = resume;
    }

    public CallSource getCallSource() {
        return callSource;
    }

    public void setCallSource(CallSource callSource) {
        this.callSource = callSource;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPushTitle() {
        return pushTitle;
    }

    public void setPushTitle(String pushTitle) {
        this.pushTitle = pushTitle;
    }

    public String getPushContent() {
        return pushContent;
    }

    public void setPushContent(String pushContent) {
        this.pushContent = pushContent;
    }

    public long getPushTime() {
        return pushTime;
    }

    public void setPushTime(long pushTime) {
        this.pushTime = pushTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }
    public AgoraPushMessage() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.targetId);
        dest.writeInt(this.callType == null ? -1 : this.callType.ordinal());
        dest.writeString(this.callId);
        // Booleans go out as one byte, 1 or 0. The readers treat any non-zero byte as true.
        dest.writeByte(this.isCaller ? (byte) 1 : (byte) 0);
        dest.writeByte(this.resume ? (byte) 1 : (byte) 0);
        // callSource uses the same -1-for-null ordinal encoding as callType but sits after the two
        // flag bytes, so readers must take it at that position.
        dest.writeInt(this.callSource != null ? this.callSource.ordinal() : -1);
        dest.writeString(this.token);
        dest.writeString(this.pushTitle);
        dest.writeString(this.pushContent);
        dest.writeLong(this.pushTime);
    }

    /**
     * Reads fields back in write order. For example, a caller resuming a call was written as bytes
     * 1 and 1, which come back as isCaller true and resume true.
     */
    public void readFromParcel(Parcel source) {
        this.targetId = source.readString();
        int tmpCallType = source.readInt();
        this.callType = tmpCallType == -1 ? null : CallType.values()[tmpCallType];
        this.callId = source.readString();
        this.isCaller = source.readByte() != 0;
        this.resume = source.readByte() != 0;
        int tmpCallSource = source.readInt();
        this.callSource = tmpCallSource == -1 ? null : CallSource.values()[tmpCallSource];
        this.token = source.readString();
        this.pushTitle = source.readString();
        this.pushContent = source.readString();
        this.pushTime = source.readLong();
    }

    /**
     * CREATOR uses this constructor. It repeats readFromParcel's sequence, so a new field must be
     * added in writeToParcel, readFromParcel and here at the same position.
     */
    protected AgoraPushMessage(Parcel in) {
        this.targetId = in.readString();
        int tmpCallType = in.readInt();
        this.callType = tmpCallType == -1 ? null : CallType.values()[tmpCallType];
        this.callId = in.readString();
        this.isCaller = in.readByte() != 0;
        this.resume = in.readByte() != 0;
        int tmpCallSource = in.readInt();
        this.callSource = tmpCallSource == -1 ? null : CallSource.values()[tmpCallSource];
        this.token = in.readString();
        this.pushTitle = in.readString();
        this.pushContent = in.readString();
        this.pushTime = in.readLong();
    }

    public static final Parcelable.Creator<AgoraPushMessage> CREATOR = new Parcelable.Creator<AgoraPushMessage>() {
        @Override
        public AgoraPushMessage createFromParcel(Parcel source) {
            return new AgoraPushMessage(source);
        }

        @Override
        public AgoraPushMessage[] newArray(int size) {
            return new AgoraPushMessage[size];
        }
    };
}
