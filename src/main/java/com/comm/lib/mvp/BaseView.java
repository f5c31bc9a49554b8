package com.comm.lib.mvp;

/**
 * Marker for the screen side a presenter talks to through getView().
 */
public interface BaseView {
}
