/*
 * Adds search filters to PagerRequest. No setters exist, so the constructor's presets are the only
 * values this class assigns.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.HomeUserCategory;
import com.meldatra.tmyl.bean.emums.InterestedInEnum;
import com.meldatra.tmyl.bean.emums.SearchDurationTimeEnum;

public class FindRequest extends PagerRequest {
    private HomeUserCategory cate;
    private InterestedInEnum interestedIn;
    private SearchDurationTimeEnum durationType;
    private int minAge;
    private int maxAge;
    private boolean hideAd;
    /**
     * 查看验证过/会员
     */
    private boolean viewVerifyAndPremium;


    /**
     * Presets the nearby category, all interests, all durations and an age range of 18 to 80. Only
     * hideAd comes from the caller, and viewVerifyAndPremium stays false.
     */
    public FindRequest(boolean hideAd) {
        this.cate = HomeUserCategory.NEAR_BY;
        this.interestedIn = InterestedInEnum.All;
        this.durationType = SearchDurationTimeEnum.ALL;
        this.minAge = 18;
        this.maxAge = 80;
        this.hideAd = hideAd;
    }

}
