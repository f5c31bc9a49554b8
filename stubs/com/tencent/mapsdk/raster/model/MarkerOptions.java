// Stand-in for the Tencent raster map SDK (not available here): what a marker to add is made of.
package com.tencent.mapsdk.raster.model;

public class MarkerOptions {
    private LatLng position;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }
}
