/*
 * A location as latitude and longitude doubles plus the province and city names, each set through
 * its own setter.
 */
package com.meldatra.tmyl.bean.request;

import java.io.Serializable;

public class LbsLocationRequest implements Serializable {
    private String city;
    /**
     * Primitive doubles, so a coordinate whose setter is never called stays 0.0.
     */
    private double lat;
    private double lng;
    private String province;

    public void setCity(String city) {
        this.city = city;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setProvince(String province) {
        this.province = province;
    }
}
