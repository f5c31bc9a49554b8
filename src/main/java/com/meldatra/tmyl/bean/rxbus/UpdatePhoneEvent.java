/*
 * Carries no data; only the type is meaningful to receivers.
 */
package com.meldatra.tmyl.bean.rxbus;

public class UpdatePhoneEvent {
}
