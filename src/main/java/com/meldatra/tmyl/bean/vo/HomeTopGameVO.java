/*
 * Read-only tile data: a HomeTopGameType, a title, a background image, a background colour string
 * and a float player value.
 */
package com.meldatra.tmyl.bean.vo;

import com.meldatra.tmyl.bean.emums.HomeTopGameType;

public class HomeTopGameVO {
    private String bgColor;
    private String bgImg;
    /**
     * Held as a float, not an integer, so a fractional value is possible; unset reads 0.0.
     */
    private float player;
    private String title;
    private HomeTopGameType type;

    public HomeTopGameType getType() {
        return this.type;
    }

    public String getTitle() {
        return this.title;
    }

    public String getBgImg() {
        return this.bgImg;
    }

    public String getBgColor() {
        return this.bgColor;
    }

    public float getPlayer() {
        return this.player;
    }
}
