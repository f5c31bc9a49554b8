/*
 * Holds one answer of a question message (id, name, content) and lets Android pass it between
 * components as a Parcel, where the three strings always travel in one fixed order.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One answer a question message offers.
 */
public class Answer implements Parcelable {

    private String id;
    private String name;
    private String content;

    public Answer() {
    }

    /**
     * Reads id, name and content in the order writeToParcel writes them; changing either side
     * alone would shift every value into the wrong field.
     */
    protected Answer(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.content = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.content);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    public static final Parcelable.Creator<Answer> CREATOR = new Parcelable.Creator<Answer>() {
        @Override
        public Answer createFromParcel(Parcel source) {
            return new Answer(source);
        }

        @Override
        public Answer[] newArray(int size) {
            return new Answer[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }
}
