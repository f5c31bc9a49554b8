/*
 * Paged moment-list query whose filters all start with defaults, so a caller sets only what it
 * changes: HOT category, ALL browsing, All interest and a distance range of 0 to 100.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.BrowsingInEnum;
import com.meldatra.tmyl.bean.emums.InterestedInEnum;
import com.meldatra.tmyl.bean.emums.MomentUserCategory;

public class MomentRequest extends PagerRequest {

    private MomentUserCategory cate = MomentUserCategory.HOT;

    private BrowsingInEnum browsingCate = BrowsingInEnum.ALL;

    private InterestedInEnum interestedIn = InterestedInEnum.All;

    /**
     * The class does not compare the two bounds; each setter changes only its own field, so
     * setMinDistance(150) leaves maxDistance at 100.
     */
    private int minDistance = 0;

    private int maxDistance = 100;

    public MomentUserCategory getCate() {
        return cate;
    }

    public void setCate(MomentUserCategory cate) {
        this.cate = cate;
    }

    public BrowsingInEnum getBrowsingCate() {
        return browsingCate;
    }

    public void setBrowsingCate(BrowsingInEnum browsingCate) {
        this.browsingCate = browsingCate;
    }

    public InterestedInEnum getInterestedIn() {
        return interestedIn;
    }

    public void setInterestedIn(InterestedInEnum interestedIn) {
        this.interestedIn = interestedIn;
    }

    public int getMinDistance() {
        return minDistance;
    }

    public void setMinDistance(int minDistance) {
        this.minDistance = minDistance;
    }

    public int getMaxDistance() {
        return maxDistance;
    }

    public void setMaxDistance(int maxDistance) {
        this.maxDistance = maxDistance;
    }
}
