/*
 * Paged song-list request for a room with a tab code, a keyword and an end song code, each set
 * separately. The named tab setters use 0, 1 and 3, while setTab accepts any int. Because tab
 * starts at 0, the recommend tab applies when no tab setter runs.
 */
package com.meldatra.tmyl.bean.request;

public class PlayListRequest extends PagerRequest {
    private String roomId;
    private int tab;
    private String keyword;
    private String endSongCode;

    public void setTab(int tab) {
        this.tab = tab;
    }

    public void setRecommendTab() {
        this.tab = 0;
    }

    public void setMusicOrderedTab() {
        this.tab = 1;
    }

    public void setISangTab() {
        this.tab = 3;
    }


    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setEndSongCode(String endSongCode) {
        this.endSongCode = endSongCode;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

}
