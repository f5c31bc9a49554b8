/*
 * Gathers small time helpers, namely the wall clock, a same-day check and an mm:ss format,
 * together with a query of the device's music files in the media store. Each music row is turned
 * into a Song by building a JSON object and mapping it with the shared Gson.
 */
package com.meldatra.tmyl.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.google.gson.JsonObject;
import com.meldatra.tmyl.bean.other.Song;
import com.meldatra.tmyl.comm.JsonHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Time helpers, and the music files on the device.
 */
public class TimeUtils {

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static boolean isToday(long millis) {
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        Calendar now = Calendar.getInstance();
        // Year and day of year are compared in the default time zone, so any time earlier on the
        // current calendar date counts as today, however many hours ago it was.
        return then.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                && then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Seconds as mm:ss.
     */
    public static String formatDuration(int seconds) {
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * The music files the media store knows, with their name, path and length in seconds.
     */
    public static List<Song> getLocalSongs(Context context) {
        List<Song> songs = new ArrayList<>();
        String[] columns = {MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DURATION};
        // Only rows flagged as music are returned, sorted by title, and try-with-resources closes
        // the cursor even if mapping a row throws.
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, columns,
                MediaStore.Audio.Media.IS_MUSIC + " != 0", null, MediaStore.Audio.Media.TITLE)) {
            // The query may give a null cursor, in which case the loop never runs and the list
            // stays empty.
            while (cursor != null && cursor.moveToNext()) {
                JsonObject json = new JsonObject();
                json.addProperty("name", cursor.getString(0));
                json.addProperty("path", cursor.getString(1));
                // The media store gives duration in milliseconds, and integer division drops the
                // rest, so 185900 ms becomes 185 seconds.
                json.addProperty("duration", cursor.getLong(2) / 1000);
                // Gson fills Song from the keys name, path and duration, so these keys must match
                // what Song maps.
                songs.add(JsonHelper.getInstance().getGson().fromJson(json, Song.class));
            }
        }
        return songs;
    }
}
