/*
 * Describes a user seated on a mic: identity, owner flag, role, gender, host level, text fields,
 * an optional liked flag and a txkUrl string. It is Parcelable and Serializable. Enum fields cross
 * a Parcel as ordinals, with -1 for null, and the Parcel constructor mirrors writeToParcel field
 * by field. equals and hashCode compare every field except txkUrl.
 */
package com.meldatra.tmyl.bean.other;

import android.os.Parcel;
import android.os.Parcelable;

import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.emums.HostLevel;
import com.meldatra.tmyl.bean.emums.RoomRole;

import java.io.Serializable;
import java.util.Objects;

public class MicUser implements Parcelable, Serializable {
    private String id;
    private boolean owner;
    private RoomRole role;
    private String nickname;
    private String roleName;
    private String avatar;
    private Gender gender;
    private String desc;
    private String area;
    private HostLevel hostLevel;
    /**
     * The field is boxed so that null stays distinct from false, and it is parcelled with
     * writeValue to keep all three states.
     */
    private Boolean liked;

    public String getId() {
        return id;
    }

    public boolean isOwner() {
        return owner;
    }

    public String getRoleName() {
        return roleName;
    }

    public Gender getGender() {
        return gender;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public RoomRole getRole() {
        return role;
    }

    public String getDesc() {
        return desc;
    }

    public String getArea() {
        return area;
    }

    public Boolean getLiked() {
        return liked;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (id, owner, hostLevel, roleName, gender, nickname, avatar, role, desc,
        // area, liked, txkUrl) differs from the declaration order. The constructor's reads must
        // match it exactly.
        dest.writeString(this.id);
        dest.writeByte(this.owner ? (byte) 1 : (byte) 0);
        // Each enum is written as its ordinal, or as -1 when null, and the reader maps -1 back to
        // null.
        dest.writeInt(this.hostLevel == null ? -1 : this.hostLevel.ordinal());
        dest.writeString(this.roleName);
        dest.writeInt(this.gender == null ? -1 : this.gender.ordinal());
        dest.writeString(this.nickname);
        dest.writeString(this.avatar);
        dest.writeInt(this.role != null ? this.role.ordinal() : -1);
        dest.writeString(this.desc);
        dest.writeString(this.area);
        // writeValue tags the value's type, so null, true and false all come back intact.
        // readValue then needs a class loader to unpack it.
        dest.writeValue(this.liked);
        dest.writeString(this.txkUrl);
    }

    public MicUser() {
    }

    protected MicUser(Parcel in) {
        this.id = in.readString();
        this.owner = in.readByte() != 0;
        int tmpHostLevel = in.readInt();
        // Any non-negative value indexes HostLevel.values(). An ordinal beyond the current
        // constants throws ArrayIndexOutOfBoundsException, and the same holds for Gender and
        // RoomRole below.
        this.hostLevel = tmpHostLevel == -1 ? null : HostLevel.values()[tmpHostLevel];
        this.roleName = in.readString();
        int tmpGender = in.readInt();
        this.gender = tmpGender == -1 ? null : Gender.values()[tmpGender];
        this.nickname = in.readString();
        this.avatar = in.readString();
        int tmpType = in.readInt();
        this.role = tmpType == -1 ? null : RoomRole.values()[tmpType];
        this.desc = in.readString();
        this.area = in.readString();
        this.liked = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // txkUrl is read last, matching its position at the end of writeToParcel.
        this.txkUrl = in.readString();
    }

    public static final Creator<MicUser> CREATOR = new Creator<MicUser>() {
        @Override
        public MicUser createFromParcel(Parcel source) {
            return new MicUser(source);
        }

        @Override
        public MicUser[] newArray(int size) {
            return new MicUser[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public int hashCode() {
        // Hashes the same eleven fields that equals compares and leaves out txkUrl. Two users that
        // differ only in that URL are therefore equal and share a hash.
        return Objects.hash(id, owner, hostLevel, roleName, gender, nickname, avatar, role, desc, area, liked);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MicUser micUser = (MicUser) o;
        return Objects.equals(id, micUser.id) &&
                Objects.equals(owner, micUser.owner) &&
                Objects.equals(hostLevel, micUser.hostLevel) &&
                Objects.equals(roleName, micUser.roleName) &&
                Objects.equals(gender, micUser.gender) &&
                Objects.equals(nickname, micUser.nickname) &&
                Objects.equals(avatar, micUser.avatar) &&
                Objects.equals(role, micUser.role) &&
                Objects.equals(desc, micUser.desc) &&
                Objects.equals(area, micUser.area) &&
                Objects.equals(liked, micUser.liked);
    }

    /**
     * Included in the parcel but not in equals or hashCode.
     */
    private String txkUrl;

    public String getTxkUrl() {
        return txkUrl;
    }
}
