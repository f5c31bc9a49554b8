/*
 * A user's id, nickname and avatar that can be passed either as Serializable or as an Android
 * Parcelable. The parcel constructor and writeToParcel must handle the three strings in the same
 * order.
 */
package com.meldatra.tmyl.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class RoomUser implements Serializable, Parcelable {
    private String avatar;
    private String id;
    private String nickname;

    public String getAvatar() {
        return avatar;
    }

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public RoomUser() {
    }

    /**
     * Reads the strings in the order writeToParcel writes them: avatar, id, nickname. Changing one
     * order without the other swaps values between fields.
     */
    protected RoomUser(Parcel in) {
        this.avatar = in.readString();
        this.id = in.readString();
        this.nickname = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.avatar);
        dest.writeString(this.id);
        dest.writeString(this.nickname);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android uses this static CREATOR to rebuild single RoomUser objects and RoomUser arrays from
     * a Parcel.
     */
    public static final Creator<RoomUser> CREATOR = new Creator<RoomUser>() {
        @Override
        public RoomUser createFromParcel(Parcel source) {
            return new RoomUser(source);
        }

        @Override
        public RoomUser[] newArray(int size) {
            return new RoomUser[size];
        }
    };
}
