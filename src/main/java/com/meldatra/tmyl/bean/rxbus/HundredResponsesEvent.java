/*
 * Empty class; a receiver can only match on its type.
 */
package com.meldatra.tmyl.bean.rxbus;

public class HundredResponsesEvent {
}
