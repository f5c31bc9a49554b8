/*
 * Request body for fetching adverts for one AdvertisingSpace. It carries a fixed package name and
 * the sha1 string passed in. There are no getters; the fields are only read when the object is
 * serialized.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.AdvertisingSpace;

public class AdsByteDanceRequest {

    private String pkgName = "com.zhiqin.qsb";
    private String sha1;

    private AdvertisingSpace advertisingSpace;


    public AdsByteDanceRequest(AdvertisingSpace advertisingSpace, String sha1) {
        this.advertisingSpace = advertisingSpace;
        this.sha1 = sha1;
    }
}
