/*
 * Fieldless class whose type alone is what a receiver sees.
 */
package com.meldatra.tmyl.bean.rxbus;

public class LockScreenEvent {
}
