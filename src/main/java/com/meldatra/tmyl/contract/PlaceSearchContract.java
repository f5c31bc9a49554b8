/*
 * Pairs a presenter that takes a keyword, either to locate it or to search places for it, with a
 * view that shows places, a map coordinate or an error message.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.SearchPlaceBean;
import com.tencent.mapsdk.raster.model.LatLng;

/**
 * Contract for the place search screen.
 */
public interface PlaceSearchContract {
    interface PlaceSearchPresenter {
        void requestLocation(String keyword);

        void searchPlace(String keyword);
    }

    interface PlaceSearchView extends BaseView {
        void showPlaces(SearchPlaceBean searchPlaceBean);

        void showError(String msg);

        void showLocation(LatLng latLng);
    }
}
