/*
 * Wraps a list of BannerVO entries, exposed only through getBanners.
 */
package com.meldatra.tmyl.bean.response;

import java.io.Serializable;
import java.util.List;

public class BannerResponse implements Serializable {
    private List<BannerVO> banners;

    public List<BannerVO> getBanners() {
        return banners;
    }
}
