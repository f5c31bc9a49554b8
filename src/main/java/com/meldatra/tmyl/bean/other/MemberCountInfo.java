/*
 * Counts online and applying members by gender and keeps a list of online RmUser entries; it
 * travels between components as a Parcelable or Serializable. Two totals are derived from the
 * counts. getTotalPersonCount adds one to the online counts for the room owner, and
 * getTotalApplyCount sums both apply counts. The Parcel constructor reads the four counts and then
 * the list, in the order writeToParcel writes them.
 */
package com.meldatra.tmyl.bean.other;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class MemberCountInfo implements Parcelable, Serializable {
    private int maleOnline;
    private int maleApply;
    private int femaleOnline;
    private int femaleApply;
    private List<RmUser> onlineList;

    public List<RmUser> getOnlineList() {
        return onlineList;
    }

    public void setOnlineList(List<RmUser> onlineList) {
        this.onlineList = onlineList;
    }

    public int getMaleOnline() {
        return maleOnline;
    }

    public int getMaleApply() {
        return maleApply;
    }

    public int getFemaleOnline() {
        return femaleOnline;
    }

    public int getFemaleApply() {
        return femaleApply;
    }

    public int getTotalPersonCount() {
        // With maleOnline 3 and femaleOnline 2 this returns 6. The result is never below 1, even
        // when no one else is online.
        return maleOnline + femaleOnline + 1;//需要加上房主
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.maleOnline);
        dest.writeInt(this.maleApply);
        dest.writeInt(this.femaleOnline);
        dest.writeInt(this.femaleApply);
        // A null list is written as a negative length, and createTypedArrayList then returns null,
        // so a null onlineList survives the round trip.
        dest.writeTypedList(this.onlineList);
    }

    public MemberCountInfo() {
    }

    protected MemberCountInfo(Parcel in) {
        this.maleOnline = in.readInt();
        this.maleApply = in.readInt();
        this.femaleOnline = in.readInt();
        this.femaleApply = in.readInt();
        this.onlineList = in.createTypedArrayList(RmUser.CREATOR);
    }

    public static final Creator<MemberCountInfo> CREATOR = new Creator<MemberCountInfo>() {
        @Override
        public MemberCountInfo createFromParcel(Parcel source) {
            return new MemberCountInfo(source);
        }

        @Override
        public MemberCountInfo[] newArray(int size) {
            return new MemberCountInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Applications from both men and women.
     */
    public int getTotalApplyCount() {
        // For example, 4 male and 1 female applications give 5.
        return maleApply + femaleApply;
    }
}
