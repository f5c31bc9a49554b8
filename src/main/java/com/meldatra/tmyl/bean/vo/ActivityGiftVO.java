/*
 * Holds an icon string and a list of GiftVO.
 */
package com.meldatra.tmyl.bean.vo;

import java.util.ArrayList;
import java.util.List;

public class ActivityGiftVO {
    /**
     * Starts empty, not null; the getter hands out this same mutable list, not a copy.
     */
    private List<GiftVO> activityGift = new ArrayList<>();
    private String activityIcon;

    public String getActivityIcon() {
        return this.activityIcon;
    }

    public List<GiftVO> getActivityGift() {
        return this.activityGift;
    }
}
