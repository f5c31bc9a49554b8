/*
 * No fields or methods; its type is all it conveys.
 */
package com.meldatra.tmyl.bean.rxbus;

public class FindMeetFilterEvent {
}
