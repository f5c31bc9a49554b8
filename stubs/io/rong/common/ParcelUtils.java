// Stand-in for RongCloud IMLib (IM service, not available here): null-safe Parcel helpers used by message bodies.
package io.rong.common;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ParcelUtils {
    private static final int PRESENT = 1;
    private static final int ABSENT = 0;

    private static boolean writeFlag(Parcel dest, Object value) {
        dest.writeInt(value == null ? ABSENT : PRESENT);
        return value != null;
    }

    public static void writeToParcel(Parcel dest, String value) {
        if (writeFlag(dest, value)) {
            dest.writeString(value);
        }
    }

    public static void writeToParcel(Parcel dest, Integer value) {
        if (writeFlag(dest, value)) {
            dest.writeInt(value);
        }
    }

    public static void writeToParcel(Parcel dest, Long value) {
        if (writeFlag(dest, value)) {
            dest.writeLong(value);
        }
    }

    public static void writeToParcel(Parcel dest, Double value) {
        if (writeFlag(dest, value)) {
            dest.writeDouble(value);
        }
    }

    public static <T extends Parcelable> void writeToParcel(Parcel dest, T value) {
        if (writeFlag(dest, value)) {
            dest.writeParcelable(value, 0);
        }
    }

    public static void writeListToParcel(Parcel dest, List<?> list) {
        if (writeFlag(dest, list)) {
            dest.writeList(list);
        }
    }

    public static String readFromParcel(Parcel in) {
        return in.readInt() == PRESENT ? in.readString() : null;
    }

    public static int readIntFromParcel(Parcel in) {
        return in.readInt() == PRESENT ? in.readInt() : 0;
    }

    public static long readLongFromParcel(Parcel in) {
        return in.readInt() == PRESENT ? in.readLong() : 0L;
    }

    public static double readDoubleFromParcel(Parcel in) {
        return in.readInt() == PRESENT ? in.readDouble() : 0d;
    }

    public static <T extends Parcelable> T readFromParcel(Parcel in, Class<T> cls) {
        return in.readInt() == PRESENT ? in.readParcelable(cls.getClassLoader()) : null;
    }

    public static <T> List<T> readListFromParcel(Parcel in, Class<T> cls) {
        if (in.readInt() != PRESENT) {
            return null;
        }
        List<T> list = new ArrayList<>();
        in.readList(list, cls.getClassLoader());
        return list;
    }
}
