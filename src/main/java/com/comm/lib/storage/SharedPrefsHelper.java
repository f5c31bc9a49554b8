/*
 * Keeps the app's settings in one private SharedPreferences file, reached through a single
 * instance made on first use. The typed getters and putters pass straight through to the
 * preferences. put(key, value) chooses how to store a value from its runtime class, and writes
 * other Serializable values as a marker prefix followed by Base64 of Java serialization. get(key)
 * reads the raw entry and turns such marked strings back into objects. Every write uses apply(),
 * so disk writes are queued in the background while later reads in the process already see the new
 * value.
 */
package com.comm.lib.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.comm.lib.app.AppManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * The app's key-value store (one SharedPreferences file). put(key, value) keeps strings, booleans
 * and numbers as such and any other Serializable value serialised; get(key) gives back what was
 * put.
 */
public final class SharedPrefsHelper {

    private static final String FILE_NAME = "comm_lib_prefs";

    /**
     * get treats any stored string that starts with these four characters as serialized, including
     * one written through putString.
     */
    private static final String SERIALIZED = "ser:";

    /**
     * Marked volatile so that a thread passing the unlocked null check also sees the instance's
     * prefs field fully set.
     */
    private static volatile SharedPrefsHelper instance;

    private final SharedPreferences prefs;

    private SharedPrefsHelper(Context context) {
        // Keeps only the application context, so the long-lived instance holds no Activity.
        prefs = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPrefsHelper getInstance() {
        return getInstance(AppManager.getInstance().getAppContext());
    }

    /**
     * Only the first call of either overload builds the instance; any context passed after that is
     * ignored.
     */
    public static SharedPrefsHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (SharedPrefsHelper.class) {
                if (instance == null) {
                    instance = new SharedPrefsHelper(context);
                }
            }
        }
        return instance;
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    /**
     * A null value removes the key. Types are tested in this order, so a Double or Short, which is
     * not an Integer, Long or Float, falls to the Serializable branch and comes back from get as
     * the same boxed type.
     */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs.edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Serializable) {
            editor.putString(key, SERIALIZED + serialize((Serializable) value));
        } else {
            // Only non-Serializable values reach this branch; they are stored as their toString
            // text, and get returns that String, not the object.
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    public Object get(String key) {
        // The entry keeps the type it was stored with: put(k, 5) gives back Integer 5, and a
        // missing key gives null.
        Object value = prefs.getAll().get(key);
        if (value instanceof String && ((String) value).startsWith(SERIALIZED)) {
            // deserialize returns null when decoding fails, so a corrupt entry looks the same as a
            // missing one.
            return deserialize(((String) value).substring(SERIALIZED.length()));
        }
        return value;
    }

    private static String serialize(Serializable value) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            out.close();
            // NO_WRAP keeps the Base64 text on one line; deserialize decodes with the same flag.
            return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            // Thrown from inside put before editor.apply() runs, so nothing is written when the
            // value cannot be serialized.
            throw new IllegalArgumentException("cannot store " + value.getClass(), e);
        }
    }

    private static Object deserialize(String text) {
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)));
            Object value = in.readObject();
            in.close();
            return value;
        } catch (Exception e) {
            // Any decode or class-loading failure is swallowed here.
            return null;
        }
    }
}
