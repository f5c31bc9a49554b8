// Stand-in for the Tencent raster map SDK (not available here): the map view; no map tiles can be fetched here, so
// it stays blank, while its map keeps the centre and markers set on it.
package com.tencent.tencentmap.mapsdk.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final TencentMap map = new TencentMap();
    private boolean resumed;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TencentMap getMap() {
        return map;
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    /** Releases the map: its markers are gone. */
    public void onDestroy() {
        map.clearAllOverlays();
    }

    /** Whether the map runs: between onResume and onPause. */
    public boolean isResumed() {
        return resumed;
    }
}
