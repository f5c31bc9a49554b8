// Stand-in for the Tencent raster map SDK (not available here): a marker on the map.
package com.tencent.mapsdk.raster.model;

public class Marker {
    private final LatLng position;

    public Marker(LatLng position) {
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }
}
