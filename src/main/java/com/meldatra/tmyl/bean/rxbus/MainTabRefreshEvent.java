/*
 * Holds no data; any meaning comes from the type itself.
 */
package com.meldatra.tmyl.bean.rxbus;

public class MainTabRefreshEvent {
}
