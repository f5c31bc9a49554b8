/*
 * No fields; only its type tells a receiver anything.
 */
package com.meldatra.tmyl.bean.rxbus;

public class PaySuccessEvent {
}
