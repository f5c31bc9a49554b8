/*
 * Carries a user's gender change as an IM message tagged app:GenderChangeMessage with flag 0,
 * holding the user id, a Gender and the inherited extra text. Only Parcel round-tripping is
 * defined here: writeToParcel and the protected Parcel constructor, reached through CREATOR, move
 * the three fields in the same order.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;
import android.os.Parcelable;

import com.meldatra.tmyl.bean.emums.Gender;

import io.rong.imlib.MessageTag;

@MessageTag(value = "app:GenderChangeMessage", flag = 0)
public class GenderChangeMessage extends BaseMessageContent {

    /**
     * 用户ID
     */
    private String userId;
    /**
     * 性别
     */
    private Gender gender;

    public String getUserId() {
        return userId;
    }

    public Gender getGender() {
        return gender;
    }

    public GenderChangeMessage() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        // A null gender goes out as -1 and is read back as null. Any other value is sent as its
        // ordinal, which indexes Gender.values(), so both sides must share the same constant
        // order.
        dest.writeInt(this.gender == null ? -1 : this.gender.ordinal());
        dest.writeString(this.extra);
    }

    protected GenderChangeMessage(Parcel in) {
        this.userId = in.readString();
        int tmpGender = in.readInt();
        this.gender = tmpGender == -1 ? null : Gender.values()[tmpGender];
        this.extra = in.readString();
    }

    public static final Parcelable.Creator<GenderChangeMessage> CREATOR = new Parcelable.Creator<GenderChangeMessage>() {
        @Override
        public GenderChangeMessage createFromParcel(Parcel source) {
            return new GenderChangeMessage(source);
        }

        @Override
        public GenderChangeMessage[] newArray(int size) {
            return new GenderChangeMessage[size];
        }
    };
}
