package com.meldatra.tmyl.bean.request;

import java.io.Serializable;

public class LbsLocationRequest implements Serializable {
    private String city;
    private Void lat;
    private Void lng;
    private Void province;

    public void setCity(String city) {
        this.city = city;
    }

    public void setLat(Void lat) {
        this.lat = lat;
    }

    public void setLng(Void lng) {
        this.lng = lng;
    }

    public void setProvince(Void province) {
        this.province = province;
    }
}
