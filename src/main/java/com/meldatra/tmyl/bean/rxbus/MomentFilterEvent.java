/*
 * Empty class; a receiver can only act on its type.
 */
package com.meldatra.tmyl.bean.rxbus;

public class MomentFilterEvent {
}
