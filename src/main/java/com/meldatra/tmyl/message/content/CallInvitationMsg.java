/*
 * Message content tagged app:CallInvitationMsg with sender and receiver ids, a title, body text
 * and a button label. It is built either from a UTF-8 JSON payload through Gson or from a Parcel,
 * and it writes its six strings, extra last, in the same order that readFromParcel and the Parcel
 * constructor read them.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import io.rong.imlib.MessageTag;

import java.io.UnsupportedEncodingException;

/**
 * Flag 3 matches ImGiftMessage and differs from the 0 on the other message types in this package;
 * what the flag means is set by the IM library's MessageTag.
 */
@MessageTag(value = "app:CallInvitationMsg", flag = 3)
public class CallInvitationMsg extends BaseMessageContent {
    private String fromUserId;
    private String toUserId;
    private String title;
    private String content;
    private String button;

    public String getFromUserId() {
        return fromUserId;
    }

    public String getToUserId() {
        return toUserId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getButton() {
        return button;
    }

    public CallInvitationMsg(byte[] data) {
        String str = null;
        try {
            str = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger.e(e.getMessage());
        }
        // The local named content shadows the content field: this.content below is the field,
        // while content.getContent() reads the decoded instance.
        CallInvitationMsg content = new Gson().fromJson(str, CallInvitationMsg.class);
        this.fromUserId = content.getFromUserId();
        this.toUserId = content.getToUserId();
        this.title = content.getTitle();
        this.content = content.getContent();
        this.button = content.getButton();
        this.extra = content.getExtra();
    }

    public static final Parcelable.Creator<CallInvitationMsg> CREATOR = new Parcelable.Creator<CallInvitationMsg>() {
        @Override
        public CallInvitationMsg createFromParcel(Parcel source) {
            return new CallInvitationMsg(source);
        }

        @Override
        public CallInvitationMsg[] newArray(int size) {
            return new CallInvitationMsg[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All values are strings, so no null markers are needed, because Parcel.writeString stores
        // null and readString returns it.
        dest.writeString(this.fromUserId);
        dest.writeString(this.toUserId);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.button);
        dest.writeString(this.extra);
    }

    public void readFromParcel(Parcel source) {
        this.fromUserId = source.readString();
        this.toUserId = source.readString();
        this.title = source.readString();
        this.content = source.readString();
        this.button = source.readString();
        this.extra = source.readString();
    }

    protected CallInvitationMsg(Parcel in) {
        this.fromUserId = in.readString();
        this.toUserId = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.button = in.readString();
        this.extra = in.readString();
    }
}
