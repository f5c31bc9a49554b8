/*
 * Fieldless class whose type alone carries its meaning.
 */
package com.meldatra.tmyl.bean.rxbus;

public class RefreshRightIconEvent {
}
