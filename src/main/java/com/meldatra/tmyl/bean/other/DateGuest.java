/*
 * Holds a date guest's profile: string fields plus a Gender, read through getters and passed
 * between components as a Parcelable or Serializable. writeToParcel and the Parcel constructor
 * must handle the fields in the same order. CREATOR is the entry point Android uses to rebuild
 * instances from a Parcel.
 */
package com.meldatra.tmyl.bean.other;

import android.os.Parcel;
import android.os.Parcelable;

import com.meldatra.tmyl.bean.emums.Gender;

import java.io.Serializable;

public class DateGuest implements Parcelable, Serializable {
    private String avatar;
    private String nickname;
    private String age;
    private String area;
    private String distance;
    private String slogan;
    private Gender gender;
    private String id;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public Gender getGender() {
        return gender;
    }

    public String getAge() {
        return age;
    }

    public String getArea() {
        return area;
    }

    public String getDistance() {
        return distance;
    }

    public String getSlogan() {
        return slogan;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order (id, nickname, avatar, gender, age, area, distance, slogan) is the
        // parcel layout. The Parcel constructor reads in exactly this sequence, so adding or
        // moving a field needs the same change there.
        dest.writeString(this.id);
        dest.writeString(this.nickname);
        dest.writeString(this.avatar);
        // Gender travels as its ordinal, with -1 for null, so reordering the Gender constants
        // changes what earlier parcels decode to.
        dest.writeInt(this.gender == null ? -1 : this.gender.ordinal());
        dest.writeString(this.age);
        dest.writeString(this.area);
        dest.writeString(this.distance);
        dest.writeString(this.slogan);
    }

    protected DateGuest(Parcel in) {
        this.id = in.readString();
        this.nickname = in.readString();
        this.avatar = in.readString();
        int tmpGender = in.readInt();
        // A value of -1 restores null. Any other value indexes Gender.values(), so 0 yields the
        // first declared constant.
        this.gender = tmpGender == -1 ? null : Gender.values()[tmpGender];
        this.age = in.readString();
        this.area = in.readString();
        this.distance = in.readString();
        this.slogan = in.readString();
    }

    /**
     * Leaves every field null.
     */
    public DateGuest() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<DateGuest> CREATOR = new Parcelable.Creator<DateGuest>() {
        @Override
        public DateGuest createFromParcel(Parcel source) {
            return new DateGuest(source);
        }

        @Override
        public DateGuest[] newArray(int size) {
            return new DateGuest[size];
        }
    };
}
