/*
 * Holds no data; only the type of this event matters to whoever receives it.
 */
package com.meldatra.tmyl.bean.rxbus;

public class LivePageRefreshEvent {

    public LivePageRefreshEvent() {
    }
}
