/*
 * A payment option with a name, icon, description and PayEnums value, passed between Android
 * components as a Parcelable. writeToParcel, the Parcel constructor and readFromParcel use the
 * same field order, so they must change together.
 */
package com.meldatra.tmyl.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.meldatra.tmyl.bean.emums.PayEnums;

public class SVipPayItem implements Parcelable {

    private String name;
    private String icon;
    private String desc;
    private PayEnums payEnums;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getDesc() {
        return desc;
    }

    public PayEnums getPayEnums() {
        return payEnums;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.icon);
        dest.writeString(this.desc);
        // A null PayEnums is written as -1 and any other value as its ordinal; for example,
        // ordinal 1 is written as 1 and decoded with PayEnums.values()[1].
        dest.writeInt(this.payEnums == null ? -1 : this.payEnums.ordinal());
    }

    /**
     * Refills this instance in place, reading in exactly the order writeToParcel wrote.
     */
    public void readFromParcel(Parcel source) {
        this.name = source.readString();
        this.icon = source.readString();
        this.desc = source.readString();
        int tmpPayEnums = source.readInt();
        this.payEnums = tmpPayEnums == -1 ? null : PayEnums.values()[tmpPayEnums];
    }

    public SVipPayItem() {
    }

    /**
     * Used by CREATOR; an int other than -1 that falls outside the enum's range throws
     * ArrayIndexOutOfBoundsException.
     */
    protected SVipPayItem(Parcel in) {
        this.name = in.readString();
        this.icon = in.readString();
        this.desc = in.readString();
        int tmpPayEnums = in.readInt();
        this.payEnums = tmpPayEnums == -1 ? null : PayEnums.values()[tmpPayEnums];
    }

    public static final Creator<SVipPayItem> CREATOR = new Creator<SVipPayItem>() {
        @Override
        public SVipPayItem createFromParcel(Parcel source) {
            return new SVipPayItem(source);
        }

        @Override
        public SVipPayItem[] newArray(int size) {
            return new SVipPayItem[size];
        }
    };
}
