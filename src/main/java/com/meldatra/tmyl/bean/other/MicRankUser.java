/*
 * Parcelable and Serializable holder of a single avatar string. equals and hashCode depend on that
 * avatar alone, so two instances with the same avatar, or both with a null avatar, are equal.
 */
package com.meldatra.tmyl.bean.other;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Objects;

public class MicRankUser implements Parcelable, Serializable {
    private String avatar;

    public String getAvatar() {
        return avatar;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.avatar);
    }

    public MicRankUser() {
    }

    protected MicRankUser(Parcel in) {
        this.avatar = in.readString();
    }

    public static final Creator<MicRankUser> CREATOR = new Creator<MicRankUser>() {
        @Override
        public MicRankUser createFromParcel(Parcel source) {
            return new MicRankUser(source);
        }

        @Override
        public MicRankUser[] newArray(int size) {
            return new MicRankUser[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int hashCode() {
        // Objects.hash with a null avatar gives 31, so every null-avatar instance shares one hash,
        // consistent with equals treating them as equal.
        return Objects.hash(avatar);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means an instance of a subclass never
        // equals an instance of this class.
        if (o == null || getClass() != o.getClass()) return false;
        MicRankUser that = (MicRankUser) o;
        return Objects.equals(avatar, that.avatar);
    }
}
