/*
 * Holds an expression entry, made of an id and two strings, and passes it across Android Parcel
 * boundaries. writeToParcel, the Parcel constructor and readFromParcel must keep the same order:
 * id, expressPng, expressMove. CREATOR rebuilds instances through the Parcel constructor.
 */
package com.meldatra.tmyl.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

public class ExpressionMsg implements Parcelable {
    private Integer id;
    private String expressPng;
    private String expressMove;

    public Integer getId() {
        return id;
    }

    public String getExpressPng() {
        return expressPng;
    }

    public String getExpressMove() {
        return expressMove;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag with the value, so a null id survives the round trip, which
        // writeInt would not allow.
        dest.writeValue(this.id);
        dest.writeString(this.expressPng);
        dest.writeString(this.expressMove);
    }

    public void readFromParcel(Parcel source) {
        // Reads in the same order as writeToParcel; changing one without the other shifts every
        // later field.
        this.id = (Integer) source.readValue(Integer.class.getClassLoader());
        this.expressPng = source.readString();
        this.expressMove = source.readString();
    }

    public ExpressionMsg() {
    }

    /**
     * Used by CREATOR. It mirrors readFromParcel, and both must stay in step with writeToParcel.
     */
    protected ExpressionMsg(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.expressPng = in.readString();
        this.expressMove = in.readString();
    }

    public static final Parcelable.Creator<ExpressionMsg> CREATOR = new Parcelable.Creator<ExpressionMsg>() {
        @Override
        public ExpressionMsg createFromParcel(Parcel source) {
            return new ExpressionMsg(source);
        }

        @Override
        public ExpressionMsg[] newArray(int size) {
            return new ExpressionMsg[size];
        }
    };
}
