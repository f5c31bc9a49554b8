/*
 * Carries an invitation into a voice chat room as an IM message shown by its content text; the
 * ISCOUNTED flag stores it and counts it as unread. The byte constructor copies content and extra
 * from the parsed UTF-8 JSON body. The Parcel pair moves them in that order.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import io.rong.imlib.MessageTag;

import java.io.UnsupportedEncodingException;

/**
 * An invitation into a voice chat room, shown as its text.
 */
@MessageTag(value = "app:VoiceCRInviteMsg", flag = MessageTag.ISCOUNTED)
public class VoiceCRInviteMessage extends BaseMessageContent {
    private String content;

    public VoiceCRInviteMessage() {
    }

    /**
     * Reads the UTF-8 JSON body.
     */
    public VoiceCRInviteMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Parses into a temporary instance and copies its two fields; when there is no object,
        // both stay null.
        VoiceCRInviteMessage msg = new Gson().fromJson(jsonStr, VoiceCRInviteMessage.class);
        if (msg == null) {
            return;
        }
        this.content = msg.content;
        this.extra = msg.getExtra();
    }

    /**
     * Reads content before extra, matching writeToParcel.
     */
    protected VoiceCRInviteMessage(Parcel in) {
        this.content = in.readString();
        this.extra = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content);
        dest.writeString(this.extra);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    public static final Parcelable.Creator<VoiceCRInviteMessage> CREATOR = new Parcelable.Creator<VoiceCRInviteMessage>() {
        @Override
        public VoiceCRInviteMessage createFromParcel(Parcel source) {
            return new VoiceCRInviteMessage(source);
        }

        @Override
        public VoiceCRInviteMessage[] newArray(int size) {
            return new VoiceCRInviteMessage[size];
        }
    };

    /**
     * Returns the invitation text as sent, or null when it is absent.
     */
    public String getContent() {
        return content;
    }
}
