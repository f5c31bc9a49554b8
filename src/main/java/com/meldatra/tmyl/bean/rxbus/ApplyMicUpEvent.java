/*
 * Carries no data; a receiver can only react to the type itself.
 */
package com.meldatra.tmyl.bean.rxbus;

public class ApplyMicUpEvent {
}
