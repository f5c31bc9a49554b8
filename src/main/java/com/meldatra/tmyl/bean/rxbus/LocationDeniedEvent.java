/*
 * Carries no data, so only the type itself is meaningful.
 */
package com.meldatra.tmyl.bean.rxbus;

public class LocationDeniedEvent {
}
