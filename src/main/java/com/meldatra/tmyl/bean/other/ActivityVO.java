/*
 * Holds a title, an icon string and a GameType behind getters only; nothing in the class assigns
 * the fields.
 */
package com.meldatra.tmyl.bean.other;

import com.meldatra.tmyl.bean.emums.GameType;

public class ActivityVO {

    private String title;
    private String icon;
    private GameType gameType;

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public GameType getGameType() {
        return gameType;
    }
}
