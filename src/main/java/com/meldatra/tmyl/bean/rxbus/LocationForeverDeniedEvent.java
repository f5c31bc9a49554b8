/*
 * No fields; the class name is the only content it has.
 */
package com.meldatra.tmyl.bean.rxbus;

public class LocationForeverDeniedEvent {
}
