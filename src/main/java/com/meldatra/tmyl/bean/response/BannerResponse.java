package com.meldatra.tmyl.bean.response;

import java.io.Serializable;
import java.util.List;

public class BannerResponse implements Serializable {
    private List<Void> banners;

    public List<Void> getBanners() {
        return banners;
    }
}
