/*
 * Describes a user shown in rooms and lists: id, online state, host level, role name, nickname,
 * gender, age, avatar, vip flag, area, slogan, level and rid. It implements Parcelable by hand and
 * is also Serializable. Enum fields travel as ordinals, with -1 standing for null. Booleans travel
 * as one byte. writeToParcel and the Parcel constructor must stay in the same field order, so a
 * new field has to be added to both at the same position. RmUserInfo builds on this class.
 */
package com.meldatra.tmyl.bean.other;

import android.os.Parcel;
import android.os.Parcelable;

import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.emums.HostLevel;
import com.meldatra.tmyl.bean.emums.OnlineState;

import java.io.Serializable;

public class RmUser implements Parcelable, Serializable {

    // userid
    private String id;
    // 在线状态
    private OnlineState onlineState;
    private HostLevel hostLevel;

    private String roleName;
    private String nickname;
    private Gender gender;
    // 年龄
    private int age;
    // 头像
    private String avatar;
    // 会员
    private boolean vip;
    // 位置
    private String area;
    private String slogan;

    public String getId() {
        return id;
    }

    public OnlineState getOnlineState() {
        return onlineState;
    }


    public String getRoleName() {
        return roleName;
    }

    public String getNickname() {
        return nickname;
    }

    public Gender getGender() {
        return gender;
    }

    public int getAge() {
        return age;
    }

    public String getAvatar() {
        return avatar;
    }

    public boolean isVip() {
        return vip;
    }

    public String getArea() {
        return area;
    }

    public String getSlogan() {
        return slogan;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        // An enum is written as its ordinal, so the writer and the reader must use the same enum
        // declaration order. A null state writes -1 and reads back as null; a state at ordinal 2
        // writes 2 and reads back as OnlineState.values()[2].
        dest.writeInt(this.onlineState == null ? -1 : this.onlineState.ordinal());
        dest.writeInt(this.hostLevel == null ? -1 : this.hostLevel.ordinal());
        dest.writeString(this.roleName);
        dest.writeString(this.nickname);
        dest.writeInt(this.gender == null ? -1 : this.gender.ordinal());
        dest.writeInt(this.age);
        dest.writeString(this.avatar);
        // The boolean is written as byte 1 or 0, and the reader maps any nonzero byte back to
        // true.
        dest.writeByte(this.vip ? (byte) 1 : (byte) 0);
        dest.writeString(this.area);
        dest.writeString(this.slogan);
        // level and rid are declared below the creator but written last; the reads at the end of
        // the constructor must stay in this order.
        dest.writeInt(this.level);
        dest.writeString(this.rid);
    }

    public RmUser() {
    }

    protected RmUser(Parcel in) {
        this.id = in.readString();
        int tmpOnlineState = in.readInt();
        // -1 is checked first because values()[-1] would throw.
        this.onlineState = tmpOnlineState == -1 ? null : OnlineState.values()[tmpOnlineState];
        int tmpHostLevel = in.readInt();
        this.hostLevel = tmpHostLevel == -1 ? null : HostLevel.values()[tmpHostLevel];
        this.roleName = in.readString();
        this.nickname = in.readString();
        int tmpGender = in.readInt();
        this.gender = tmpGender == -1 ? null : Gender.values()[tmpGender];
        this.age = in.readInt();
        this.avatar = in.readString();
        this.vip = in.readByte() != 0;
        this.area = in.readString();
        this.slogan = in.readString();
        this.level = in.readInt();
        this.rid = in.readString();
    }

    public static final Creator<RmUser> CREATOR = new Creator<RmUser>() {
        @Override
        public RmUser createFromParcel(Parcel source) {
            return new RmUser(source);
        }

        @Override
        public RmUser[] newArray(int size) {
            return new RmUser[size];
        }
    };

    /**
     * Part of the parceled state even though it is declared after the creator.
     */
    private int level;
    private String rid;

    public int getLevel() {
        return level;
    }

    public String getRid() {
        return rid;
    }
}
