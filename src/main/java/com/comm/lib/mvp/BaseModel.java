package com.comm.lib.mvp;

/**
 * Marker for the data side of a screen: what a presenter's createModel() hands back.
 */
public interface BaseModel {
}
