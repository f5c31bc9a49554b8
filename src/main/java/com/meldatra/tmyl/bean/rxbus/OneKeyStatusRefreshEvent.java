/*
 * Carries no data, so the type is the whole message.
 */
package com.meldatra.tmyl.bean.rxbus;

public class OneKeyStatusRefreshEvent {
}
