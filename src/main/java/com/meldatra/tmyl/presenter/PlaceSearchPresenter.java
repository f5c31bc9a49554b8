/*
 * Gets the device location once through the Tencent location SDK, shows it on the view, and then
 * searches places near it. requestLocation stores the keyword and starts updates.
 * onLocationChanged saves the city and street, shows the position, searches by keyword or else by
 * street, and stops the updates. searchPlace needs a city already set by a successful location
 * fix, and it URL-encodes both terms before calling the model.
 */
package com.meldatra.tmyl.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.scheduler.MainScheduler;
import com.orhanobut.logger.Logger;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.mapsdk.raster.model.LatLng;
import com.meldatra.tmyl.bean.response.SearchPlaceBean;
import com.meldatra.tmyl.contract.PlaceSearchContract;
import com.meldatra.tmyl.data.PlaceSearchModel;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class PlaceSearchPresenter extends BasePresenter<PlaceSearchContract.PlaceSearchView,
        PlaceSearchModel> implements TencentLocationListener, PlaceSearchContract.PlaceSearchPresenter {
    private TencentLocationRequest locationRequest;
    private String city;
    private String street;
    private String keyword;

    @Override
    protected BaseModel createModel() {
        return new PlaceSearchModel();
    }

    /**
     * The view is cast to Context for the location manager, so it must be a Context. The request
     * level 3 is passed through unchanged. A non-zero return code is only logged, and in that case
     * no location callback, and so no search, follows.
     */
    @Override
    public void requestLocation(String keyword) {
        this.keyword = keyword;
        locationRequest = TencentLocationRequest.create();
        locationRequest.setRequestLevel(3);
        int error = TencentLocationManager.getInstance((Context) getView()).requestLocationUpdates(locationRequest, this);
        if (error != 0) {
            Logger.e("location error,error code = " + error);
        }
    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
        if (error == TencentLocation.ERROR_OK && getView() != null) {
            city = tencentLocation.getCity();
            street = tencentLocation.getStreet();
            LatLng myLocation = new LatLng(tencentLocation.getLatitude(), tencentLocation.getLongitude());
            getView().showLocation(myLocation);
            // When no keyword was given, the street name is used as the search term. If the street
            // is also empty, searchPlace returns without a request.
            if (!TextUtils.isEmpty(keyword)) {
                searchPlace(keyword);
            } else {
                searchPlace(street);
            }
        }
        // Updates are removed after the first callback, whether it succeeded or not, so each
        // requestLocation gives at most one fix.
        TencentLocationManager.getInstance((Context) getView()).removeUpdates(this);
    }

    @Override
    public void onStatusUpdate(String s, int i, String s1) {

    }

    @Override
    public void searchPlace(String keyword) {
        // Without a city the search is skipped. The city is only set by a successful
        // onLocationChanged, so calling this before a fix does nothing.
        if (TextUtils.isEmpty(keyword) || TextUtils.isEmpty(city)) {
            return;
        }
        try {
            // This reassigns only the parameter, which hides the keyword field. The stored keyword
            // stays unencoded.
            keyword = URLEncoder.encode(keyword, "utf-8");
            String encodedCity = URLEncoder.encode(city, "utf-8");
            model.searchPlace(keyword, encodedCity).compose(MainScheduler.searchTransformer((LifecycleProvider) getView()))
                    .subscribe(this::onPlaceLoaded, this::onPlaceError);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    private void onPlaceLoaded(SearchPlaceBean searchPlaceBean) throws Exception {
        getView().showPlaces(searchPlaceBean);
    }

    private void onPlaceError(Throwable throwable) throws Exception {
        getView().showError(throwable.getMessage());
    }
}
