/*
 * Carries no data; the type alone is what a receiver checks.
 */
package com.meldatra.tmyl.bean.rxbus;

public class DatingApplyChangeEvent {
}
