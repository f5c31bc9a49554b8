package com.meldatra.tmyl.data;

import com.comm.lib.mvp.BaseModel;
import com.meldatra.tmyl.api.TMapAPI;
import com.meldatra.tmyl.bean.response.SearchPlaceBean;
import com.meldatra.tmyl.network.RetrofitProvider;

import io.reactivex.Observable;

/**
 * Searches places in a city through the Tencent map web service (TMapAPI). The app names no
 * web-service key, so none is sent.
 */
public class PlaceSearchModel implements BaseModel {
    /**
     * Passed as the page size on every search.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * Created once per model from RetrofitProvider's instance, not from the ApiModel service.
     */
    private final TMapAPI api = RetrofitProvider.getInstance().createService(TMapAPI.class);

    /**
     * Both arguments arrive URL-encoded; the city bounds the search as a region.
     */
    public Observable<SearchPlaceBean> searchPlace(String keyword, String city) {
        // With city "Shenzhen" the region argument is "region(Shenzhen,0)". The key argument is
        // null, and the other arguments are fixed.
        return api.search(keyword, "region(" + city + ",0)", null, PAGE_SIZE, 1, "_distance");
    }
}
