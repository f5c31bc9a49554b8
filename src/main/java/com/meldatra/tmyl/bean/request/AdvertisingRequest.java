/*
 * Wraps the advertising space to query. The constructor sets it once and nothing changes it
 * afterwards.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.AdvertisingSpace;

public class AdvertisingRequest {
    private AdvertisingSpace advertisingSpace;

    public AdvertisingRequest(AdvertisingSpace advertisingSpace) {
        this.advertisingSpace = advertisingSpace;
    }
}
