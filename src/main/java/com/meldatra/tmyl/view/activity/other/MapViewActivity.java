package com.meldatra.tmyl.view.activity.other;

import android.os.Bundle;

import butterknife.BindView;

import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.tencent.tencentmap.mapsdk.map.MapView;

/**
 * Shows a location sent in a chat: the map, with the "lat" and "lng" extras as the title.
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
        // A missing extra reads as 0, so an intent without coordinates titles the page with 0 and
        // 0.
        double lat = getIntent().getDoubleExtra("lat", 0);
        double lng = getIntent().getDoubleExtra("lng", 0);
        setPageTitle(getString(R.string.location_lat_lng, lat, lng));
    }
}
