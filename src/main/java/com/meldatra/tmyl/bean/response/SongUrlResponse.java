/*
 * Holds a play URL, lyric text, an int lyric type and an int expiry time, all read-only through
 * getters.
 */
package com.meldatra.tmyl.bean.response;

public class SongUrlResponse {

    private String playUrl;
    private String lyric;
    private int lyricType;
    private int expiryTime;

    public String getPlayUrl() {
        return playUrl;
    }

    public String getLyric() {
        return lyric;
    }

    public int getLyricType() {
        return lyricType;
    }

    public int getExpiryTime() {
        return expiryTime;
    }
}
