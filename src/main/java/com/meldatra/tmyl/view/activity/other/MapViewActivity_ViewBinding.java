/*
 * Binds the layout's mapview_mv view into MapViewActivity.mapviewMv when constructed and clears
 * that field on unbind, so the activity holds the map view only between those two calls.
 */
package com.meldatra.tmyl.view.activity.other;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.tencentmap.mapsdk.map.MapView;
import com.meldatra.tmyl.R;

public class MapViewActivity_ViewBinding implements Unbinder {
    private MapViewActivity target;

    public MapViewActivity_ViewBinding(MapViewActivity mapViewActivity, View view) {
        this.target = mapViewActivity;
        mapViewActivity.mapviewMv = Utils.findRequiredViewAsType(view, R.id.mapview_mv, "field 'mapviewMv'", MapView.class);
    }

    @Override
    public void unbind() {
        MapViewActivity mapViewActivity = this.target;
        // A second unbind call fails here, because the first one set target to null.
        if (mapViewActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        mapViewActivity.mapviewMv = null;
    }
}
