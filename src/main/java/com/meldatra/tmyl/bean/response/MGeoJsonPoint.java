/*
 * A GeoJSON point whose coordinates array uses GeoJSON order: longitude first, latitude second.
 */
package com.meldatra.tmyl.bean.response;

import java.io.Serializable;

public class MGeoJsonPoint implements Serializable {
    private double[] coordinates;
    private String type = "Point";

    /**
     * Throws if coordinates is null or has fewer than two entries.
     */
    public double getLng() {
        return coordinates[0];
    }

    public double getLat() {
        return coordinates[1];
    }
}
