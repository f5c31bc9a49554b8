/*
 * Song details, namely code, name, singer and poster, plus a nested SongUrlResponse reached
 * through getSong(), which may be null.
 */
package com.meldatra.tmyl.bean.response;

public class SongDetailResponse {

    private String songCode;
    private String name;
    private String singer;
    private String poster;
    private SongUrlResponse song;

    public String getSongCode() {
        return songCode;
    }

    public String getName() {
        return name;
    }

    public String getSinger() {
        return singer;
    }

    public String getPoster() {
        return poster;
    }

    public SongUrlResponse getSong() {
        return song;
    }
}
