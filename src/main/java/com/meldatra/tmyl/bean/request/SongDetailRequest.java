/*
 * Requests one song's details in a room. The lyric type stays at its default of 1, because nothing
 * here changes it.
 */
package com.meldatra.tmyl.bean.request;

public class SongDetailRequest {

    private String roomId;
    private String songCode;

    // 1.LRC歌词
    // 2. YRC歌词
    private int lyricType = 1;

    public SongDetailRequest(String roomId, String songCode) {
        this.roomId = roomId;
        this.songCode = songCode;
    }

}
