/*
 * Holds nothing; receiving an instance of this type is the signal.
 */
package com.meldatra.tmyl.bean.rxbus;

public class FaceAuthSucEvent {
}
