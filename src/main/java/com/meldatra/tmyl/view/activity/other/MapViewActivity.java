package com.meldatra.tmyl.view.activity.other;

import android.os.Bundle;

import butterknife.BindView;

import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.map.MapView;

/**
 * Shows a location sent in a chat: the map centred on the "lat" and "lng" extras with a marker there, and the
 * coordinates as the title. The map view follows the screen's resume, pause and destroy.
 */
public class MapViewActivity extends BaseActivity {
    @BindView(R.id.mapview_mv)
    MapView mapviewMv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mapview;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        double lat = getIntent().getDoubleExtra("lat", 0);
        double lng = getIntent().getDoubleExtra("lng", 0);
        setPageTitle(getString(R.string.location_lat_lng, lat, lng));
        LatLng latLng = new LatLng(lat, lng);
        mapviewMv.getMap().setCenter(latLng);
        mapviewMv.getMap().addMarker(new MarkerOptions().position(latLng));
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapviewMv.onResume();
    }

    @Override
    protected void onPause() {
        mapviewMv.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Before super: the base screen unbinds mapviewMv there.
        mapviewMv.onDestroy();
        super.onDestroy();
    }
}
