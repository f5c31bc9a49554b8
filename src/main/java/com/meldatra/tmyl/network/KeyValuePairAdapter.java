/*
 * Raw Gson TypeAdapter whose write and read methods only cast and hand off to writePair and
 * readPair.
 */
package com.meldatra.tmyl.network;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.meldatra.tmyl.bean.other.KeyValuePair;

import java.io.IOException;

// Maps a KeyValuePair to a one-entry JSON object; when reading, the last entry wins.
public class KeyValuePairAdapter extends TypeAdapter {
    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        // Unchecked cast: a value that is not a KeyValuePair throws ClassCastException, and a null
        // value fails with NullPointerException inside writePair.
        writePair(out, (KeyValuePair) value);
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        return readPair(in);
    }

    public void writePair(JsonWriter writer, KeyValuePair<String, String> pair) throws IOException {
        writer.beginObject();
        writer.name(pair.first).value(pair.second);
        writer.endObject();
    }

    public KeyValuePair<String, String> readPair(JsonReader in) throws IOException {
        in.beginObject();
        // Stays null when the object has no entries, so {} reads as null.
        KeyValuePair<String, String> pair = null;
        while (in.hasNext()) {
            String key = in.nextName();
            // nextString accepts string and number values but throws IllegalStateException for a
            // nested object, an array or JSON null. For {"a":"1","b":2} the result is ("b","2").
            pair = new KeyValuePair<>(key, in.nextString());
        }
        in.endObject();
        return pair;
    }
}
