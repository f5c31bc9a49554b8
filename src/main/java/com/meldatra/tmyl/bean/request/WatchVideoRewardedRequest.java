/*
 * Identifies a rewarded video watch either by a task log id or by an advertising space. Each
 * constructor fills one field and leaves the other null; the space can also be set later.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.AdvertisingSpace;

public class WatchVideoRewardedRequest {
    private String taskLogV2Id;
    private AdvertisingSpace advertisingSpace;

    public WatchVideoRewardedRequest(String taskLogV2Id) {
        this.taskLogV2Id = taskLogV2Id;
    }

    public WatchVideoRewardedRequest(AdvertisingSpace advertisingSpace) {
        this.advertisingSpace = advertisingSpace;
    }

    public void setAdvertisingSpace(AdvertisingSpace advertisingSpace) {
        this.advertisingSpace = advertisingSpace;
    }
}
