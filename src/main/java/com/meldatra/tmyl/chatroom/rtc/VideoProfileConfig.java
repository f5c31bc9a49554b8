package com.meldatra.tmyl.chatroom.rtc;

/**
 * The video quality profile chosen in settings (stored as "pref_profile_index").
 */
public class VideoProfileConfig {

    /**
     * Kept as given, with no range check.
     */
    private int profileIndex;

    public void setProfileIndex(int profileIndex) {
        this.profileIndex = profileIndex;
    }
}
