/*
 * Holds one navigation target: a title, a JumpTag, an object id and two optional enum values.
 * writeToParcel moves these across Android parcels, and CREATOR rebuilds them through the Parcel
 * constructor. The class has no setters; the only shown ways to fill its fields are that
 * constructor and readFromParcel, which perform the same reads.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;
import android.os.Parcelable;

import com.meldatra.tmyl.bean.emums.IncomeGroup;
import com.meldatra.tmyl.bean.emums.PropType;

public class JumpItem implements Parcelable {
    private String title;

    private JumpTag tag;

    private String objId;

    private IncomeGroup incomeGroup;

    private PropType propType;

    public String getTitle() {
        return title;
    }

    public JumpTag getTag() {
        return tag;
    }

    public String getObjId() {
        return objId;
    }

    public IncomeGroup getIncomeGroup() {
        return incomeGroup;
    }

    public PropType getPropType() {
        return propType;
    }

    public JumpItem() {
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        // Each enum is written as its ordinal, or -1 for null. For example, a tag at ordinal 3 is
        // written as 3 and read back as JumpTag.values()[3], so inserting or reordering JumpTag
        // constants changes what a parcelled number means.
        dest.writeInt(this.tag == null ? -1 : this.tag.ordinal());
        dest.writeString(this.objId);
        dest.writeInt(this.incomeGroup == null ? -1 : this.incomeGroup.ordinal());
        dest.writeInt(this.propType == null ? -1 : this.propType.ordinal());
    }

    /**
     * Must read title, tag, objId, incomeGroup and propType in the same order writeToParcel writes
     * them, or every later value is misread.
     */
    public void readFromParcel(Parcel source) {
        this.title = source.readString();
        int tmpTag = source.readInt();
        this.tag = tmpTag == -1 ? null : JumpTag.values()[tmpTag];
        this.objId = source.readString();
        int tmpIncomeGroup = source.readInt();
        this.incomeGroup = tmpIncomeGroup == -1 ? null : IncomeGroup.values()[tmpIncomeGroup];
        int tmpPropType = source.readInt();
        this.propType = tmpPropType == -1 ? null : PropType.values()[tmpPropType];
    }

    protected JumpItem(Parcel in) {
        this.title = in.readString();
        int tmpTag = in.readInt();
        this.tag = tmpTag == -1 ? null : JumpTag.values()[tmpTag];
        this.objId = in.readString();
        int tmpIncomeGroup = in.readInt();
        this.incomeGroup = tmpIncomeGroup == -1 ? null : IncomeGroup.values()[tmpIncomeGroup];
        int tmpPropType = in.readInt();
        this.propType = tmpPropType == -1 ? null : PropType.values()[tmpPropType];
    }

    public static final Creator<JumpItem> CREATOR = new Creator<JumpItem>() {
        @Override
        public JumpItem createFromParcel(Parcel source) {
            return new JumpItem(source);
        }

        @Override
        public JumpItem[] newArray(int size) {
            return new JumpItem[size];
        }
    };
}
