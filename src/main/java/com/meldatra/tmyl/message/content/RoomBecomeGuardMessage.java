/*
 * Announces in a room that one user has become another's guard, as an IM message tagged
 * app:RoomBecomeGuardMsg. It holds two RmUser objects and the inherited extra string. The byte[]
 * constructor decodes JSON with Gson into a temporary instance and copies the fields.
 * writeToParcel and the Parcel constructor carry fromUser, toUser and extra in that order.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.meldatra.tmyl.bean.other.RmUser;

import io.rong.imlib.MessageTag;

import java.io.UnsupportedEncodingException;

/**
 * 天使之心成为守护
 */
@MessageTag(value = "app:RoomBecomeGuardMsg", flag = 0)
public class RoomBecomeGuardMessage extends BaseMessageContent {
    public static final Creator<RoomBecomeGuardMessage> CREATOR = new Creator<RoomBecomeGuardMessage>() {
        @Override
        public RoomBecomeGuardMessage createFromParcel(Parcel source) {
            return new RoomBecomeGuardMessage(source);
        }

        @Override
        public RoomBecomeGuardMessage[] newArray(int size) {
            return new RoomBecomeGuardMessage[size];
        }
    };
    /**
     * 天使之心
     */
    private RmUser fromUser;
    /**
     * 被守护者
     */
    private RmUser toUser;

    public RmUser getFromUser() {
        return fromUser;
    }

    public RmUser getToUser() {
        return toUser;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each RmUser is written with its class name, so the Parcel constructor can read it back
        // with RmUser's class loader. A null user is written as null and read back as null.
        dest.writeParcelable(this.fromUser, flags);
        dest.writeParcelable(this.toUser, flags);
        dest.writeString(this.extra);
    }

    public RoomBecomeGuardMessage() {
    }

    public RoomBecomeGuardMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            Logger.e(e1.getMessage());
        }

        // Gson maps the nested fromUser and toUser objects in the JSON onto RmUser.
        RoomBecomeGuardMessage message = new Gson().fromJson(jsonStr, RoomBecomeGuardMessage.class);
        this.fromUser = message.getFromUser();
        this.toUser = message.getToUser();
        this.extra = message.getExtra();
    }

    protected RoomBecomeGuardMessage(Parcel in) {
        this.fromUser = in.readParcelable(RmUser.class.getClassLoader());
        this.toUser = in.readParcelable(RmUser.class.getClassLoader());
        this.extra = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
