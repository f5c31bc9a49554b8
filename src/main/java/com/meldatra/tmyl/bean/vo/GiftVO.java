/*
 * Carries one gift's display data (icon, coin price, title, id, count, type, random-entry flag)
 * plus a checked flag that callers toggle. It can be passed between Android components either as a
 * Serializable or as a Parcelable. The parcel constructor and writeToParcel must keep the same
 * field order, so they change together.
 */
package com.meldatra.tmyl.bean.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.meldatra.tmyl.bean.emums.GiftType;

import java.io.Serializable;

public class GiftVO implements Serializable, Parcelable {
    private String icon;
    private int coins;
    private String title;
    private String id;
    private boolean checked;
    /**
     * Boxed rather than int, so it can be null; writeValue and readValue carry that null through
     * the parcel.
     */
    private Integer count;
    private GiftType giftType;
    private boolean randomGiftEntry;

    public String getIcon() {
        return icon;
    }

    public int getCoins() {
        return coins;
    }

    public String getTitle() {
        return title;
    }

    public String getId() {
        return id;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public Integer getCount() {
        return count;
    }

    public GiftType getGiftType() {
        return giftType;
    }

    public boolean isRandomGiftEntry() {
        return randomGiftEntry;
    }

    public GiftVO() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; moving one on either side
     * shifts every later value.
     */
    protected GiftVO(Parcel in) {
        this.icon = in.readString();
        this.coins = in.readInt();
        this.title = in.readString();
        this.id = in.readString();
        this.checked = in.readByte() != 0;
        this.count = (Integer) in.readValue(Integer.class.getClassLoader());
        int tmpGiftType = in.readInt();
        // An int of -1 stands for a null gift type; any other value is an ordinal, so 1 becomes
        // GiftType.values()[1], which needs the same enum order at both ends.
        this.giftType = tmpGiftType == -1 ? null : GiftType.values()[tmpGiftType];
        this.randomGiftEntry = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.icon);
        dest.writeInt(this.coins);
        dest.writeString(this.title);
        dest.writeString(this.id);
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
        dest.writeValue(this.count);
        dest.writeInt(this.giftType == null ? -1 : this.giftType.ordinal());
        dest.writeByte(this.randomGiftEntry ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GiftVO> CREATOR = new Creator<GiftVO>() {
        @Override
        public GiftVO createFromParcel(Parcel source) {
            return new GiftVO(source);
        }

        @Override
        public GiftVO[] newArray(int size) {
            return new GiftVO[size];
        }
    };
}
