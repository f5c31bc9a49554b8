/*
 * Parcelable rectangle of four ints that can be passed between Android components; the fields are
 * set only by unparcelling.
 */
package com.meldatra.tmyl.bean.other;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Where one user's video sits on the mixed stream's canvas, in canvas pixels.
 */
public class CanvasUser implements Parcelable {

    private int x;
    private int y;
    private int width;
    private int height;

    public CanvasUser() {
    }

    /**
     * Reads x, y, width and height in exactly the order writeToParcel writes them; changing one
     * order without the other would swap fields.
     */
    protected CanvasUser(Parcel in) {
        this.x = in.readInt();
        this.y = in.readInt();
        this.width = in.readInt();
        this.height = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.x);
        dest.writeInt(this.y);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only ints and no file descriptors.
        return 0;
    }

    /**
     * Android's Parcel machinery uses CREATOR to rebuild instances; newArray returns an array of
     * the requested size with every slot null.
     */
    public static final Creator<CanvasUser> CREATOR = new Creator<CanvasUser>() {
        @Override
        public CanvasUser createFromParcel(Parcel source) {
            return new CanvasUser(source);
        }

        @Override
        public CanvasUser[] newArray(int size) {
            return new CanvasUser[size];
        }
    };

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
