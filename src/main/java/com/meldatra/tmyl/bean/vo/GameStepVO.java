/*
 * Game step entry with a RoomGameStep, a title and a locally kept selection flag, passable as
 * Serializable or Parcelable. The step is parcelled as its enum ordinal, with -1 for null, then
 * the title as a string, then select as one byte. readFromParcel and the Parcel constructor decode
 * these in the same order.
 */
package com.meldatra.tmyl.bean.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.meldatra.tmyl.bean.emums.RoomGameStep;

import java.io.Serializable;

public class GameStepVO  implements Parcelable, Serializable {
    private RoomGameStep step;
    private String title;
    //本地数据，是否选择
    private boolean select;

    public RoomGameStep getStep() {
        return step;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelect() {
        return select;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Ordinals follow the declaration order in RoomGameStep, so an ordinal of 2 decodes to
        // values()[2]. Reordering those constants changes what an already-written parcel decodes
        // to.
        dest.writeInt(this.step == null ? -1 : this.step.ordinal());
        dest.writeString(this.title);
        dest.writeByte(this.select ? (byte) 1 : (byte) 0);
    }

    public void readFromParcel(Parcel source) {
        int tmpStep = source.readInt();
        this.step = tmpStep == -1 ? null : RoomGameStep.values()[tmpStep];
        this.title = source.readString();
        // Any nonzero byte reads as true, matching the 1 or 0 written by writeToParcel.
        this.select = source.readByte() != 0;
    }

    public GameStepVO() {
    }

    protected GameStepVO(Parcel in) {
        int tmpStep = in.readInt();
        this.step = tmpStep == -1 ? null : RoomGameStep.values()[tmpStep];
        this.title = in.readString();
        this.select = in.readByte() != 0;
    }

    public static final Creator<GameStepVO> CREATOR = new Creator<GameStepVO>() {
        @Override
        public GameStepVO createFromParcel(Parcel source) {
            return new GameStepVO(source);
        }

        @Override
        public GameStepVO[] newArray(int size) {
            return new GameStepVO[size];
        }
    };

}
